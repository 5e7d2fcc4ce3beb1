import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import processing.core.PApplet;
import processing.data.JSONObject;

class ProjectFileTest
{
  @TempDir
  static Path folder;
  static DynaSimAxis app;

  @BeforeAll
  static void start() throws Exception
  {
    // Processing's Swing chooser is used instead of the native dialog, so answerDialog can find a
    // JFileChooser. It is restored after all tests.
    PApplet.useNativeSelect = false;
    app = Sketch.start(folder);
    TestLicense.install(app, folder, "REFERENT");
  }

  @AfterAll
  static void nativeDialogs()
  {
    PApplet.useNativeSelect = true;
  }

  static Object field(Object owner, String name) throws Exception
  {
    Field f = owner.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(owner);
  }

  // The message box's text once the next frame has shown it
  static String message() throws Exception
  {
    Sketch.frames(app, 1);
    // The message box's private text is read, not a label's text.
    return (String) field(app.messageBox, "text");
  }

  static ProjectStore store() throws Exception
  {
    return (ProjectStore) field(app, "projectStore");
  }

  static void clickButton(Element button)
  {
    BoundsRect bounds = ((ActionButtonBase) button.getClickTarget()).bounds;
    Sketch.click(app, bounds.getCenterX(), bounds.getCenterY());
  }

