/*
 * Checks an RSA-signed license and supplies the program's license level and text. The constructor
 * decodes the embedded key, resets the license fields, then applies license.dsalic from the sketch
 * folder if it is readable, and otherwise the license cached in user Preferences. applyLicense
 * accepts content only if its SHA256withRSA signature verifies, then parses it as JSON or, if that
 * throws, as plain lines. Level checks go through currentLevel, and isExpired and getLicenseText
 * re-verify the stored content and signature.
 */
import java.io.File;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.List;
import java.util.prefs.Preferences;

import processing.data.JSONObject;

//-------- Start der Klasse LicenseManager ---------------------------
final class LicenseManager {
  /**
   * Decoded in the constructor as an X.509 RSA public key; its first six characters, lower-cased,
   * also name the Preferences node.
   */
  private static final String MASTER_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDI7wWq41XtKFTQuMm6oNoqHhfazZlYfZ4XKyBP+pYHJhualXtxD9kjCmCGLdbBrQZi+LxPRFrFRtgx9H9FdoIbriaePPR9tfwpsyxiKz/1teyXofYlQIt48Cyj/GYiCAz2GgbsvPXaH///UC3/48RnazqyNzD2c8YFKrDABuk76QIDAQAB";

  final AppContext appContext;
  private final MessageBox messages;

  /**
   * Null when decoding failed; verifySignature then rejects every license, because initVerify
   * throws on a null key and the exception is caught.
   */
  private final PublicKey publicKey;
  String licenseText, licenseSignature;  

  UserRole level;
  private LocalDate expiry;  

  boolean backgroundEnabled;
  private String text;
  String shortText;
  /**
   * Package-visible and may differ from level; currentLevel uses it only while level itself passes
   * isBaseLevelAllowed.
   */
  UserRole effectiveLevel;
    
  private int checkCounter = 0;
  private boolean wasValid = false;
  final DynaSimAxis app;

  public LicenseManager( DynaSimAxis axis, AppContext itsSettings, MessageBox itsMessages ) {
    this.app = axis;
    appContext = itsSettings;
    // messages must be set before the key is decoded, since the catch below calls showMessage;
    // resetLicense likewise needs appContext.
    messages = itsMessages;

    PublicKey tempKey;
    try {
      byte[] publicBytes = Base64.getDecoder().decode( MASTER_PUBLIC_KEY );
      X509EncodedKeySpec keySpec = new X509EncodedKeySpec( publicBytes );
      KeyFactory keyFactory = KeyFactory.getInstance( "RSA" );
      tempKey = keyFactory.generatePublic( keySpec );
    } catch ( Exception e ) {
      showMessage( appContext.strings().licensingError() );
      tempKey = null;
    }
    publicKey = tempKey;

    resetLicense();

    // A readable file takes precedence: the Preferences cache is then not read, even if the file
    // fails to verify.
    if ( usesLicenseFile() ) {
      loadLicense( licenseFile() );
    } else {     
      Preferences preferences = preferences();
      applyLicense( preferences.get( "cachedLicense", "" ), preferences.get( "cachedLicenseSignature", "" ) );
    }

    // applyLicense sets effectiveLevel only on success, so this line also covers a failed load,
    // leaving the reset TEST level.
    effectiveLevel = level;
  }
  
  public final boolean usesLicenseFile() {
	File file = licenseFile();
	if ( file.exists() && file.canRead() ) return true;
    else return false;
  }
   
  final File licenseFile() { return new File( app.sketchPath( "license.dsalic" ) ); }
  
  private boolean verifyStoredLicense() {
	if ( publicKey != null ) {
      checkCounter++;
      // Example: calls 1 to 9999 only verify; call 10000 resets the fields and re-applies the
      // stored pair, re-deriving level and expiry from it.
      if ( (checkCounter % 10000) == 0 ) {
        resetLicense();
        applyLicense( licenseText, licenseSignature );
      }
      try {
    	if ( verifySignature( licenseText, licenseSignature, publicKey ) ) {
          wasValid = true;
          return true;
		}
      } catch ( Exception e ) { }
	}
	// Reached on any failure; coming from a valid state, it sets app.firstFrame once.
	if ( wasValid ) {
	  app.firstFrame = true;
      wasValid = false;
	}
	return false;
  }

