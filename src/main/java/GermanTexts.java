/** Text fragments in German */
abstract class GermanTexts implements StringTable {
  public final String documentationUrl() { return "doc/index_de.html"; }
  
  public final String getFontSize() {
    return "Diese Nachricht wird in Kürze von selbst verschwinden.";
  }
  
  public final String loadSituationHint() {
    return "Klicken um die Situation aus einer Datei zu laden";
  }
  public final String exportLabel() {
    return "Klicken um die Situation als PDF zu exportieren";
  }
  public final String installLabel() {
    return "Klicken um eine neue Lizenz zu installieren";
  }
  public final String helpHint() {
    return "Klicken um die Hilfedatei und Herstellerinformationen zu öffnen";
  }
  public final String saveSituationHint() {
    return "Klicken um die Situation als Datei zu speichern";
  }
  public final String feedbackHint() {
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
  public final String detailZoomHint() {
    return "Klicken für Detail-Zoom";
  } 
  public final String overviewZoomHint() {
    return "Klicken für Übersichts-Zoom";
  } 
  public final String userLabel() {
    return "Anwender";
  }
  public final String institutionLabel() {
    return "Lehranstalt";
  }
  public final String participantLabel() {
    return "Kursteilnehmer";
  }
  public final String referentLabel() {
    return "Referent";
  }
  public final String studentLabel() {
    return "Student";
  }
  public final String testLabel() {
    return "TEST";
  }
  public final String deactivateFailed() {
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
  public final String selectLicenseFile() {
    return "Wähle eine Lizenzdatei:";
  }
  public final String switchEditionLabel() {
    return "Umschalten zu Edition:";
  }
  public String blankH() { return ""; }
  public String blankI() { return ""; }
  public String blankJ() { return ""; }
  public String blankK() { return ""; }
  public String blankL() { return ""; }
  public String blankM() { return ""; }
  public String blankN() { return ""; }
    
  public final String selectSettingsLoadFile() {
    return "Wählen Sie eine Datei zum Laden Ihrer Einstellungen:";
  }
  public final String selectSettingsSaveFile() {
    return "Wählen Sie eine Datei zum Speichern Ihrer Einstellungen:";
  }
  public final String saveFailed() {
    return "Beim Speichern ist etwas schief gelaufen!";
  }
  public final String loadFailed() {
    return "Beim Laden ist etwas schief gelaufen!";
  }
  public final String versionMismatch() {
    return "Alte Dateiversion.\nEinige Einstellungen wurden eventuell nicht richtig geladen!";
  }
  public final String noFileSelected() {
    return "Keine Datei gewählt!";
  }
  public final String versionLabel() {
    return "Version";
  }
  public final String mailLinkText() {
    return "Klicken um Ihr konfiguriertes Email-Programm zu öffnen.";
  }
  public final String noticeText() {
    return "Um eine Lizenzdatei zu installieren,\nDrücken Sie die Tastaturtaste [i].";
  }
  public final String unlicensedLabel() {
    return "Unlizenziert";
  }
  public String pointAAngleTitle() { return "α";}
  public final String alphaName() { return "alpha"; }
  public final String pointAAnglePrefix() { return "α ="; }
    
  public String tickFormat() {
    return "Setze Winkel auf %d°";
  }
  public String angleLineLabel() {
    return pointAAngleTooltip();
  }
  public String pointAAngleTooltip() {
    return "Achsenfehler: Winkel kinematische\n" +
      "Scharnierachse - Artikulatorachse";
  }
  public String subtitle() {
    return pointAAngleTooltip() + " und\n" +
      axisErrorDistanceText();
  }
  public final String title() {
    return "(Fehl-)position Achse";
  }
  public final String axisErrorDistanceLabel() {
    return "rA";
  }
  public String axisErrorDistanceText() {
    return "Achsenfehler: Distanz kinematische\n" +
      "Scharnierachse - Artikulatorachse";
  }
  public String getArcLabelA() {
    return "A"; 
  }
  public String getArcLabelB() {
    return "Artikulatorachse";
  }
  public final String pointALabel() {
    return "Artikulatorachse";
  }
  public final String tickLineLabel() {
    return "ALT drücken um nicht einzurasten";
  }
  public final String frontTeethContactLabel() {
    return "Inzisalkontakt";
  }
  public final String midRegistrateLabel() {
    return "Registratsmitte\nvorne";
  }
  public final String headerText() {
    return "Die Texteingabe ist hier sehr eingeschränkt. Längeres Feedback besser per Email an ";
  }
  public final String cancelLabel() {
    return "Schließen";
  }
  public final String cancelHint() {
    return "Klicken um den Dialog zu schließen";
  }
  public final String sendLabel() {
    return "Absenden";
  }
  public final String sendHint() {
    return "Klicken um das Feedback abzusenden";
  }
  public final String feedbackTitle() {
    return "Feedback";
  }
  public final String infoText() {
    return "Erzählen Sie uns was sie über AxioSim denken!";
  }
  public final String accentText() {
    return "Datenschutzerklärung";
  }
  public final String captionText() {
    return "Wir verarbeiten Ihre Daten gemäß unserer ";
  }
  public final String emptyFeedbackMessage() {
    return "Nichts eingegeben! Entweder Sterne ver- oder Text eingeben.";
  }
  public final String failureMessage() {
    return "Senden des Feedbacks fehlgeschlagen. Sind Sie mit dem Internet verbunden?";
  }
  public final String successMessage() {
    return "Feedback erfolgreich gesendet. Vielen Dank!";
  }
  public String pointPCircleTitle() { return "P"; }
  public String pointPCircleTooltip() { return "Patientenachse"; }
  public final String pointPLabel() { return "Patientenachse"; }
  public final String getLengthLabelB() { return "Patienten-Rotationsachse"; }
  public final String getLengthLabelA() { return "rP"; }
  public final String incisorRadiusRPHint() { return "Rotationsradius des\nSchneidezahns um die\nScharnierachse des Patienten"; }
  public String getPlaneStrokeA() { return "AOE"; }
  public final String getPlaneStrokeB() { return "Axis-Orbitale-Ebene"; }
  public String getPlaneAccentA() { return "AOE zeigen"; }
  public final String getPlaneAccentB() { return "Zeigt die Axis-Orbitale-Ebene"; }
  public String getCamperStrokeA() { return "CE"; }
  public final String getCamperStrokeB() { return "Camper'sche Ebene"; }
  public String getCamperAccentA() { return "CE zeigen"; }
  public final String getCamperAccentB() { return "Zeigt die Camper'sche Ebene"; }
  public String getFrankfStrokeA() { return "FH"; }
  public final String getFrankfStrokeB() { return "Frankfurter Horizontale"; }
  public String getFrankfAccentA() { return "FH zeigen"; }
  public final String getFrankfAccentB() { return "Zeigt die Frankfurter Horizontale"; }
  public String getPatientStrokeA() { return "PH"; }
  public final String getPatientStrokeB() { return "Patientenhorizontale"; }
  public String getPatientAccentA() { return "PH zeigen"; }
  public final String getPatientAccentB() { return "Zeigt die Patientenhorizontale"; }
  public final String registratePointLabel() { return "Vordere Registratsdicke"; }
  public final String upperLabel() { return "d"; }
  public final String registrateLengthLabel() { return "d"; }
  public final String lowerLabel() { return "Vordere Registratsdicke"; }
  public String registrateLengthTooltip() { return lowerLabel(); }
  public final String guideFont() { return "Winkel der Frontzahnführung"; }
  public final String bottomAngleTooltip() { return "Frontzahnführung"; }
  public final String bottomAngleLabel() { return "FF"; }
  public final String angleTitle() { return "FF"; }
  public String angleFont() { return "Winkel der Frontzahnführung"; }
  public final String rootFont() { return "Winkel der Okklusionsebene"; }
  public final String topAngleTooltip() { return "Winkel der Okklusionsebene"; }
  public final String topAngleLabel() { return "WOE"; }
  public final String rootTitle() { return "WOE"; }
  public String rootAngleFont() { return topAngleTooltip(); }
  public String bwa() { return "BwW"; }
  public final String balkwillTitle() { return "Balkwill-Winkel"; }
  public String onLabel() { return "BwW zeigen"; }
  public final String offLabel() { return "Zeigt den Balkwill-Winkel"; }
  public final String occlusalPlaneInclinationText() { return "Okklusionsebenen-Neigung"; }
  public final String getDegreeColorB() { return "Okklusionsebenen-Neigung"; }
  public final String getDegreeColorA() { return "OEN"; }
  public final String dcOpiName() { return "OEN"; }
  public String occlusalInclinationLabel() { return getDegreeColorB(); }
  public final String traceFont() { return "Distanz Schneidezahn - Seitenzahn"; }
  public final String lengthTooltip() { return "Okklusionslänge"; }
  public String lengthLabel() { return "l"; }
  public String labelText() { return lengthLabel(); }
  public String labelFont() { return "Distanz Schneidezahn - Seitenzahn"; }
  public String dimensionLabel() { return lengthLabel(); }
  public final String knobLabel() { return "Molare Höckerneigung"; }
  public final String sideAngleTooltip() { return "Molare Höckerneigung"; }
  public final String sideAngleLabel() { return "HN"; }
  public final String angleCaption() { return "HN"; }
  public String angleLabelHint() { return sideAngleTooltip(); }
  
  public final String topMarkerLabel() { return "Rotation um Scharnierachse\ndes Artikulators (A)"; }
  public final String bottomMarkerLabel() { return "Rotation um Scharnierachse\ndes Patienten (P)"; }
  public final String topLayerText() { return "ALT drücken für Feinbewegung..."; }
  public final String middleLayerText() {
    return "Weiter schließen zur Anzeige\nder kondylären Auslenkung\ndurch den Vorkontakt...";
  }
  public final String bottomLayerText() {
    return "Kondyläre Auslenkung aktiv.\nÖffne Unterkiefer um zu lösen...";
  }
  public final String sideToothErrorLabel() { return "Okklusionsfehler am Seitenzahn"; }
  public final String incisorErrorLabel() { return "Okklusionsfehler am Frontzahn"; }
  public final String arrowStyle() { return "Kiefergelenksauslenkung Patient";  }
  public String blankBN() { return ""; }
  public String blankBO() { return ""; }
  public String zoomFactorLabel() { return "Zoomfaktor: "; }
  public final String camperStyle() { return "\u0394" + upperLabel(); }
  public String deltaXName() { return "\u0394x"; }
  public String deltaYName() { return "\u0394y"; }
  public String checkedIcon() {
    return "Vektorfeld zeigen";
  }
  public final String uncheckedIcon() {
    return "Zeigt das Vektorfeld der Versatzbewegung\n" + 
    "während des erzwungenen Kieferschlusses des Patienten";
  }
}
