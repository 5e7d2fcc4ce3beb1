import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

// Signs and verifies project files: SHA256withRSA, keys as Base64 (private PKCS8, public X509),
// signatures as Base64, as LicenseManager verifies its licence.
final class SignatureUtil
{
  private SignatureUtil()
  {
  }
  
  // Signs the content; throws with the reason when the key is not a usable private key
  static String sign( String content, String privateKeyBase64 )
  {
    try
    {
      PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec( Base64.getDecoder().decode( privateKeyBase64 ) );
      Signature signature = Signature.getInstance( "SHA256withRSA" );
      signature.initSign( KeyFactory.getInstance( "RSA" ).generatePrivate( keySpec ) );
      signature.update( content.getBytes( "UTF-8" ) );
      return Base64.getEncoder().encodeToString( signature.sign() );
    }
    catch (Exception e)
    {
      throw new RuntimeException( "Couldn't sign the file! (" + e.getMessage() + ")" );
    }
  }
  
  // Whether the signature belongs to the content and the public key; false for anything unreadable
  static boolean verify( String content, String signatureBase64, String publicKeyBase64 )
  {
    if (content == null || content.isEmpty()) return false;
    try
    {
      X509EncodedKeySpec keySpec = new X509EncodedKeySpec( Base64.getDecoder().decode( publicKeyBase64 ) );
      Signature signature = Signature.getInstance( "SHA256withRSA" );
      signature.initVerify( KeyFactory.getInstance( "RSA" ).generatePublic( keySpec ) );
      signature.update( content.getBytes( "UTF-8" ) );
      return signature.verify( Base64.getDecoder().decode( signatureBase64 ) );
    }
    catch (Exception e)
    {
      return false;
    }
  }
}
