import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dialog;
import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.prefs.Preferences;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import processing.core.PApplet;

// Install a licence file, start with a stored licence, contact link, edition switch, licence display
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LicenseTest
{
  /**
   * The tests are ordered and share one app. Each one starts from the licence state the one before
   * it left.
   */
  @TempDir
  static Path folder;

  static DynaSimAxis app;
  static LicenseManager manager;

  @BeforeAll
  static void start() throws Exception
  {
    // No licence is installed here, so the first two tests run on the unlicensed program.
    app = Sketch.start(folder);
    manager = app.licenseManager;
  }

  static String message()
  {
    Sketch.frames(app, 1);
    return app.messageBox.label.text;
  }

  static Object field(Object owner, String name) throws Exception
  {
    Field f = owner.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(owner);
  }

  static String watermark() throws Exception
  {
    // The watermark text sits two private fields deep, so it is read through reflection at each
    // step.
    return (String) field(field(app.tiledArcLayer, "tiling"), "label");
  }

  // Hands a signed licence text to the program as a picked file, through Processing's callback of the file dialog
  static void pick(String content) throws Exception
  {
    Path file = folder.resolve("picked.dsalic");
    // The file layout is the signature on the first line and the content after it.
    Files.writeString(file, TestLicense.sign(content) + "\n" + content);
    // selectCallback invokes the method named "ofs_l" on app as the file dialog would, without
    // showing any dialog.
    PApplet.selectCallback(file.toFile(), "ofs_l", app);
    Sketch.frames(app, 2);
  }

  // Waits for the licence file dialog and closes it as its Cancel button does
  static void cancelDialog()
  {
    Dialog[] open = new Dialog[1];
    Sketch.waitFor(() -> {
      for (Window w : Window.getWindows())
        if (w instanceof Dialog d && d.isVisible() && "Select a license file:".equals(d.getTitle())) open[0] = d;
      return open[0] != null;
    });
    open[0].setVisible(false);
    Sketch.waitFor(() -> message().endsWith("No file selected!"));
  }

  // How often the link opener (stubs/xdg-open on the tests' PATH) was handed the URI
  static long opened(String uri)
  {
    // A missing log counts as 0, so the before and after comparison still works on the first run.
    try { return Files.readAllLines(Paths.get(System.getenv().getOrDefault("XDG_OPEN_LOG", "/tmp/xdg-open.log"))).stream().filter(uri::equals).count(); }
    catch (Exception e) { return 0; }
  }

  // The contact text of the no-licence screen hands the mail address to the mail program
  @Test
  @Order(1)
  void contactLinkOpensTheMailProgram()
  {
    String mail = "mailto:support@vendor.example?subject=AxioSim%20license%20expired";
    // The count is taken before the click, so earlier entries for the same URI in the log cannot
    // end the wait.
    long before = opened(mail);
    BoundsRect text = app.contextPanel.mailLink.bounds;
    Sketch.click(app, text.getCenterX(), text.getCenterY());
    Sketch.waitFor(() -> opened(mail) > before);
  }

  // Key [i] and the header button open the file dialog; cancelling it and picking a file not signed with the licence key change nothing
  @Test
  @Order(2)
  void licenseDialogCancelledOrWrongFile() throws Exception
  {
    // 73 is the key code of 'I'.
    Sketch.key(app, 'i', 73);
    cancelDialog();
    BoundsRect button = ((ButtonLike) app.installLicenseButton.getClickTarget()).bounds;
    Sketch.click(app, button.getCenterX(), button.getCenterY());
    cancelDialog();
    TestLicense.write(folder.resolve("picked.dsalic"), "REFERENT", LocalDate.now().plusYears(1), null);
    PApplet.selectCallback(folder.resolve("picked.dsalic").toFile(), "ofs_l", app);
    assertTrue(message().endsWith("The picked file has wrong format!"));
    // The refused file leaves the program in its unlicensed state.
    assertTrue(manager.isExpired());
  }

  // A valid licence is cached, the shipped licence file deactivated, and the scene rebuilt with the new edition and text
  @Test
  @Order(3)
  void installsALicenseFile() throws Exception
  {
    TestLicense.write(folder.resolve("license.dsalic"), "STUDENT", LocalDate.now().plusYears(1), null);
    // Writing the licence file alone changes nothing: the level stays TEST until the licence is
    // installed.
    assertEquals(UserRole.TEST, manager.effectiveLevel);
    TestLicense.install(app, folder, "REFERENT");
    Preferences cache = LicenseManager.preferences();
    // The text and its signature are cached under separate keys, and both are read back by
    // startLoading.
    assertEquals(manager.licenseText, cache.get("cachedLicense", ""));
    assertEquals(manager.licenseSignature, cache.get("cachedLicenseSignature", ""));
    // The shipped file is renamed rather than deleted, which is why usesLicenseFile is false
    // afterwards.
    assertTrue(Files.exists(folder.resolve("license.dsalic.deactivated")));
    assertFalse(manager.usesLicenseFile());
    assertFalse(manager.isExpired());
    assertEquals(UserRole.REFERENT, manager.currentLevel());
    assertNotNull(app.openProjectButton);
    assertEquals("License: Test Clinic", manager.getLicenseText());
    assertEquals("instructor", watermark());
  }

  // With a base level of REFERENT the edition buttons and digit keys switch the edition and rebuild the scene; a student licence may not
  @Test
  @Order(4)
  void switchesEdition() throws Exception
  {
    // Member 3 of the tool group is taken to be the student edition button, so the order of
    // members matters here.
    BoundsRect student = ((ScaleLabelTool) app.toolGroup.members.get(3)).label.bounds;
    Sketch.click(app, student.getCenterX(), student.getCenterY());
    Sketch.frames(app, 1);
    assertEquals(UserRole.STUDENT, manager.currentLevel());
    assertEquals("student", watermark());
    assertFalse(manager.isEditAllowed(true));
    Sketch.key(app, '1', '1');
    assertEquals(UserRole.LEHRANSTALT, manager.currentLevel());
    assertEquals("educational institution", watermark());
    // A student licence replaces the REFERENT base, so the digit key that follows must be refused.
    pick("{\"version\": \"1\", \"edition\": \"AXS 1S\", \"longText\": \"License: Student\", \"expiry\": \"" + LocalDate.now().plusDays(1) + "\"}");
    assertEquals(UserRole.STUDENT, manager.currentLevel());
    Sketch.key(app, '3', '3');
    assertTrue(message().endsWith("Your license (student) does not allow a change of edition!"));
    assertEquals(UserRole.STUDENT, manager.currentLevel());
  }

  // The colours of the watermark area left of the scene, under the value panels' right edge
  static long colours()
  {
    // The region covers columns from 23% to 35% of the width and rows below 88% of the height. At
    // 1000×800 that is columns 231–349 and rows 705 and below.
    app.loadPixels();
    return java.util.stream.IntStream.range(0, app.pixels.length)
        .filter(i -> i % app.width > 0.23f * app.width && i % app.width < 0.35f * app.width && i / app.width > 0.88f * app.height)
        .map(i -> app.pixels[i]).distinct().count();
  }

  // The info box shows the licence text with the label in the language in use; the watermark shows the short text; no pattern if disabled
  @Test
  @Order(5)
  void showsTheLicense() throws Exception
  {
    // More than one colour in the region means the background pattern is drawn.
    assertTrue(colours() > 1);
    // The language is switched before the pick, so the licence text comes back with the label in
    // the other language. It is switched back after, so later tests keep their language.
    manager.appContext.switchLanguage();
    pick("{\"version\": \"1\", \"edition\": \"REFERENT\", \"longText\": \"License: Praxis Test\", \"shortText\": \"Praxis\", "
        + "\"expiry\": \"" + LocalDate.now().plusDays(1) + "\", \"isBgPatternEnabled\": false}");
    assertEquals("Lizenz: Praxis Test", manager.getLicenseText());
    manager.appContext.switchLanguage();
    assertEquals("Praxis", watermark());
    // A single colour means the pattern is off, as the picked licence asks.
    assertEquals(1, colours());
  }

  static void call(String method, String... args) throws Exception
  {
    for (Method m : LicenseManager.class.getDeclaredMethods())
    {
      if (!m.getName().equals(method)) continue;
      m.setAccessible(true);
      // The arguments are passed as strings to every declared method with the given name.
      m.invoke(manager, (Object[]) args);
    }
  }

  // What the LicenseManager constructor does (its own lines), run again once the test's key is trusted: the constructor checks
  // with the vendor's key before any test can hand over its own; then the first frame builds the scene
  static void startLoading() throws Exception
  {
    call("resetLicense");
    if (manager.usesLicenseFile()) manager.loadLicense(manager.licenseFile());
    else call("applyLicense", LicenseManager.preferences().get("cachedLicense", ""), LicenseManager.preferences().get("cachedLicenseSignature", ""));
    manager.effectiveLevel = manager.level;
    app.firstFrame = true;
    Sketch.frames(app, 1);
  }

  // At start the licence file of the sketch folder (here in the legacy form), else the cached licence is read; an expired one leaves the program unlicensed
  @Test
  @Order(6)
  void startsWithAStoredLicense() throws Exception
  {
    // In the legacy form the licence is lines, not JSON. The German label is shown in the language
    // in use.
    String legacy = "ll\n" + LocalDate.now().plusDays(1) + "\nLizenz: Legacy Clinic\nBerlin";
    Files.writeString(folder.resolve("license.dsalic"), TestLicense.sign(legacy) + "\n" + legacy);
    startLoading();
    assertEquals(UserRole.REFERENT, manager.currentLevel());
    assertEquals("License: Legacy Clinic\nBerlin", manager.getLicenseText());
    assertFalse(manager.isExpired());
    // Once the file is gone, the next start falls back to the cached licence.
    Files.delete(folder.resolve("license.dsalic"));
    TestLicense.install(app, folder, "KURSTEILNEHMER");
    startLoading();
    assertEquals(UserRole.KURSTEILNEHMER, manager.currentLevel());
    assertFalse(manager.isExpired());
    // The expiry is one day back, so the licence is past its date.
    String expired = "{\"version\": \"1\", \"edition\": \"LH\", \"longText\": \"License: Old\", \"expiry\": \"" + LocalDate.now().minusDays(1) + "\"}";
    LicenseManager.preferences().put("cachedLicense", expired);
    LicenseManager.preferences().put("cachedLicenseSignature", TestLicense.sign(expired));
    startLoading();
    assertTrue(manager.isExpired());
  }
}
