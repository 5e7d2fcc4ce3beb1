// =========================
// Default strings (labels / UI text)
// =========================
abstract class DefaultStrings implements StringTable {
  /**
   * Each method returns a fixed English literal. Methods marked final keep their text in every
   * subclass, while the ones without final can be replaced by a subclass of this abstract class.
   * The documentation path is relative, not absolute.
   */
  @Override public final String documentationUrl() { return "doc/index_en.html"; }
  // =========================
  // General UI
  // =========================
  @Override public final String vanishingMessage() { return "This message will vanish by itself soon."; }

  // =========================
  // Header tooltips
  // =========================
  @Override public final String loadSituationTooltip() { return "Click to load the situation from file"; }
  /**
   * Every tooltip and hint in this header block begins with "Click to", so each reads as an
   * instruction for its element.
   */
  @Override public final String exportPdfTooltip() { return "Click to export the situation as PDF"; }
  @Override public final String installLicenseTooltip() { return "Click to install a new license"; }
  @Override public final String helpTooltip() { return "Click to open the help file and production information"; }
  @Override public final String saveSituationTooltip() { return "Click to save the situation to file"; }

  @Override public final String feedbackTooltip() { return "Click to give us feedback"; }
  @Override public final String switchLanguageHint() { return "Click to switch the language"; }
  @Override public final String resetSceneHint() { return "Click to reset the scene to the initial state"; }

  @Override public final String showAllTooltipsHint() { return "Click to display all tool tips"; }
  @Override public final String enableHoverTooltipsHint() { return "Click to enable tool tips for hovered elements"; }
  @Override public final String disableTooltipsHint() { return "Click to disable all tool tips"; }

  @Override public final String detailZoomTooltip() { return "Click for detail zoom"; }
  @Override public final String overviewZoomTooltip() { return "Click for overview zoom"; }

  // =========================
  // Edition / license roles
  // =========================
  @Override public final String userRole() { return "user"; }
  /**
   * Role names are lower-case literals, unlike the capitalized labels elsewhere, and all of them,
   * userRole included, are final.
   */
  @Override public final String roleInstitution() { return "educational institution"; }
  @Override public final String courseParticipantRole() { return "course participant"; }
  @Override public final String roleInstructor() { return "instructor"; }
  @Override public final String studentRole() { return "student"; }

  @Override public final String testLabel() { return "TEST"; }

  // =========================
  // Loose strings
  // =========================
  @Override public final String defaultLicenseDeactivateError() {
    return "The default license shipped with this version couldn't be deactivated\nand will be reactivated on next program start! (File permissions?)";
  }

  // =========================
  // Panel limitation texts
  // =========================
  @Override public final String wrongFileFormatError() { return "The picked file has wrong format!"; }
  @Override public final String licensingError() { return "Something went wrong during licensing!"; }
  @Override public final String licenseReadError() { return "Can not read license file! (File permissions?)"; }

  /**
   * Each denial message has exactly one %s placeholder and needs one format argument:
   * String.format(pdfDenied(), "student") yields "Your license (student) does not allow PDF
   * generation!", while calling String.format with no argument throws
   * MissingFormatArgumentException.
   */
  @Override public final String editionChangeDenied() { return "Your license (%s) does not allow a change of edition!"; }
  @Override public final String pdfDenied() { return "Your license (%s) does not allow PDF generation!"; }
  @Override public final String savingDenied() { return "Your license (%s) does not allow saving!"; }
  @Override public final String vectorFieldDenied() { return "Your license (%s) does not allow showing the vector field!"; }
  @Override public final String keyboardInputDenied() { return "Your license (%s) does not allow keyboard input!"; }
  @Override public final String detailViewDenied() { return "Your license (%s) does not allow the detail view!"; }

  @Override public final String chooseLicensePrompt() { return "Select a license file:"; }
  @Override public final String switchEditionPrompt() { return "Switch to edition:"; }
  /**
   * Hint slots 1 to 7 are the only methods in this block without final, and they return empty
   * text, so a subclass can supply wording for any of them while the prompts above stay fixed.
   */
  @Override public String emptyHint1() { return ""; }
  @Override public String emptyHint2() { return ""; }
  @Override public String emptyHint3() { return ""; }
  @Override public String emptyHint4() { return ""; }
  @Override public String emptyHint5() { return ""; }
  @Override public String emptyHint6() { return ""; }
  @Override public String emptyHint7() { return ""; }

