// =========================
// Default strings (labels / UI text)
// =========================
abstract class DefaultStrings implements StringTable {
  @Override public final String documentationUrl() { return "doc/index_en.html"; }
  // =========================
  // General UI
  // =========================
  @Override public final String getFontSize() { return "This message will vanish by itself soon."; }

  // =========================
  // Header tooltips
  // =========================
  @Override public final String loadSituationHint() { return "Click to load the situation from file"; }
  @Override public final String exportLabel() { return "Click to export the situation as PDF"; }
  @Override public final String installLabel() { return "Click to install a new license"; }
  @Override public final String helpHint() { return "Click to open the help file and production information"; }
  @Override public final String saveSituationHint() { return "Click to save the situation to file"; }

  @Override public final String feedbackHint() { return "Click to give us feedback"; }
  @Override public final String switchLanguageHint() { return "Click to switch the language"; }
  @Override public final String resetSceneHint() { return "Click to reset the scene to the initial state"; }

  @Override public final String showAllTooltipsHint() { return "Click to display all tool tips"; }
  @Override public final String enableHoverTooltipsHint() { return "Click to enable tool tips for hovered elements"; }
  @Override public final String disableTooltipsHint() { return "Click to disable all tool tips"; }

  @Override public final String detailZoomHint() { return "Click for detail zoom"; }
  @Override public final String overviewZoomHint() { return "Click for overview zoom"; }

  // =========================
  // Edition / license roles
  // =========================
  @Override public final String userLabel() { return "user"; }
  @Override public final String institutionLabel() { return "educational institution"; }
  @Override public final String participantLabel() { return "course participant"; }
  @Override public final String referentLabel() { return "instructor"; }
  @Override public final String studentLabel() { return "student"; }

  @Override public final String testLabel() { return "TEST"; }

  // =========================
  // Loose strings
  // =========================
  @Override public final String deactivateFailed() {
    return "The default license shipped with this version couldn't be deactivated\nand will be reactivated on next program start! (File permissions?)";
  }

  // =========================
  // Panel limitation texts
  // =========================
  @Override public final String wrongFileFormatError() { return "The picked file has wrong format!"; }
  @Override public final String licensingError() { return "Something went wrong during licensing!"; }
  @Override public final String licenseReadError() { return "Can not read license file! (File permissions?)"; }

  @Override public final String editionChangeDenied() { return "Your license (%s) does not allow a change of edition!"; }
  @Override public final String pdfDenied() { return "Your license (%s) does not allow PDF generation!"; }
  @Override public final String savingDenied() { return "Your license (%s) does not allow saving!"; }
  @Override public final String vectorFieldDenied() { return "Your license (%s) does not allow showing the vector field!"; }
  @Override public final String keyboardInputDenied() { return "Your license (%s) does not allow keyboard input!"; }
  @Override public final String detailViewDenied() { return "Your license (%s) does not allow the detail view!"; }

  @Override public final String selectLicenseFile() { return "Select a license file:"; }
  @Override public final String switchEditionLabel() { return "Switch to edition:"; }
  @Override public String blankH() { return ""; }
  @Override public String blankI() { return ""; }
  @Override public String blankJ() { return ""; }
  @Override public String blankK() { return ""; }
  @Override public String blankL() { return ""; }
  @Override public String blankM() { return ""; }
  @Override public String blankN() { return ""; }

  // =========================
  // Settings persistence
  // =========================
  @Override public final String selectSettingsLoadFile() { return "Select a file to load your settings from:"; }
  @Override public final String selectSettingsSaveFile() { return "Select a file to save your settings to:"; }
  @Override public final String loadFailed() { return "Something went wrong during loading!"; }
  @Override public final String saveFailed() { return "Something went wrong during saving!"; }
  @Override public final String versionMismatch() { return "Old file version.\nSome settings were potentially not loaded properly!"; }
  @Override public final String noFileSelected() { return "No file selected!"; }

  // =========================
  // Misc UI
  // =========================
  @Override public final String versionLabel() { return "Version"; }
  @Override public final String mailLinkText() { return "Click here to open your configured email program"; }
  @Override public final String noticeText() { return "To install a license file\npress the keyboard key [i]."; }

