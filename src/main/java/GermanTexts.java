/** Text fragments in German */
abstract class GermanTexts implements StringTable {
  /**
   * Relative path to the German help page; it is final, so no subclass can point it elsewhere.
   */
  public final String documentationUrl() { return "doc/index_de.html"; }
  
  /**
   * Returned unchanged to whatever shows a self-dismissing notice; the text itself carries no
   * timing.
   */
  public final String vanishingMessage() {
    return "Diese Nachricht wird in Kürze von selbst verschwinden.";
  }
  
  public final String loadSituationTooltip() {
    return "Klicken um die Situation aus einer Datei zu laden";
  }
  public final String exportPdfTooltip() {
    return "Klicken um die Situation als PDF zu exportieren";
  }
  public final String installLicenseTooltip() {
    return "Klicken um eine neue Lizenz zu installieren";
  }
  public final String helpTooltip() {
    return "Klicken um die Hilfedatei und Herstellerinformationen zu öffnen";
  }
  public final String saveSituationTooltip() {
    return "Klicken um die Situation als Datei zu speichern";
  }
  public final String feedbackTooltip() {
    return "Klicken um uns Feedback zu geben";
  }
  public final String switchLanguageHint() {
    return "Klicken um die Sprache zu wechseln";
  }
  public final String resetSceneHint() {
    return "Klicken um die Szene auf den Ausgangszustand zurückzusetzen";
  }
  public final String showAllTooltipsHint() {
    return "Klicken um alle Tooltips anzuzeigen";
  }
  public final String enableHoverTooltipsHint() {
    return "Klicken um Tooltips für gewählte Elemente zu aktivieren";
  }
   public final String disableTooltipsHint() {
    return "Klicken um alle Tooltips auszuschalten";
  }
  public final String detailZoomTooltip() {
    return "Klicken für Detail-Zoom";
  } 
  public final String overviewZoomTooltip() {
    return "Klicken für Übersichts-Zoom";
  } 
  public final String userRole() {
    return "Anwender";
  }
  public final String roleInstitution() {
    return "Lehranstalt";
  }
  public final String courseParticipantRole() {
    return "Kursteilnehmer";
  }
  public final String roleInstructor() {
    return "Referent";
  }
  public final String studentRole() {
    return "Student";
  }
  public final String testLabel() {
    return "TEST";
  }
  /**
   * The two literals are joined with an embedded newline, so the message shows as two lines when
   * displayed with line breaks.
   */
  public final String defaultLicenseDeactivateError() {
    return "Die Standardlizenzdatei konnte nicht deaktiviert werden\n" +
      "und wird beim nächsten Programmstart wieder aktiv! (Dateiberechtigungen?)";
  }
  public final String wrongFileFormatError() {
    return "Die gewählte Datei hat das falsche Format!";
  }
  public final String licensingError() {
    return "Bei der Lizenzierung ist etwas schief gelaufen!";
  }
  public final String licenseReadError() {
    return "Kann Lizenzdatei nicht lesen! (Dateiberechtigungen?)";
  }
  /**
   * Contains one %s placeholder and is meant to be passed through a formatter with exactly one
   * argument. Shown raw, the literal %s would appear. The denial messages that follow use the same
   * single-placeholder pattern.
   */
  public final String editionChangeDenied() {
    return "Ihre Lizenz (%s) erlaubt keinen Wechsel der Edition!";
  }
  public final String keyboardInputDenied() {
    return "Ihre Lizenz (%s) erlaubt keine Tastatureingabe!";
  }
  public final String pdfDenied() {
    return "Ihre Lizenz (%s) erlaubt keine PDF-Generierung!";
  }
  public final String savingDenied() {
    return "Ihre Lizenz (%s) erlaubt kein Speichern!";
  }
  public final String vectorFieldDenied() {
    return "Ihre Lizenz (%s) erlaubt das Anzeigen des Vektorfeldes nicht!";
  }
  public final String detailViewDenied() {
    return "Ihre Lizenz (%s) erlaubt die Detailansicht nicht!";
  }
  public final String chooseLicensePrompt() {
    return "Wähle eine Lizenzdatei:";
  }
  public final String switchEditionPrompt() {
    return "Umschalten zu Edition:";
  }
  /**
   * These seven hint methods, unlike most members, are not final. A concrete subclass can
   * therefore replace any of them with real text while inheriting everything else.
   */
  public String emptyHint1() { return ""; }
  public String emptyHint2() { return ""; }
  public String emptyHint3() { return ""; }
  public String emptyHint4() { return ""; }
  public String emptyHint5() { return ""; }
  public String emptyHint6() { return ""; }
  public String emptyHint7() { return ""; }
    