  // =========================
  // Settings persistence
  // =========================
  @Override public final String selectSettingsLoadFile() { return "Select a file to load your settings from:"; }
  @Override public final String selectSettingsSaveFile() { return "Select a file to save your settings to:"; }
  @Override public final String loadError() { return "Something went wrong during loading!"; }
  @Override public final String saveError() { return "Something went wrong during saving!"; }
  @Override public final String oldFileVersionWarning() { return "Old file version.\nSome settings were potentially not loaded properly!"; }
  @Override public final String noFileSelected() { return "No file selected!"; }

  // =========================
  // Misc UI
  // =========================
  @Override public final String versionLabel() { return "Version"; }
  @Override public final String openEmailHint() { return "Click here to open your configured email program"; }
  /**
   * The \n puts the key instruction on its own line. The [i] is literal text, because only %
   * starts a format specifier.
   */
  @Override public final String installLicenseKeyHint() { return "To install a license file\npress the keyboard key [i]."; }

  @Override public final String unlicensedLabel() { return "Unlicensed"; }

  // =========================
  // Greek symbols / annotations
  // =========================
  @Override public String alphaLabel() { return "α"; }
  /**
   * alphaLabel above is overridable, but alphaEquals repeats the α character rather than calling
   * it, so changing the label in a subclass leaves "α =" unchanged. The Greek literal needs the
   * source to be compiled with the encoding it was saved in.
   */
  @Override public final String alphaName() { return "alpha"; }
  @Override public final String alphaEquals() { return "α ="; }

  // General angle
  @Override public String setAngleFormat() { return "Set angle to %d°"; }

  // Axis error (A)
  @Override public String defaultAxisErrorMessage() { return axisAngleErrorMessage(); }
  /**
   * defaultAxisErrorMessage above and combinedAxisErrorMessage below call this method instead of
   * copying its text, so overriding it changes all three results through dynamic dispatch.
   */
  @Override public String axisAngleErrorMessage() { return "Axis error: Angle between patient's axis\nand articulator axis"; }
  /**
   * Joins the angle and distance messages with " and\n", which gives four lines: "Axis error:
   * Angle between patient's axis", "and articulator axis and", "Axis error: Distance between" and
   * "patient's and articulator's axis".
   */
  @Override public String combinedAxisErrorMessage() { return axisAngleErrorMessage() + " and\n" + axisDistanceErrorMessage(); }
  /**
   * The final articulatorRotationLabel spells out "(A)" literally instead of calling this method,
   * so overriding the symbol does not change that label.
   */
  @Override public String axisSymbolA() { return "A"; }
  @Override public final String axisErrorPositionTitle() { return "Axis Error Position"; }
  public String axisDistanceErrorMessage() { return "Axis error: Distance between\npatient's and articulator's axis"; }
  @Override public final String axisErrorDistanceLabel() { return "rA"; }

  // Articulator axis
  @Override public String articulatorAxisName() { return "Articulator axis"; }
  /**
   * Returns the same text as articulatorAxisName above, but only the name can be overridden, so
   * the two can differ in a subclass.
   */
  @Override public final String articulatorAxisLabel() { return "Articulator axis"; }

  // =========================
  // Help texts / annotations
  // =========================
  @Override public final String altNoSnapHint() { return "Press ALT to prevent snapping"; }
  @Override public final String incisalContactLabel() { return "Incisal contact"; }

  @Override public final String articulatorRotationLabel() { return "Rotation about articulator axis (A)"; }
  @Override public final String patientRotationLabel() { return "Rotation about patient's hinge axis (P)"; }
  @Override public final String altFinerMovementHint() { return "Press ALT for finer movement..."; }

  /**
   * The two \n breaks give three lines. Together with condylarDeflectionActive it reads as two
   * stages: a prompt to keep closing, then a note that dragging open releases the displacement.
   */
  @Override public final String condylarDeflectionHint() {
    return "Keep closing to force the\ndisplay of condylar displacement\nby premature contact...";
  }
  @Override public final String condylarDeflectionActive() { return "Condylar displacement activated.\nDrag open to release ..."; }
  @Override public final String molarOcclusionError() { return "Occlusal error at side tooth"; }
  @Override public final String incisorOcclusionError() { return "Occlusal error at incisor"; }
  @Override public final String patientCondylarDeflectionLabel() { return "Patient's condylar displacement"; }