  @Override public final String unlicensedLabel() { return "Unlicensed"; }

  // =========================
  // Greek symbols / annotations
  // =========================
  @Override public String pointAAngleTitle() { return "α"; }
  @Override public final String alphaName() { return "alpha"; }
  @Override public final String pointAAnglePrefix() { return "α ="; }

  // General angle
  @Override public String tickFormat() { return "Set angle to %d°"; }

  // Axis error (A)
  @Override public String angleLineLabel() { return pointAAngleTooltip(); }
  @Override public String pointAAngleTooltip() { return "Axis error: Angle between patient's axis\nand articulator axis"; }
  @Override public String subtitle() { return pointAAngleTooltip() + " and\n" + axisErrorDistanceText(); }
  @Override public String getArcLabelA() { return "A"; }
  @Override public final String title() { return "Axis Error Position"; }
  public String axisErrorDistanceText() { return "Axis error: Distance between\npatient's and articulator's axis"; }
  @Override public final String axisErrorDistanceLabel() { return "rA"; }

  // Articulator axis
  @Override public String getArcLabelB() { return "Articulator axis"; }
  @Override public final String pointALabel() { return "Articulator axis"; }

  // =========================
  // Help texts / annotations
  // =========================
  @Override public final String tickLineLabel() { return "Press ALT to prevent snapping"; }
  @Override public final String frontTeethContactLabel() { return "Incisal contact"; }

  @Override public final String topMarkerLabel() { return "Rotation about articulator axis (A)"; }
  @Override public final String bottomMarkerLabel() { return "Rotation about patient's hinge axis (P)"; }
  @Override public final String topLayerText() { return "Press ALT for finer movement..."; }

  @Override public final String middleLayerText() {
    return "Keep closing to force the\ndisplay of condylar displacement\nby premature contact...";
  }
  @Override public final String bottomLayerText() { return "Condylar displacement activated.\nDrag open to release ..."; }
  @Override public final String sideToothErrorLabel() { return "Occlusal error at side tooth"; }
  @Override public final String incisorErrorLabel() { return "Occlusal error at incisor"; }
  @Override public final String arrowStyle() { return "Patient's condylar displacement"; }

  @Override public final String midRegistrateLabel() { return "Registrate center\nfront"; }

  // =========================
  // Feedback UI
  // =========================
  @Override public final String headerText() { return "Text input here is very limited. Longer feedback is better sent via Email to "; }

  @Override public final String cancelLabel() { return "Close"; }
  @Override public final String cancelHint() { return "Click to close this dialog"; }
  @Override public final String sendLabel() { return "Send"; }
  @Override public final String sendHint() { return "Click to send the feedback"; }

  @Override public final String feedbackTitle() { return "Feedback"; }
  @Override public final String infoText() { return "Tell us what you think about AxioSim!"; }

  @Override public final String accentText() { return "Data Privacy Document"; }
  @Override public final String captionText() { return "We process your data according to our "; }

  @Override public final String emptyFeedbackMessage() { return "Nothing entered! Either give stars or enter text."; }
  @Override public final String failureMessage() { return "Sending Feedback failed. Are you connected to the Internet?"; }
  @Override public final String successMessage() { return "Feedback successfully sent. Thank you!"; }

  // =========================
  // Hinge axis labels
  // =========================
  @Override public String pointPCircleTitle() { return "P"; }
  @Override public String pointPCircleTooltip() { return "Patient's hinge axis"; }

  @Override public final String pointPLabel() { return "Patient's hinge axis"; }
  @Override public final String getLengthLabelB() { return "Patient Rotation Radius"; }
  @Override public final String getLengthLabelA() { return "rP"; }
  @Override public final String incisorRadiusRPHint() { return "Rotation radius of the\nincisor about the patient's hinge axis"; }

  @Override public String getPlaneStrokeA() { return "AOP"; }
  @Override public final String getPlaneStrokeB() { return "Axis-Orbital plane"; }

  @Override public String getPlaneAccentA() { return "Show AOP"; }
  @Override public final String getPlaneAccentB() { return "Shows the Axis-Orbital plane"; }

  @Override public String getCamperStrokeA() { return "CP"; }
  @Override public final String getCamperStrokeB() { return "Camper plane"; }