  public final String selectSettingsLoadFile() {
    return "Wählen Sie eine Datei zum Laden Ihrer Einstellungen:";
  }
  public final String selectSettingsSaveFile() {
    return "Wählen Sie eine Datei zum Speichern Ihrer Einstellungen:";
  }
  public final String saveError() {
    return "Beim Speichern ist etwas schief gelaufen!";
  }
  public final String loadError() {
    return "Beim Laden ist etwas schief gelaufen!";
  }
  /**
   * The embedded newline splits the warning into a heading line and an explanation line.
   */
  public final String oldFileVersionWarning() {
    return "Alte Dateiversion.\nEinige Einstellungen wurden eventuell nicht richtig geladen!";
  }
  public final String noFileSelected() {
    return "Keine Datei gewählt!";
  }
  public final String versionLabel() {
    return "Version";
  }
  public final String openEmailHint() {
    return "Klicken um Ihr konfiguriertes Email-Programm zu öffnen.";
  }
  public final String installLicenseKeyHint() {
    // The newline breaks the instruction before the key name. The bracketed key in the text must
    // stay in step with whatever key binding the caller actually handles.
    return "Um eine Lizenzdatei zu installieren,\nDrücken Sie die Tastaturtaste [i].";
  }
  public final String unlicensedLabel() {
    return "Unlizenziert";
  }
  /**
   * Overridable, but alphaEquals below is its own literal rather than alphaLabel() + " =".
   * Overriding this label therefore leaves alphaEquals unchanged.
   */
  public String alphaLabel() { return "α";}
  public final String alphaName() { return "alpha"; }
  public final String alphaEquals() { return "α ="; }
    