  // Answers Processing's file dialog with the given title as a user does: picks the file, or cancels with null, and waits for the message
  static String answerDialog(String title, File file, String expected) throws Exception
  {
    JFileChooser[] chooser = new JFileChooser[1];
    Sketch.waitFor(() -> {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle()))
          chooser[0] = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
      return chooser[0] != null;
    });
    // The chooser is changed on the Swing event thread.
    SwingUtilities.invokeLater(() -> {
      if (file == null) chooser[0].cancelSelection();
      else { chooser[0].setSelectedFile(file); chooser[0].approveSelection(); }
    });
    // message() throws a checked exception, which the lambda cannot pass on, so it is wrapped.
    Sketch.waitFor(() -> { try { return message().contains(expected); } catch (Exception e) { throw new AssertionError(e); } });
    return message();
  }

  // The open button's dialog refuses a file signed with another key than the project key, and reports a cancelled dialog
  @Test
  void openRefusesForeignSignature() throws Exception
  {
    Path file = folder.resolve("foreign.dsaset");
    String content = "{\"version\":2,\"ZoomSettings\":{\"zoomLevel\":3}}";
    // The file is signed with the licence test key, not with the project key.
    Files.writeString(file, TestLicense.sign(content) + "\n" + content + "\n");
    clickButton(app.openProjectButton);
    answerDialog("Select a file to load your settings from:", file.toFile(), "Something went wrong during loading!");
    // The zoom level stays 1, so nothing from the refused file (zoomLevel 3) was applied.
    assertEquals(1, app.zoomController.zoomLevel);
    clickButton(app.openProjectButton);
    answerDialog("Select a file to load your settings from:", null, "No file selected!");
  }

  // The save shortcut's dialog saves; signing with the placeholder key fails with its reason, leaving no file behind
  // and a file saved before as it was
  @Test
  void saveFailsWithoutTheMakersKey() throws Exception
  {
    Sketch.key(app, 's', 'S');
    String text = answerDialog("Select a file to save your settings to:", folder.resolve("situation").toFile(), "Couldn't sign the file!");
    assertTrue(text.contains("Something went wrong during saving!\nCouldn't sign the file!"), text);
    // Both the final name and its .temp sibling must be absent.
    assertFalse(Files.exists(folder.resolve("situation.dsaset.temp")));
    assertFalse(Files.exists(folder.resolve("situation.dsaset")));
    Path kept = Files.writeString(folder.resolve("kept.dsaset"), "saved before\n");
    // ofs_js is called directly on a file that exists. Its content must survive the failed
    // signing.
    app.ofs_js(kept.toFile());
    assertEquals("saved before\n", Files.readString(kept));
  }

  // Round trip with the test's own key: all persistables into the JSON, signed and verified, the scene changed, loaded back
  @Test
  void persistablesRestoreTheScene() throws Exception
  {
    JSONObject saved = new JSONObject();
    for (Object p : store().persistables) ((JsonPersistable) p).save(saved);
    // format(-1) gives compact one-line JSON, which is the form every comparison below uses.
    String content = saved.format(-1);
    String signature = SignatureUtil.sign(content, Base64.getEncoder().encodeToString(TestLicense.KEYS.getPrivate().getEncoded()));
    String publicKey = Base64.getEncoder().encodeToString(TestLicense.KEYS.getPublic().getEncoded());
    assertTrue(SignatureUtil.verify(content, signature, publicKey));
    // The tampered copy differs only if the content holds "zoomLevel":1. With any other zoom level
    // the replace does nothing and this check fails.
    assertFalse(SignatureUtil.verify(content.replace("zoomLevel\":1", "zoomLevel\":2"), signature, publicKey));

    JSONObject changed = JSONObject.parse(content);
    // Every top-level value must be an object, one part per persistable. Booleans are flipped,
    // ints get 1 added and other numbers are scaled by 0.9. Strings are left as they are.
    for (Object key : changed.keys())
    {
      JSONObject part = changed.getJSONObject((String) key);
      for (Object name : part.keys())
      {
        Object value = part.get((String) name);
        if (value instanceof Boolean) part.setBoolean((String) name, !(Boolean) value);
        else if (value instanceof Integer) part.setInt((String) name, (Integer) value + 1);
        else if (value instanceof Number) part.setFloat((String) name, 0.9f * ((Number) value).floatValue());
      }
    }
    for (Object p : store().persistables) ((JsonPersistable) p).load(changed);
    Sketch.frames(app, 2);
    JSONObject scene = new JSONObject();
    for (Object p : store().persistables) ((JsonPersistable) p).save(scene);
    // At least one changed value must have been taken on by the scene.
    assertNotEquals(content, scene.format(-1));

    for (Object p : store().persistables) ((JsonPersistable) p).load(app.parseJSONObject(content));
    Sketch.frames(app, 2);
    JSONObject restored = new JSONObject();
    for (Object p : store().persistables) ((JsonPersistable) p).save(restored);
    // The strings must match exactly, so key order and number formatting must survive a load and a
    // save.
    assertEquals(content, restored.format(-1));
  }

  // A licence level that doesn't allow editing allows neither saving nor the PDF export
  @Test
  void lowerLevelMayNotSaveOrExport() throws Exception
  {
    TestLicense.install(app, folder, "ANWENDER");
    Sketch.key(app, 's', 'S');
    Sketch.key(app, 'e', 'E');
    String text = message();
    String level = app.licenseManager.levelLabel(app.licenseManager.appContext);
    // The level is set back before asserting, so a failed assertion cannot leave later tests at
    // ANWENDER.
    TestLicense.install(app, folder, "REFERENT");
    assertTrue(text.contains("Your license (" + level + ") does not allow saving!"), text);
    assertTrue(text.contains("Your license (" + level + ") does not allow PDF generation!"), text);
  }

  // The export button writes the scene with its version label as a one-page PDF of the window's size into the program's folder
  @Test
  void exportWritesPdf() throws Exception
  {
    String home = System.getProperty("user.home");
    // user.home is pointed at the temp folder so the PDF lands there. The finally block restores
    // it even if the click throws.
    System.setProperty("user.home", folder.toString());
    try
    {
      clickButton(app.exportPdfButton);
    }
    finally
    {
      System.setProperty("user.home", home);
    }
    File[] pdfs = folder.resolve("AxioSim").toFile().listFiles((dir, name) -> name.matches("AxioSim_.*\\.pdf"));
    assertEquals(1, pdfs.length);
    PdfReader reader = new PdfReader(pdfs[0].getPath());
    assertEquals(1, reader.getNumberOfPages());
    // The page size is allowed 1 unit of tolerance against the window size.
    assertEquals(app.width, reader.getPageSize(1).getWidth(), 1);
    assertEquals(app.height, reader.getPageSize(1).getHeight(), 1);
    assertTrue(new PdfTextExtractor(reader).getTextFromPage(1).contains("v1.21.0"));
    reader.close();
  }
}
