// -------- Start EnglishStrings
final class EnglishStrings extends DefaultStrings {	
	// -------- Fehlende Angaben in der Klasse DefaultStrings
  
	@Override
		public final int versionCode() { return 656183376; }
  
	@Override
		public final String copyrightNotice() { return "\u00A9 2017 Dr. Jan Muster     www.muster.example/lehre     Distribution only allowed according to purchased license."; }
  
	@Override
		public final String appName() { return "AxioSim"; }

	/**
	 * The two \n escapes break the message into three lines; it ends in a colon and carries no
	 * contact details itself.
	 */
	@Override
		public final String noLicenseMessage() { return "No license or license expired!\nIf you are interested in further use\nplease contact ACME:"; }

	/**
	 * Spaces appear as %20 percent-escapes, so callers receive the name already encoded; encoding
	 * it a second time would turn each % into %25.
	 */
	@Override
		public final String expiredLicenseFileName() { return "AxioSim%20license%20expired"; }
	// -------  Ende fehlende Angaben in der Klasse DefaultStrings
  
  
	// -------- Lizenzebenen
  
	@Override
		public final String codeWds() { return "WD"; }

	/**
	 * Like codeWds, each license-level code is a fixed two-letter upper-case tag; codeWds yields
	 * WD, not WDS.
	 */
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

	/**
	 * Returns three dashes rather than an empty string, so a missing product still shows up as
	 * visible text.
	 */
	@Override
		public final String productCodeNone() { return "---"; }

	/**
	 * Every product code here has the form AXS 1 plus one capital letter: U, L, E, S, C or T.
	 */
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
		public final String posteriorDirection() { return "POSTERIOR"; }
    
	/**
	 * Same text as anteriorTitle; direction names and titles are separate overrides, so changing
	 * one leaves the other as it is.
	 */
	@Override
		public final String anteriorDirection() { return "ANTERIOR"; }
    
	@Override
		public final String errorLabel() { return "ERROR"; }
	// -------  Ende Richtungsbezeichnungen -----------------
  
  
	// -------- Anzeigebezeichnungen für SvgOverlayView-Klassen

	@Override
		public final String collisionLabel() { return "! COLLISION !"; }
           
	/**
	 * Same wording as posteriorDirection, but returned by a distinct method.
	 */
	@Override
		public final String posteriorTitle() { return "POSTERIOR"; }

	@Override
		public final String tmjPositionLabel() { return "TMJ POSITION"; }

	/**
	 * Unlike deflectionLabel, which returns plain DISPLACEMENT, this warning variant is wrapped in
	 * exclamation marks, as collisionLabel is.
	 */
	@Override
		public final String dislocationLabel() { return "! DISPLACEMENT !"; }

	@Override
		public final String graphicDisclaimer() { return "Graphics symbolic only - not true to scale"; }

	@Override
		public final String anteriorTitle() { return "ANTERIOR"; }

	/**
	 * Identical to collisionLabel; both the label and the title yield ! COLLISION !.
	 */
	@Override
		public final String collisionTitle() { return "! COLLISION !"; }

	@Override
		public final String deflectionLabel() { return "DISPLACEMENT"; }

	/**
	 * The \n splits the message into two lines after the word patient's.
	 */
	@Override
		public final String combinedAxisErrorMessage() { return "Axis error: Angle and distance between patient's\nand articulator axis"; }

	/**
	 * Returns a relative path ending in a PDF file name, not a web address.
	 */
	@Override
		public final String privacyNoticePath() { return "sam/privacy-notice-sam-2018_de.pdf"; }
	// -------  Anzeigebezeichnungen für SvgOverlayView-Klassen
  
  
	// --------- Bezeichnungen, die von der Sprache abhängen -----------------
	// --- Zur besseren Übersicht nach Sachgebieten sortiert
  
	// --- Symbole und Bezeichnungen für Messgrößen
   
	@Override
		public final String zoomFactorLabel() { return ""; }
  
	@Override
		public final String deltaYSymbol() { return "\u0394y"; }
  
	@Override
		public final String deltaZSymbol() { return "\u0394z"; }
  
	@Override
		public final String occlusalLengthSymbolAlias() { return "OS"; }
  
	/**
	 * Built from occlusalLengthSymbolAlias rather than a literal: OS plus a space and an equals
	 * sign gives OS =.
	 */
	@Override
		public final String occlusalLengthText() { return occlusalLengthSymbolAlias() + " ="; }
  
	@Override
		public final String alphaLabel() { return ""; }
  
	@Override
		public final String axisAngleErrorMessage() { return ""; }
  
	@Override
		public final String setAngleFormat() { return ""; }
  
	@Override
		public final String defaultAxisErrorMessage() { return ""; }
  
	@Override
		public final String axisDistanceErrorMessage() { return ""; }
  
	@Override
		public final String axisSymbolA() { return ""; }
     
	@Override
		public final String articulatorAxisName() { return ""; }
  
	@Override
		public final String balkwillSymbol() { return "BW"; }
  
	/**
	 * Each show...Label method returns the same two letters as its symbol method: BW, AO, CE, FH
	 * and PH.
	 */
	@Override
		public final String showBalkwillLabel() { return "BW"; }
  
	@Override
		public final String patientAxisLabel() { return ""; }
  
	@Override
		public final String patientSymbolP() { return ""; }
  
	@Override
		public final String aoeSymbol() { return "AO"; }
  
	@Override
		public final String showAoeLabel() { return "AO"; }
  
	@Override
		public final String cePlaneSymbol() { return "CE"; }
  
	@Override
		public final String showCeLabel() { return "CE"; }
  
	@Override
		public final String fhSymbol() { return "FH"; }
  
	@Override
		public final String showFhLabel() { return "FH"; }
  
	@Override
		public final String phSymbol() { return "PH"; }
  
	@Override
		public final String showPhLabel() { return "PH"; }
  
	@Override
		public final String anteriorBiteThicknessText() { return ""; }
  
	@Override
		public final String molarCuspText() { return ""; }
  
	@Override
		public final String incisalToMolarDistanceName() { return ""; }
  
	@Override
		public final String occlusalLengthSymbol() { return ""; }
  
	@Override
		public final String incisalGuidanceAngleName() { return ""; }
  
	@Override
		public final String occlusalPlaneAngleText() { return ""; }
  
	@Override
		public final String occlusalPlaneTiltText() { return ""; }
  
  
	// --- Hint-Strings
    
	@Override
		public final String displayOptionsTitle() { return "DISPLAY"; }
    
	/**
	 * Pairs with displayOptionsTitle above as the hint text for the same display options.
	 */
	@Override
		public final String displayOptionsHint() { return "Various display options"; }
  
	// --------- Ende Bezeichnungen, die von der Sprache abhängen -------------  
  
  
	@Override
		public final String showVectorFieldLabel() { return "VF"; }  
};
// -------  Ende EnglishStrings