  /**
   * Carries a %d placeholder followed by a degree sign, so it expects one integer argument. For
   * example, formatting with 15 yields "Setze Winkel auf 15°".
   */
  public String setAngleFormat() {
    return "Setze Winkel auf %d°";
  }
  /**
   * Delegates instead of repeating the literal, so a subclass that overrides axisAngleErrorMessage
   * also changes this default.
   */
  public String defaultAxisErrorMessage() {
    return axisAngleErrorMessage();
  }
  public String axisAngleErrorMessage() {
    return "Achsenfehler: Winkel kinematische\n" +
      "Scharnierachse - Artikulatorachse";
  }
  /**
   * Built from two overridable methods, so overrides of either flow into the combined text. With
   * the defaults, the one newline in each part plus the " und\n" joiner gives four lines. The
   * second line is "Scharnierachse - Artikulatorachse und".
   */
  public String combinedAxisErrorMessage() {
    return axisAngleErrorMessage() + " und\n" +
      axisDistanceErrorMessage();
  }
  public final String axisErrorPositionTitle() {
    return "(Fehl-)position Achse";
  }
  public final String axisErrorDistanceLabel() {
    return "rA";
  }
  /**
   * Like the angle message, this is two lines that share the same second line. Only the first line
   * distinguishes distance from angle.
   */
  public String axisDistanceErrorMessage() {
    return "Achsenfehler: Distanz kinematische\n" +
      "Scharnierachse - Artikulatorachse";
  }
  public String axisSymbolA() {
    return "A"; 
  }
  /**
   * Same text as articulatorAxisLabel below. This variant is overridable while the label is final,
   * so the two can diverge in a subclass.
   */
  public String articulatorAxisName() {
    return "Artikulatorachse";
  }
  public final String articulatorAxisLabel() {
    return "Artikulatorachse";
  }
  public final String altNoSnapHint() {
    return "ALT drücken um nicht einzurasten";
  }
  public final String incisalContactLabel() {
    return "Inzisalkontakt";
  }
  public final String centerRegistrationText() {
    return "Registratsmitte\nvorne";
  }
  /**
   * Ends in a space so that text appended directly after it, such as an address, stays separated
   * from the sentence.
   */
  public final String feedbackLimitHint() {
    return "Die Texteingabe ist hier sehr eingeschränkt. Längeres Feedback besser per Email an ";
  }
  public final String closeLabel() {
    return "Schließen";
  }
  public final String closeDialogHint() {
    return "Klicken um den Dialog zu schließen";
  }
  public final String sendLabel() {
    return "Absenden";
  }
  public final String sendFeedbackHint() {
    return "Klicken um das Feedback abzusenden";
  }
  public final String feedbackTitle() {
    return "Feedback";
  }
  public final String feedbackPrompt() {
    return "Erzählen Sie uns was sie über AxioSim denken!";
  }
  public final String privacyDocumentTitle() {
    return "Datenschutzerklärung";
  }
  /**
   * Ends in a space for the same reason: the caller is expected to append a further fragment.
   */
  public final String privacyNoticePrefix() {
    return "Wir verarbeiten Ihre Daten gemäß unserer ";
  }
  public final String emptyFeedbackError() {
    return "Nichts eingegeben! Entweder Sterne ver- oder Text eingeben.";
  }
  public final String feedbackSendError() {
    return "Senden des Feedbacks fehlgeschlagen. Sind Sie mit dem Internet verbunden?";
  }
  public final String feedbackSuccessMessage() {
    return "Feedback erfolgreich gesendet. Vielen Dank!";
  }
  /**
   * The short symbols, such as P, AOE, CE, FH and PH, are overridable, while their titles and
   * tooltips are final. A subclass can therefore change abbreviations without touching the
   * descriptive texts.
   */
  public String patientSymbolP() { return "P"; }
  public String patientAxisLabel() { return "Patientenachse"; }
  public final String patientHingeAxisTitle() { return "Patientenachse"; }
  public final String patientRotationRadiusTitle() { return "Patienten-Rotationsachse"; }
  public final String patientRotationRadiusName() { return "rP"; }
  /**
   * Two embedded newlines make this a three-line description for narrow display areas.
   */
  public final String patientRadiusDescription() { return "Rotationsradius des\nSchneidezahns um die\nScharnierachse des Patienten"; }
  public String aoeSymbol() { return "AOE"; }
  public final String aoePlaneLabel() { return "Axis-Orbitale-Ebene"; }
  public String showAoeLabel() { return "AOE zeigen"; }
  public final String showAoeTooltip() { return "Zeigt die Axis-Orbitale-Ebene"; }
  public String cePlaneSymbol() { return "CE"; }
  public final String camperPlaneTitle() { return "Camper'sche Ebene"; }
  public String showCeLabel() { return "CE zeigen"; }
  public final String showCeTooltip() { return "Zeigt die Camper'sche Ebene"; }
  public String fhSymbol() { return "FH"; }
  public final String frankfurterTitle() { return "Frankfurter Horizontale"; }
  public String showFhLabel() { return "FH zeigen"; }
  public final String showFhTooltip() { return "Zeigt die Frankfurter Horizontale"; }
  public String phSymbol() { return "PH"; }
  public final String patientHorizonTitle() { return "Patientenhorizontale"; }
  public String showPhLabel() { return "PH zeigen"; }
  public final String showPhTooltip() { return "Zeigt die Patientenhorizontale"; }
  public final String anteriorBiteThicknessLabel() { return "Vordere Registratsdicke"; }
  public final String thicknessSymbolD() { return "d"; }
  public final String thicknessVariantD() { return "d"; }
  public final String anteriorBiteThicknessName() { return "Vordere Registratsdicke"; }
  /**
   * Defaults to the final name method, so a subclass may supply different running text without
   * altering the name itself.
   */
  public String anteriorBiteThicknessText() { return anteriorBiteThicknessName(); }
  public final String incisalGuidanceAngleTitle() { return "Winkel der Frontzahnführung"; }
  public final String incisalGuidanceLabel() { return "Frontzahnführung"; }
  public final String incisalGuidanceSymbol() { return "FF"; }
  public final String incisalGuidanceShort() { return "FF"; }
  /**
   * Overridable, though it duplicates the final incisalGuidanceAngleTitle literal rather than
   * calling it.
   */
  public String incisalGuidanceAngleName() { return "Winkel der Frontzahnführung"; }
  public final String occlusalPlaneAngleLabel() { return "Winkel der Okklusionsebene"; }
  public final String occlusalPlaneAngleName() { return "Winkel der Okklusionsebene"; }
  public final String occlusalPlaneAngleSymbol() { return "WOE"; }
  public final String occlusalPlaneAngleShort() { return "WOE"; }
  /**
   * Same delegation pattern as anteriorBiteThicknessText: it defaults to the final name but can be
   * overridden.
   */
  public String occlusalPlaneAngleText() { return occlusalPlaneAngleName(); }
  public String balkwillSymbol() { return "BwW"; }
  public final String balkwillLabel() { return "Balkwill-Winkel"; }
  public String showBalkwillLabel() { return "BwW zeigen"; }
  public final String showBalkwillTooltip() { return "Zeigt den Balkwill-Winkel"; }
  public final String occlusalPlaneInclinationText() { return "Okklusionsebenen-Neigung"; }
  public final String occlusalPlaneTiltName() { return "Okklusionsebenen-Neigung"; }
  public final String occlusalPlaneTiltSymbol() { return "OEN"; }
  public final String occlusalPlaneTiltShort() { return "OEN"; }
  /**
   * Falls back to occlusalPlaneTiltName. Because that method is final, only overriding this method
   * changes the result.
   */
  public String occlusalPlaneTiltText() { return occlusalPlaneTiltName(); }
  public final String incisorPosteriorDistanceTitle() { return "Distanz Schneidezahn - Seitenzahn"; }
  public final String occlusalLengthLabel() { return "Okklusionslänge"; }
  public String occlusalLengthSymbol() { return "l"; }
  /**
   * Both this alias and occlusalLengthText below delegate to occlusalLengthSymbol. Overriding that
   * one method changes all three results at once.
   */
  public String occlusalLengthSymbolAlias() { return occlusalLengthSymbol(); }
  public String incisalToMolarDistanceName() { return "Distanz Schneidezahn - Seitenzahn"; }
  public String occlusalLengthText() { return occlusalLengthSymbol(); }
  public final String molarCuspInclinationLabel() { return "Molare Höckerneigung"; }
  public final String molarCuspInclinationName() { return "Molare Höckerneigung"; }
  public final String molarCuspSymbol() { return "HN"; }
  public final String molarCuspShort() { return "HN"; }
  /**
   * Defaults to the final molarCuspInclinationName, following the same overridable-text pattern
   * used for the other measures.
   */
  public String molarCuspText() { return molarCuspInclinationName(); }
  
