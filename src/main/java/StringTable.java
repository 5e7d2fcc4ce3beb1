// All texts of one language (EnglishStrings, GermanStrings); AppContext.strings() returns the table in use.
interface StringTable
{
  // Integrity check, title and licence contact
  int integrityHash();
  String integrityText();
  String appTitle();
  String contactText();
  String mailSubject();

  // Licence levels and product codes
  String codeWds();
  String codeLehranstalt();
  String codeLl();
  String codeEu();
  String codeSt();
  String codePl();
  String codeTl();
  String productCodeNone();
  String productCode1U();
  String productCode1L();
  String productCode1E();
  String productCode1S();
  String productCode1C();
  String productCode1T();

  // General UI and header tooltips
  String documentationUrl();
  String getFontSize();
  String loadSituationHint();
  String exportLabel();
  String installLabel();
  String helpHint();
  String saveSituationHint();
  String feedbackHint();
  String switchLanguageHint();
  String resetSceneHint();
  String showAllTooltipsHint();
  String enableHoverTooltipsHint();
  String disableTooltipsHint();
  String detailZoomHint();
  String overviewZoomHint();

  // Edition / licence roles
  String userLabel();
  String institutionLabel();
  String participantLabel();
  String referentLabel();
  String studentLabel();
  String testLabel();

  // Licence messages
  String deactivateFailed();
  String wrongFileFormatError();
  String licensingError();
  String licenseReadError();
  String editionChangeDenied();
  String pdfDenied();
  String savingDenied();
  String vectorFieldDenied();
  String keyboardInputDenied();
  String detailViewDenied();
  String selectLicenseFile();
  String switchEditionLabel();
  String blankH();
  String blankI();
  String blankJ();
  String blankK();
  String blankL();
  String blankM();
  String blankN();

  // Settings persistence
  String selectSettingsLoadFile();
  String selectSettingsSaveFile();
  String loadFailed();
  String saveFailed();
  String versionMismatch();
  String noFileSelected();

  // Misc UI
  String versionLabel();
  String mailLinkText();
  String noticeText();
  String unlicensedLabel();

  // Point A and axis error
  String pointAAngleTitle();
  String alphaName();
  String pointAAnglePrefix();
  String tickFormat();
  String angleLineLabel();
  String pointAAngleTooltip();
  String subtitle();
  String getArcLabelA();
  String title();
  String axisErrorDistanceText();
  String axisErrorDistanceLabel();
  String getArcLabelB();
  String pointALabel();

  // Help texts / annotations
  String tickLineLabel();
  String frontTeethContactLabel();
  String topMarkerLabel();
  String bottomMarkerLabel();
  String topLayerText();
  String middleLayerText();
  String bottomLayerText();
  String sideToothErrorLabel();
  String incisorErrorLabel();
  String arrowStyle();
  String midRegistrateLabel();

  // Feedback
  String headerText();
  String cancelLabel();
  String cancelHint();
  String sendLabel();
  String sendHint();
  String feedbackTitle();
  String infoText();
  String accentText();
  String captionText();
  String imageData();
  String emptyFeedbackMessage();
  String failureMessage();
  String successMessage();

  // Hinge axis P and planes
  String pointPCircleTitle();
  String pointPCircleTooltip();
  String pointPLabel();
  String getLengthLabelB();
  String getLengthLabelA();
  String incisorRadiusRPHint();
  String getPlaneStrokeA();
  String getPlaneStrokeB();
  String getPlaneAccentA();
  String getPlaneAccentB();
  String getCamperStrokeA();
  String getCamperStrokeB();
  String getCamperAccentA();
  String getCamperAccentB();
  String getFrankfStrokeA();
  String getFrankfStrokeB();
  String getFrankfAccentA();
  String getFrankfAccentB();
  String getPatientStrokeA();
  String getPatientStrokeB();
  String getPatientAccentA();
  String getPatientAccentB();

  // Measured quantities
  String registratePointLabel();
  String lowerLabel();
  String upperLabel();
  String registrateLengthLabel();
  String registrateLengthTooltip();
  String guideFont();
  String bottomAngleTooltip();
  String bottomAngleLabel();
  String angleTitle();
  String angleFont();
  String rootFont();
  String topAngleTooltip();
  String topAngleLabel();
  String rootTitle();
  String rootAngleFont();
  String bwa();
  String balkwillTitle();
  String onLabel();
  String offLabel();
  String occlusalPlaneInclinationText();
  String getDegreeColorB();
  String getDegreeColorA();
  String dcOpiName();
  String occlusalInclinationLabel();
  String traceFont();
  String lengthTooltip();
  String lengthLabel();
  String labelText();
  String labelFont();
  String dimensionLabel();
  String knobLabel();
  String sideAngleTooltip();
  String sideAngleLabel();
  String angleCaption();
  String angleLabelHint();
  String blankBN();
  String blankBO();

  // Zoom views and vector field
  String zoomFactorLabel();
  String camperStyle();
  String deltaXName();
  String deltaYName();
  String deltaZSymbol();
  String checkedIcon();
  String uncheckedIcon();
  String primaryFont();
  String secondaryFont();
  String valueFont();
  String markerCaption();
  String axisCaption();
  String labelStyle();
  String gridStyle();
  String cursorStyle();
  String planeStyle();
  String frankfortStyle();
  String deflectionLabel();

  // Display options
  String titleText();
  String subtitleText();
}