  // -------- Ist die Lizenz abgelaufen? Richtet sich nur nach Gültigkeit und Ablaufdatum.
  public final boolean isExpired() {
    // Once the date has passed, the signature is not checked and checkCounter does not advance. On
    // the expiry day itself isBefore is false, so that day still counts as valid.
    return expiry.isBefore( LocalDate.now() ) || !verifyStoredLicense();
  }


  // -------- Ist der globale Funktionszugriff erlaubt? Richtet sich nach der Lizenzebene.
  public final boolean isFeatureEnabled() {
    switch ( currentLevel() ) {
      case WDS:
      case LEHRANSTALT:
      case REFERENT:
        return true;
      default:
        showMessage( String.format( appContext.strings().keyboardInputDenied(), levelLabel( appContext ) ) );
        return false;
    }
  }


  // -------- Ist eine Bearbeitung der Anzeigen erlaubt? Richtet sich nach Gültigkeit, Ablaufdatum und Lizenzebene.
  public final boolean isEditAllowed( boolean quiet ) {
    // An expired license returns false without any message, even when quiet is false.
    if ( isExpired() ) return false;
    switch ( currentLevel() ) {
      case WDS:
      case LEHRANSTALT:
      case REFERENT:
        return true;
      default:
        if ( !quiet ) showMessage( String.format( appContext.strings().detailViewDenied(), levelLabel( appContext ) ) );
        return false;
    }
  }


  // -------- Ist die Basis-Lizenzebene ausreichend?
  public final boolean isBaseLevelAllowed( boolean quiet ) {
    switch ( level ) {
      case WDS:
      case LEHRANSTALT:
      case REFERENT:
        return true;
      default:
        if ( !quiet ) showMessage( String.format( appContext.strings().editionChangeDenied(), levelLabel( appContext ) ) );
        return false;
    }
  }


  // -------- Aktuelle Lizenzebene: die wirksame Ebene, falls die Basisebene ausreicht, sonst die Basisebene.
  public final UserRole currentLevel() {
    // Queried quietly, so no message appears. Example: level LEHRANSTALT with effectiveLevel TEST
    // gives TEST; level TEST with effectiveLevel WDS gives TEST.
    return isBaseLevelAllowed( true ) ? effectiveLevel : level;
  }

  
  final public String levelLabel( AppContext d ) { return currentLevel().label( d ); }

    
  final public String getLicenseText() {
	if ( verifyStoredLicense() ) return localizeLicenseLabel( text );
	else return appContext.strings().unlicensedLabel();
  }


  /**
   * \A anchors the match at the start of the text, allowing optional spaces and either case of the
   * first letter. Example in English: '  lizenz : X' becomes 'License: X'; later occurrences, and
   * other languages, stay unchanged.
   */
  final private String localizeLicenseLabel( String s ) {
    return appContext.language() == Language.English ?  // Label ist entweder English
      s.replaceAll( "\\A *(L|l)izenz *:", "License:" ) :
      appContext.language() == Language.German ?             // oder German
      s.replaceAll( "\\A *(L|l)icense *:", "Lizenz:" ) :
      s;                                                             // oder es bleibt unverändert
  }

  
  final void loadLicense( File file ) {
    List<String> fileContent; 
    try {
      // readAllLines drops line terminators, so a trailing newline is lost; the signature must
      // cover the remaining lines rejoined with \n, so a file of SIG, a, b gives content a\nb.
      fileContent = Files.readAllLines( file.toPath() );
    } catch ( Exception e ) {
      showMessage( appContext.strings().licenseReadError() ); 
      return;
    } 
    if ( fileContent.size() > 0 ) {
      String signature = fileContent.get( 0 );
      fileContent.remove( 0 );
      applyLicense( String.join( "\n", fileContent ), signature );
    } else showMessage( appContext.strings().wrongFileFormatError() );
  }