  /**
   * Each rotation label has two lines, and its parenthesised letter matches the default
   * axisSymbolA or patientSymbolP. The label is a fixed literal and does not call those methods.
   */
  public final String articulatorRotationLabel() { return "Rotation um Scharnierachse\ndes Artikulators (A)"; }
  public final String patientRotationLabel() { return "Rotation um Scharnierachse\ndes Patienten (P)"; }
  public final String altFinerMovementHint() { return "ALT drücken für Feinbewegung..."; }
  /**
   * Three embedded newlines give a three-line hint; the trailing ellipsis signals an ongoing
   * action.
   */
  public final String condylarDeflectionHint() {
    return "Weiter schließen zur Anzeige\nder kondylären Auslenkung\ndurch den Vorkontakt...";
  }
  public final String condylarDeflectionActive() {
    return "Kondyläre Auslenkung aktiv.\nÖffne Unterkiefer um zu lösen...";
  }
  public final String molarOcclusionError() { return "Okklusionsfehler am Seitenzahn"; }
  public final String incisorOcclusionError() { return "Okklusionsfehler am Frontzahn"; }
  public final String patientCondylarDeflectionLabel() { return "Kiefergelenksauslenkung Patient";  }
  /**
   * Two more overridable empty hints, with the same purpose as emptyHint1 to emptyHint7.
   */
  public String emptyHint8() { return ""; }
  public String emptyHint9() { return ""; }
  /**
   * Ends in a space so that a numeric zoom value appended after it stays separated from the colon.
   */
  public String zoomFactorLabel() { return "Zoomfaktor: "; }
  public final String deltaDSymbol() { return "\u0394" + thicknessSymbolD(); }
  /**
   * Unlike deltaDSymbol, these two use fixed literals and are overridable.
   */
  public String deltaXSymbol() { return "\u0394x"; }
  public String deltaYSymbol() { return "\u0394y"; }
  public String showVectorFieldLabel() {
    return "Vektorfeld zeigen";
  }
  /**
   * Two literals joined by a newline form a two-line tooltip. The first line names the field, and
   * the second says when it applies.
   */
  public final String showVectorFieldTooltip() {
    return "Zeigt das Vektorfeld der Versatzbewegung\n" + 
    "während des erzwungenen Kieferschlusses des Patienten";
  }
}
