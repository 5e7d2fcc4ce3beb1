final class GermanStrings extends GermanTexts {	
	// -------- Fehlende Angaben in der Klasse DefaultStrings
  
	@Override
		public final int integrityHash() { return -801308605; }
  
	@Override
		public final String integrityText() { return "\u00A9 2017 Dr. Jan Muster     www.muster.example/lehre     Weitergabe nur gemäß der erworbenen Lizenz"; }
  
	@Override
		public final String appTitle() { return "AxioSim"; }

	@Override
		public final String contactText() { return "Keine Lizenz oder Lizenz abgelaufen!\nWenn Sie an einer weiteren Nutzung interessiert sind\nkontaktieren Sie bitte ACME:"; }

	@Override
		public final String mailSubject() { return "AxioSim-Lizenz%20abgelaufen"; }
	// -------  Ende fehlende Angaben in der Klasse DefaultStrings
  
  
	// -------- Lizenzebenen

	@Override
		public final String codeWds() { return "WD"; }

	@Override
		public final String codeLehranstalt() { return "LH"; }

	@Override
		public final String codeLl() { return "LL"; }

	@Override
		public final String codeEu() { return "EU"; }

	@Override
		public final String codeSt() { return "ST"; }

	@Override
		public final String codePl() { return "PL"; }

	@Override
		public final String codeTl() { return "TL"; }

	@Override
		public final String productCodeNone() { return "---"; }

	@Override
		public final String productCode1U() { return "AXS 1U"; }

	@Override
		public final String productCode1L() { return "AXS 1L"; }

	@Override
		public final String productCode1E() { return "AXS 1E"; }

	@Override
		public final String productCode1S() { return "AXS 1S"; }

	@Override
		public final String productCode1C() { return "AXS 1C"; }

	@Override
		public final String productCode1T() { return "AXS 1T"; }
	// -------  Ende Lizenzebenen


	// -------- Richtungsbezeichnungen ----------------------
            
	@Override
		public final String primaryFont() { return "POSTERIOR"; }
              
	@Override
		public final String secondaryFont() { return "ANTERIOR"; }
              
	@Override
		public final String valueFont() { return "FEHLER"; }
	// -------  Ende Richtungsbezeichnungen -----------------
  
  
	// -------- Anzeigebezeichnungen für SvgOverlayView-Klassen
   
	@Override
		public final String axisCaption() { return "POSTERIOR"; }

	@Override
		public final String markerCaption() { return "! KOLLISION !"; }

	@Override
		public final String labelStyle() { return "TMJ POSITION"; }

	@Override
		public final String gridStyle() { return "! DISLOKATION !"; }

	@Override
		public final String cursorStyle() { return "Grafik nur symbolisch - nicht maßstabsgetreu"; }

	@Override
		public final String planeStyle() { return "ANTERIOR"; }

	@Override
		public final String frankfortStyle() { return "! KOLLISION !"; }

	@Override
		public final String deflectionLabel() { return "AUSLENKUNG"; }

	@Override
		public final String zoomFactorLabel() { return ""; }

	@Override
		public final String deltaYName() { return "\u0394y"; }

	@Override
		public final String deltaZSymbol() { return "\u0394z"; }

	@Override
		public final String subtitle() { return "Achsenfehler: Winkel und Distanz kinematische\nScharnierachse - Artikulatorachse"; }

	@Override
		public final String imageData() { return "sam/privacy-notice-sam-2018_de.pdf"; }

	@Override
		public final String labelText() { return "OL"; }

	@Override
		public final String dimensionLabel() { return labelText() + " ="; }

	@Override
		public final String pointAAngleTitle() { return ""; }

	@Override
		public final String pointAAngleTooltip() { return ""; }

	@Override
		public final String tickFormat() { return ""; }

	@Override
		public final String angleLineLabel() { return ""; }

	@Override
		public final String axisErrorDistanceText() { return ""; }

	@Override
		public final String getArcLabelA() { return ""; }

	@Override
		public final String getArcLabelB() { return ""; }

	@Override
		public final String bwa() { return "BW"; }

	@Override
		public final String onLabel() { return "BW"; }

	@Override
		public final String pointPCircleTooltip() { return ""; }

	@Override
		public final String pointPCircleTitle() { return ""; }

	@Override
		public final String getPlaneStrokeA() { return "AO"; }

	@Override
		public final String getPlaneAccentA() { return "AO"; }

	@Override
		public final String getCamperStrokeA() { return "CE"; }

	@Override
		public final String getCamperAccentA() { return "CE"; }

	@Override
		public final String getFrankfStrokeA() { return "FH"; }

	@Override
		public final String getFrankfAccentA() { return "FH"; }

	@Override
		public final String getPatientStrokeA() { return "PH"; }

	@Override
		public final String getPatientAccentA() { return "PH"; }

	@Override
		public final String registrateLengthTooltip() { return ""; }

	@Override
		public final String angleLabelHint() { return ""; }

	@Override
		public final String labelFont() { return ""; }

	@Override
		public final String angleFont() { return ""; }

	@Override
		public final String rootAngleFont() { return ""; }

	@Override
		public final String lengthLabel() { return ""; }

	@Override
		public final String occlusalInclinationLabel() { return ""; }

	@Override
		public final String titleText() { return "ANZEIGE"; }

	@Override
		public final String subtitleText() { return "Verschiedene Anzeigeoptionen"; }

	@Override
		public final String checkedIcon() { return "VF"; }

};
