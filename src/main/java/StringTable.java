// All texts of one language (EnglishStrings, GermanStrings); AppContext.strings() returns the table in use.
interface StringTable
{
  // Integrity check, title and licence contact
  int versionCode();
  /**
   * Callers reach these texts through AppContext.strings(), which picks the table by the language
   * set at the time of the call, so a String a caller keeps stays in the old language after
   * switchLanguage(). Every member after versionCode returns a String; versionCode is the only one
   * that returns an int.
   */
  String copyrightNotice();
  String appName();
  String noLicenseMessage();
  String expiredLicenseFileName();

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
  String vanishingMessage();
  String loadSituationTooltip();
  String exportPdfTooltip();
  String installLicenseTooltip();
  String helpTooltip();
  String saveSituationTooltip();
  String feedbackTooltip();
  String switchLanguageHint();
  String resetSceneHint();
  String showAllTooltipsHint();
  String enableHoverTooltipsHint();
  String disableTooltipsHint();
  String detailZoomTooltip();
  String overviewZoomTooltip();

  // Edition / licence roles
  String userRole();
  String roleInstitution();
  String courseParticipantRole();
  String roleInstructor();
  String studentRole();
  String testLabel();

  // Licence messages
  String defaultLicenseDeactivateError();
  String wrongFileFormatError();
  String licensingError();
  String licenseReadError();
  String editionChangeDenied();
  /**
   * LayerButtonBase.checkChanged uses this text as a String.format pattern, with the licence level
   * label as its only argument. Each table's text therefore needs exactly one conversion for that
   * label: with none the label is silently dropped, and a second one that needs an argument throws
   * while the refusal is being reported.
   */
  String pdfDenied();
  String savingDenied();
  String vectorFieldDenied();
  String keyboardInputDenied();
  String detailViewDenied();
  /**
   * Prompt of the file dialog that LicenseButtonBase.onRefresh opens; the chosen file goes to
   * DynaSimAxis.ofs_l, so this text only labels the dialog.
   */
  String chooseLicensePrompt();
  String switchEditionPrompt();
  /**
   * emptyHint1 to emptyHint7 here and emptyHint8 and emptyHint9 further down are separate members
   * with no index parameter, so each new hint needs its own method in every table.
   */
  String emptyHint1();
  String emptyHint2();
  String emptyHint3();
  String emptyHint4();
  String emptyHint5();
  String emptyHint6();
  String emptyHint7();

  // Settings persistence
  String selectSettingsLoadFile();
  /**
   * Prompt of the output dialog that ProjectStore.save() opens, paired with selectSettingsLoadFile
   * for open(); the chosen file goes to the callbacks ofs_js and ofs_jl, not through this table.
   */
  String selectSettingsSaveFile();
  String loadError();
  String saveError();
  String oldFileVersionWarning();
  String noFileSelected();

  // Misc UI
  String versionLabel();
  String openEmailHint();
  String installLicenseKeyHint();
  String unlicensedLabel();

  // Point A and axis error
  String alphaLabel();
  String alphaName();
  String alphaEquals();
  String setAngleFormat();
  String defaultAxisErrorMessage();
  String axisAngleErrorMessage();
  String combinedAxisErrorMessage();
  String axisSymbolA();
  String axisErrorPositionTitle();
  String axisDistanceErrorMessage();
  String axisErrorDistanceLabel();
  String articulatorAxisName();
  String articulatorAxisLabel();

  // Help texts / annotations
  String altNoSnapHint();
  String incisalContactLabel();
  String articulatorRotationLabel();
  String patientRotationLabel();
  String altFinerMovementHint();
  String condylarDeflectionHint();
  String condylarDeflectionActive();
  String molarOcclusionError();
  String incisorOcclusionError();
  String patientCondylarDeflectionLabel();
  String centerRegistrationText();

  // Feedback
  String feedbackLimitHint();
  String closeLabel();
  String closeDialogHint();
  String sendLabel();
  String sendFeedbackHint();
  String feedbackTitle();
  String feedbackPrompt();
  String privacyDocumentTitle();
  String privacyNoticePrefix();
  String privacyNoticePath();
  String emptyFeedbackError();
  String feedbackSendError();
  String feedbackSuccessMessage();

  // Hinge axis P and planes
  String patientSymbolP();
  String patientAxisLabel();
  String patientHingeAxisTitle();
  String patientRotationRadiusTitle();
  String patientRotationRadiusName();
  String patientRadiusDescription();
  String aoeSymbol();
  String aoePlaneLabel();
  String showAoeLabel();
  String showAoeTooltip();
  String cePlaneSymbol();
  String camperPlaneTitle();
  String showCeLabel();
  String showCeTooltip();
  String fhSymbol();
  String frankfurterTitle();
  String showFhLabel();
  String showFhTooltip();
  String phSymbol();
  String patientHorizonTitle();
  String showPhLabel();
  String showPhTooltip();

  // Measured quantities
  String anteriorBiteThicknessLabel();
  String anteriorBiteThicknessName();
  String thicknessSymbolD();
  String thicknessVariantD();
  String anteriorBiteThicknessText();
  String incisalGuidanceAngleTitle();
  String incisalGuidanceLabel();
  String incisalGuidanceSymbol();
  String incisalGuidanceShort();
  String incisalGuidanceAngleName();
  String occlusalPlaneAngleLabel();
  String occlusalPlaneAngleName();
  String occlusalPlaneAngleSymbol();
  String occlusalPlaneAngleShort();
  String occlusalPlaneAngleText();
  String balkwillSymbol();
  String balkwillLabel();
  String showBalkwillLabel();
  String showBalkwillTooltip();
  String occlusalPlaneInclinationText();
  String occlusalPlaneTiltName();
  String occlusalPlaneTiltSymbol();
  String occlusalPlaneTiltShort();
  String occlusalPlaneTiltText();
  String incisorPosteriorDistanceTitle();
  String occlusalLengthLabel();
  String occlusalLengthSymbol();
  String occlusalLengthSymbolAlias();
  String incisalToMolarDistanceName();
  String occlusalLengthText();
  String molarCuspInclinationLabel();
  String molarCuspInclinationName();
  String molarCuspSymbol();
  String molarCuspShort();
  String molarCuspText();
  String emptyHint8();
  String emptyHint9();

  // Zoom views and vector field
  String zoomFactorLabel();
  String deltaDSymbol();
  String deltaXSymbol();
  String deltaYSymbol();
  String deltaZSymbol();
  String showVectorFieldLabel();
  String showVectorFieldTooltip();
  String posteriorDirection();
  String anteriorDirection();
  String errorLabel();
  String collisionLabel();
  String posteriorTitle();
  String tmjPositionLabel();
  String dislocationLabel();
  String graphicDisclaimer();
  String anteriorTitle();
  String collisionTitle();
  String deflectionLabel();

  // Display options
  String displayOptionsTitle();
  /**
   * A method added anywhere in this interface must be implemented by every table that implements
   * it; AppContext holds one English and one German table, so both need the new text before the
   * program compiles.
   */
  String displayOptionsHint();
}