  @Override public final String centerRegistrationText() { return "Registrate center\nfront"; }

  // =========================
  // Feedback UI
  // =========================
  @Override public final String feedbackLimitHint() { return "Text input here is very limited. Longer feedback is better sent via Email to "; }

  @Override public final String closeLabel() { return "Close"; }
  @Override public final String closeDialogHint() { return "Click to close this dialog"; }
  @Override public final String sendLabel() { return "Send"; }
  @Override public final String sendFeedbackHint() { return "Click to send the feedback"; }

  @Override public final String feedbackTitle() { return "Feedback"; }
  @Override public final String feedbackPrompt() { return "Tell us what you think about AxioSim!"; }

  @Override public final String privacyDocumentTitle() { return "Data Privacy Document"; }
  /**
   * Ends with a space, as does feedbackLimitHint above, so text concatenated directly after it
   * stays separated.
   */
  @Override public final String privacyNoticePrefix() { return "We process your data according to our "; }

  @Override public final String emptyFeedbackError() { return "Nothing entered! Either give stars or enter text."; }
  @Override public final String feedbackSendError() { return "Sending Feedback failed. Are you connected to the Internet?"; }
  @Override public final String feedbackSuccessMessage() { return "Feedback successfully sent. Thank you!"; }

  // =========================
  // Hinge axis labels
  // =========================
  @Override public String patientSymbolP() { return "P"; }
  /**
   * Both the symbol and this label are overridable, while patientHingeAxisTitle on the next line
   * is final and holds identical text.
   */
  @Override public String patientAxisLabel() { return "Patient's hinge axis"; }

  @Override public final String patientHingeAxisTitle() { return "Patient's hinge axis"; }
  @Override public final String patientRotationRadiusTitle() { return "Patient Rotation Radius"; }
  @Override public final String patientRotationRadiusName() { return "rP"; }
  @Override public final String patientRadiusDescription() { return "Rotation radius of the\nincisor about the patient's hinge axis"; }

  /**
   * Each show-label repeats its plane's symbol as its own literal ("Show AOP") instead of calling
   * the symbol method. Overriding a symbol therefore leaves its show-label unchanged, so a
   * subclass has to override both.
   */
  @Override public String aoeSymbol() { return "AOP"; }
  @Override public final String aoePlaneLabel() { return "Axis-Orbital plane"; }

  @Override public String showAoeLabel() { return "Show AOP"; }
  @Override public final String showAoeTooltip() { return "Shows the Axis-Orbital plane"; }

  @Override public String cePlaneSymbol() { return "CP"; }
  @Override public final String camperPlaneTitle() { return "Camper plane"; }

  @Override public String showCeLabel() { return "Show CP"; }
  @Override public final String showCeTooltip() { return "Shows the Camper plane"; }

  @Override public String fhSymbol() { return "FHP"; }
  @Override public final String frankfurterTitle() { return "Frankfurter Horizontal"; }

  @Override public String showFhLabel() { return "Show FHP"; }
  @Override public final String showFhTooltip() { return "Shows the Frankfurter Horizontal"; }

  /**
   * This is the last of the four plane groups. Each group is symbol, title, show-label and
   * tooltip, and only the symbol and the show-label are overridable.
   */
  @Override public String phSymbol() { return "PHP"; }
  @Override public final String patientHorizonTitle() { return "Patient Horizon Plane"; }

  @Override public String showPhLabel() { return "Show PHP"; }
  @Override public final String showPhTooltip() { return "Shows the Patient Horizon Plane"; }

  // =========================
  // Anterior Centric Record Thickness
  // =========================
  @Override public final String anteriorBiteThicknessLabel() { return "Anterior Centric Record Thickness"; }
  /**
   * Label, name and text return one phrase, and both d methods return one letter. Only
   * anteriorBiteThicknessText is overridable, so a subclass can change that one alone.
   */
  @Override public final String anteriorBiteThicknessName() { return "Anterior Centric Record Thickness"; }
  @Override public final String thicknessSymbolD() { return "d"; }
  @Override public final String thicknessVariantD() { return "d"; }
  @Override public String anteriorBiteThicknessText() { return "Anterior Centric Record Thickness"; }

