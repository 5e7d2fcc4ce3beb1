import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.LocalDate;
import java.util.Base64;

// Test helper, the only way behind the licence check: a key pair made by the test, whose public key is handed
// to the LicenseManager in place of the vendor's, and licence files signed with it.
final class TestLicense
{
  /**
   * One key pair for the whole run; generating it once keeps the tests fast.
   */
  static final KeyPair KEYS = keys();

  private static KeyPair keys()
  {
    try
    {
      KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
      // 1024 bits is enough for signatures that only need to match in tests.
      generator.initialize(1024);
      return generator.generateKeyPair();
    }
    catch (Exception e)
    {
      throw new AssertionError(e);
    }
  }

  // Makes the manager accept licences signed with the test's key
  static void trust(LicenseManager manager) throws Exception
  {
    // publicKey is private, so it is replaced by reflection; this must happen before any licence
    // is loaded.
    Field key = LicenseManager.class.getDeclaredField("publicKey");
    key.setAccessible(true);
    key.set(manager, KEYS.getPublic());
  }

  static String sign(String content) throws Exception
  {
    Signature signature = Signature.getInstance("SHA256withRSA");
    signature.initSign(KEYS.getPrivate());
    signature.update(content.getBytes(StandardCharsets.UTF_8));
    return Base64.getEncoder().encodeToString(signature.sign());
  }

  // A JSON licence file of the given edition, signed with the test's key
  static File write(Path file, String edition, LocalDate expiry, String shortText) throws Exception
  {
    // This exact string is what gets signed, so any change to its spacing or order invalidates the
    // signature; shortText is left out when null.
    String content = "{\"version\": \"1\", \"edition\": \"" + edition + "\", \"longText\": \"License: Test Clinic\", "
        + (shortText == null ? "" : "\"shortText\": \"" + shortText + "\", ")
        + "\"expiry\": \"" + expiry + "\", \"isBgPatternEnabled\": true}";
    // File layout: the Base64 signature on the first line, the signed JSON after the newline.
    Files.write(file, (sign(content) + "\n" + content).getBytes(StandardCharsets.UTF_8));
    return file.toFile();
  }

  // Installs a licence of the edition through the install dialog's callback and draws the rebuilt scene
  static void install(DynaSimAxis app, Path folder, String edition) throws Exception
  {
    trust(app.licenseManager);
    // Expires a year from today, so the licence is valid whenever the test runs.
    app.ofs_l(write(folder.resolve(edition + ".dsalic"), edition, LocalDate.now().plusYears(1), null));
    Sketch.frames(app, 2);
  }
}