  @Override public String getCamperAccentA() { return "Show CP"; }
  @Override public final String getCamperAccentB() { return "Shows the Camper plane"; }

  @Override public String getFrankfStrokeA() { return "FHP"; }
  @Override public final String getFrankfStrokeB() { return "Frankfurter Horizontal"; }

  @Override public String getFrankfAccentA() { return "Show FHP"; }
  @Override public final String getFrankfAccentB() { return "Shows the Frankfurter Horizontal"; }

  @Override public String getPatientStrokeA() { return "PHP"; }
  @Override public final String getPatientStrokeB() { return "Patient Horizon Plane"; }

  @Override public String getPatientAccentA() { return "Show PHP"; }
  @Override public final String getPatientAccentB() { return "Shows the Patient Horizon Plane"; }

  // =========================
  // Anterior Centric Record Thickness
  // =========================
  @Override public final String registratePointLabel() { return "Anterior Centric Record Thickness"; }
  @Override public final String lowerLabel() { return "Anterior Centric Record Thickness"; }
  @Override public final String upperLabel() { return "d"; }
  @Override public final String registrateLengthLabel() { return "d"; }
  @Override public String registrateLengthTooltip() { return "Anterior Centric Record Thickness"; }

  // =========================
  // Incisal Guidance
  // =========================
  @Override public final String guideFont() { return "Angle of incisal guidance"; }
  @Override public final String bottomAngleTooltip() { return "Incisal Guidance"; }
  @Override public final String bottomAngleLabel() { return "IG"; }
  @Override public final String angleTitle() { return "IG"; }
  @Override public String angleFont() { return "Angle of incisal guidance"; }

  @Override public final String rootFont() { return "Angle of the occlusal plane"; }
  @Override public final String topAngleTooltip() { return "Angle of the occlusal plane"; }

  @Override public final String topAngleLabel() { return "AOP"; }
  @Override public final String rootTitle() { return "AOP"; }
  @Override public String rootAngleFont() { return "Angle of the occlusal plane"; }

  @Override public String bwa() { return "BwA"; }
  @Override public final String balkwillTitle() { return "Balkwill angle"; }

  @Override public String onLabel() { return "Show BwA"; }
  @Override public final String offLabel() { return "Shows the Balkwill angle"; }

  @Override public final String occlusalPlaneInclinationText() { return "Inclination of occlusal plane"; }
  @Override public final String getDegreeColorB() { return "Occlusal Plane Inclination"; }
  @Override public final String getDegreeColorA() { return "OPI"; }
  @Override public final String dcOpiName() { return "OPI"; }
  @Override public String occlusalInclinationLabel() { return "Inclination of occlusal plane"; }

  @Override public final String traceFont() { return "Distance incisor - posterior tooth"; }
  @Override public final String lengthTooltip() { return "Occlusion Size"; }
  @Override public String lengthLabel() { return "l"; }
  @Override public String labelText() { return lengthLabel(); }
  @Override public String labelFont() { return "Distance incisor - posterior tooth"; }

  @Override public String dimensionLabel() { return lengthLabel() + " ="; }

  // =========================
  // Molar Cusp Inclination
  // =========================
  @Override public final String knobLabel() { return "Molar Cusp Inclination"; }
  @Override public final String sideAngleTooltip() { return "Molar Cusp Inclination"; }
  @Override public final String sideAngleLabel() { return "CI"; }
  @Override public final String angleCaption() { return "CI"; }
  @Override public String angleLabelHint() { return "Molar Cusp Inclination"; }

  // =========================
  // Blank / reserved slots
  // =========================
  @Override public String blankBN() { return ""; }
  @Override public String blankBO() { return ""; }

  // =========================
  // Zoom labels / vector field
  // =========================
  @Override public String zoomFactorLabel() { return "Zoom factor: "; }
  @Override public final String camperStyle() { return "Δd"; }
  @Override public String deltaXName() { return "Δx"; }
  @Override public String deltaYName() { return "Δy"; }

  @Override public String checkedIcon() { return "Show vector field"; }
  @Override public final String uncheckedIcon() { return "Shows the vector field of the\ndisplacement during forced occlusion"; }
}