  // -------- Lizenzeinträge auf Standardwerte zurücksetzen
  final private void resetLicense() {
    // licenseText, licenseSignature and effectiveLevel stay untouched, so the periodic re-apply
    // keeps the selected edition.
    level = UserRole.TEST;
    expiry = LocalDate.MIN;
    backgroundEnabled = true;
    text = appContext.strings().unlicensedLabel();
    shortText = null;
  }


  private void applyLicense( String content, String licenseSignature ) {
    if ( !verifySignature( content, licenseSignature, publicKey ) ) {
      showMessage( appContext.strings().wrongFileFormatError() );
      return;
    }
    boolean success;
    try {                                                            // Ist die Lizenz ein JSON-Objekt?
      // Any RuntimeException raised while building or reading the JSON falls back to the line
      // format; a false return does not fall back.
      success = parseLicenseJson( app.parseJSONObject( content ) );
    } catch ( RuntimeException e ) {                              
      success = parseLegacyLicense( content );
    }
    if ( !success ) {
      showMessage( appContext.strings().wrongFileFormatError() );
      return;
    }      
    text = localizeLicenseLabel( text );
    // A license equal to the last one applied keeps the user's effectiveLevel; the first license
    // always differs, since licenseText starts out null.
    if ( !content.equals( licenseText ) ) effectiveLevel = level;  // Neue Lizenz: deren Edition wird wirksam
    licenseText = content;
    this.licenseSignature = licenseSignature;
  }


  /**
   * Line format: the level, then an ISO date, then text lines rejoined with \n. Fewer than three
   * lines or a bad date leave the fields unchanged.
   */
  private boolean parseLegacyLicense( String content ) {
    String[] m = content.split( "\n" );
    if ( m.length < 3 ) return false;    
    try {
      expiry = LocalDate.parse( m[1], DateTimeFormatter.ISO_LOCAL_DATE );
    } catch ( Exception e ) {         
      return false;
    }                                
    level = UserRole.parse( m[0] );
    text = m[2];
    for ( int i = 3; i < m.length; ++i ) text += "\n" + m[i];
    shortText = null; 
    backgroundEnabled = true;
    return true;
  }


  private boolean parseLicenseJson( JSONObject lic ) {
    String version, userGroup, longText, shortText, expiry;
    version = lic.getString( "version", null );
    userGroup = lic.getString( "edition", null );
    longText = lic.getString( "longText", null );
    shortText = lic.getString( "shortText", null );
    expiry = lic.getString( "expiry", null );
    // version, edition, longText and expiry are required; version is only checked for presence,
    // shortText may be missing and becomes null, and isBgPatternEnabled defaults to true.
    if ( version == null || userGroup == null || longText == null || expiry == null ) {
      return false;
    } else {
      try {
        this.expiry = LocalDate.parse( expiry, DateTimeFormatter.ISO_LOCAL_DATE );
      } catch ( Exception e ) {
        return false;
      }
      this.level = UserRole.parse( userGroup );
      this.backgroundEnabled = lic.getBoolean( "isBgPatternEnabled", true );
      this.text = longText;
      this.shortText = shortText;
      return true;
    }
  }

  
  public static Preferences preferences() { 
    return Preferences.userRoot().node( "license_" + MASTER_PUBLIC_KEY.substring( 0, 6 ).toLowerCase() );
  }


  final public void showMessage( String s ) {
    messages.appendError( s );
  }

    
  private static boolean verifySignature( String message, String licenseSignature, PublicKey publicKey ) {
    // Null or empty content is rejected outright; any failure, such as bad Base64, a null
    // signature or a null key, returns false instead of throwing.
    if ( message == null || message.isEmpty() ) return false;
    try {
      Signature signature = Signature.getInstance( "SHA256withRSA" );
      signature.initVerify( publicKey );
      signature.update( message.getBytes( "UTF-8" ) );
      return signature.verify( Base64.getDecoder().decode( licenseSignature ) );
    } catch ( Exception e ) {
      return false;
    }
  }
};
//-------- Ende der Klasse LicenseManager ---------------------------