  // =========================
  // Incisal Guidance
  // =========================
  @Override public final String incisalGuidanceAngleTitle() { return "Angle of incisal guidance"; }
  /**
   * incisalGuidanceAngleName is the only overridable entry of this group, and its text matches the
   * final title above.
   */
  @Override public final String incisalGuidanceLabel() { return "Incisal Guidance"; }
  @Override public final String incisalGuidanceSymbol() { return "IG"; }
  @Override public final String incisalGuidanceShort() { return "IG"; }
  @Override public String incisalGuidanceAngleName() { return "Angle of incisal guidance"; }

  @Override public final String occlusalPlaneAngleLabel() { return "Angle of the occlusal plane"; }
  @Override public final String occlusalPlaneAngleName() { return "Angle of the occlusal plane"; }

  /**
   * Returns the same "AOP" as aoeSymbol through a separate final method, so overriding aoeSymbol
   * leaves this value as it is.
   */
  @Override public final String occlusalPlaneAngleSymbol() { return "AOP"; }
  @Override public final String occlusalPlaneAngleShort() { return "AOP"; }
  @Override public String occlusalPlaneAngleText() { return "Angle of the occlusal plane"; }

  /**
   * Uses the same split as the plane groups: showBalkwillLabel repeats "BwA" as its own literal.
   */
  @Override public String balkwillSymbol() { return "BwA"; }
  @Override public final String balkwillLabel() { return "Balkwill angle"; }

  @Override public String showBalkwillLabel() { return "Show BwA"; }
  @Override public final String showBalkwillTooltip() { return "Shows the Balkwill angle"; }

  /**
   * The final occlusalPlaneInclinationText and the overridable occlusalPlaneTiltText return
   * identical text, so only the latter can change per subclass.
   */
  @Override public final String occlusalPlaneInclinationText() { return "Inclination of occlusal plane"; }
  @Override public final String occlusalPlaneTiltName() { return "Occlusal Plane Inclination"; }
  @Override public final String occlusalPlaneTiltSymbol() { return "OPI"; }
  @Override public final String occlusalPlaneTiltShort() { return "OPI"; }
  @Override public String occlusalPlaneTiltText() { return "Inclination of occlusal plane"; }

  @Override public final String incisorPosteriorDistanceTitle() { return "Distance incisor - posterior tooth"; }
  @Override public final String occlusalLengthLabel() { return "Occlusion Size"; }
  /**
   * The alias and occlusalLengthText both call this method. With the default "l" the text is "l
   * =", and a subclass returning "L" would get "L =" from both.
   */
  @Override public String occlusalLengthSymbol() { return "l"; }
  @Override public String occlusalLengthSymbolAlias() { return occlusalLengthSymbol(); }
  @Override public String incisalToMolarDistanceName() { return "Distance incisor - posterior tooth"; }

  @Override public String occlusalLengthText() { return occlusalLengthSymbol() + " ="; }

  // =========================
  // Molar Cusp Inclination
  // =========================
  @Override public final String molarCuspInclinationLabel() { return "Molar Cusp Inclination"; }
  /**
   * Label, name, symbol and short form are final, and only molarCuspText can be overridden.
   */
  @Override public final String molarCuspInclinationName() { return "Molar Cusp Inclination"; }
  @Override public final String molarCuspSymbol() { return "CI"; }
  @Override public final String molarCuspShort() { return "CI"; }
  @Override public String molarCuspText() { return "Molar Cusp Inclination"; }

  // =========================
  // Blank / reserved slots
  // =========================
  @Override public String emptyHint8() { return ""; }
  @Override public String emptyHint9() { return ""; }

  // =========================
  // Zoom labels / vector field
  // =========================
  @Override public String zoomFactorLabel() { return "Zoom factor: "; }
  /**
   * zoomFactorLabel above ends with a space, so a value appended to it stays one space apart. Δd
   * is final while Δx and Δy are overridable, and all three need the same source-encoding care as
   * α.
   */
  @Override public final String deltaDSymbol() { return "Δd"; }
  @Override public String deltaXSymbol() { return "Δx"; }
  @Override public String deltaYSymbol() { return "Δy"; }

  @Override public String showVectorFieldLabel() { return "Show vector field"; }
  /**
   * The \n breaks the tooltip after "of the". showVectorFieldLabel is overridable, but this
   * tooltip is final.
   */
  @Override public final String showVectorFieldTooltip() { return "Shows the vector field of the\ndisplacement during forced occlusion"; }
}
