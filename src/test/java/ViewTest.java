import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import processing.core.PApplet;
import processing.core.PVector;

// Help, language switch, scene reset, zoom, tooltip modes, hover tooltips, messages, window and focus
class ViewTest
{
  @TempDir
  static Path folder;

  static DynaSimAxis app;

  /**
   * One sketch serves every test, so each test that changes the language or edition switches it
   * back before it ends.
   */
  @BeforeAll
  static void start() throws Exception
  {
    app = Sketch.start(folder);
    TestLicense.install(app, folder, "REFERENT");
  }

  static void click(BoundsRect b)
  {
    Sketch.click(app, b.origin.x + b.width / 2, b.origin.y + b.height / 2);
    // Parks the mouse in the bottom-left corner so no hover state or tooltip stays on the clicked
    // button.
    Sketch.move(app, 2, app.height - 2);
    Sketch.frames(app, 2);
  }

  static BoundsRect bounds(Object button) throws Exception
  {
    // labelItem is private, so it is read by reflection.
    Field item = button.getClass().getDeclaredField("labelItem");
    item.setAccessible(true);
    return ((AxisLabelItem) item.get(button)).bounds;
  }

  // Pixels in the box colour of the tooltips
  static int tipPixels()
  {
    app.loadPixels();
    int n = 0;
    for (int p : app.pixels) if (p == 0xffffffb3) n++;
    return n;
  }

  // Pixels of a label's text colour in its box: the text is drawn on top of its bar
  static int inked(CursorMarker label)
  {
    int n = 0;
    for (int y = (int) label.bounds.origin.y; y < label.bounds.getBottom(); y++)
      for (int x = (int) label.bounds.origin.x; x < label.bounds.getRight(); x++)
        if (app.get(x, y) == label.textColor) n++;
    return n;
  }

  static int cursor()
  {
    return ((Component) app.getSurface().getNative()).getCursor().getType();
  }

  // The screen point nearest the top left where the widget takes the mouse
  static PVector find(Widget widget)
  {
    // Stepping by 2 pixels makes the point found up to a pixel off the widget's true top-left
    // edge.
    for (int y = 0; y < app.height; y += 2)
      for (int x = 0; x < app.width; x += 2)
        if (widget.contains(new PVector(x, y))) return new PVector(x, y);
    throw new AssertionError("not on screen");
  }

  // The URIs handed to the link opener (stubs/xdg-open on the tests' PATH, which logs them) during the action
  static String linked(Runnable action) throws Exception
  {
    Path log = Paths.get(System.getenv().getOrDefault("XDG_OPEN_LOG", "/tmp/xdg-open.log"));
    // Only bytes appended after this offset belong to the action.
    long before = Files.exists(log) ? Files.size(log) : 0;
    action.run();
    // The opener runs in its own process, so wait until the log grows.
    Sketch.waitFor(() -> log.toFile().length() > before);
    String all = new String(Files.readAllBytes(log));
    return all.substring((int) before).trim();
  }

  @Test
  void helpOpensTheDocumentOfTheLanguage() throws Exception
  {
    String uris = linked(() -> { try { click(bounds(app.infoButton)); } catch (Exception e) { throw new AssertionError(e); } });
    assertTrue(uris.matches("(?s).*file:\\S*/data/doc/index_en\\.html.*"), uris);
  }

  // The language button (StatusButton, also without a licence) turns every text German and back
  @Test
  void languageButtonSwitchesAllTexts() throws Exception
  {
    click(bounds(app.statusButton));
    assertEquals(Language.German, app.licenseManager.appContext.language());
    AngleLabel title = ((ShapeLayer) app.emptyLayer).titleLabel.label;
    assertEquals("ANZEIGE", title.text);
    assertTrue(inked(title) > 20);
    assertEquals("Lizenz: Test Clinic", app.licenseManager.getLicenseText());
    assertTrue(linked(() -> Sketch.key(app, 'H', 'H')).contains("/data/doc/index_de.html"));
    click(bounds(app.statusButton));
    assertEquals("DISPLAY", ((ShapeLayer) app.emptyLayer).titleLabel.label.text);
    assertEquals("License: Test Clinic", app.licenseManager.getLicenseText());
  }

  // The reset button (OptionsButton, licensed only) builds the scene anew with its first values
  @Test
  void resetButtonRestoresTheFirstValues() throws Exception
  {
    app.largeCircle.setRadius(90.0f);
    click(bounds(app.optionsButton));
    assertEquals(100.0f, app.largeCircle.getRadius(), 0.001f);
  }

  // Zoom in and out; zoom-in is refused below the allowed edition with a message that then goes
  @Test
  void zoomButtonsSetTheLevelAndTheSceneFollows() throws Exception
  {
    ZoomInButton in = (ZoomInButton) app.pairToolGroup.members.get(0);
    ZoomOutButton out = (ZoomOutButton) app.pairToolGroup.members.get(1);
    // Screen length of one unit in the overview; zoom level 2 must halve it, giving a ratio of
    // 0.5.
    float overview = app.occlusalPlane.handle.pointerTransform.mapLength(1.0f);
    click(in.zoomInControl.bounds);
    assertEquals(2, app.zoomController.zoomLevel);
    assertEquals(0.5f, app.occlusalPlane.handle.pointerTransform.mapLength(1.0f) / overview, 0.001f);
    click(out.zoomOutControl.bounds);
    assertEquals(1, app.zoomController.zoomLevel);

    // Member 2 of the tool group switches to the user edition, which may not zoom in.
    click(((ScaleLabelTool) app.toolGroup.members.get(2)).label.bounds);      // edition EU (user)
    assertEquals(UserRole.ANWENDER, app.licenseManager.currentLevel());
    in = (ZoomInButton) app.pairToolGroup.members.get(0);
    click(in.zoomInControl.bounds);
    assertEquals(1, app.zoomController.zoomLevel);
    assertTrue(app.messageBox.label.text.endsWith(String.format(app.licenseManager.appContext.strings().detailViewDenied(), "user")));
    assertEquals(0xffff0000, app.messageBox.label.textColor);
    // Waits past the roughly three seconds the message stays, then draws one frame so the cleared
    // text is shown.
    Thread.sleep(3100);
    Sketch.frames(app, 1);
    assertEquals("", app.messageBox.label.text);
    // Back to REFERENT so later tests still run with the licensed screen.
    click(((ScaleLabelTool) app.toolGroup.members.get(1)).label.bounds);
    assertEquals(UserRole.REFERENT, app.licenseManager.currentLevel());
  }

  // The mode buttons choose which tooltips show; a hovered handle shows its tip after a while
  @Test
  void modeButtonsChooseTheTooltips() throws Exception
  {
    LeftModeButton all = (LeftModeButton) app.sideToolGroup.members.get(0);
    CenterModeButton hovered = (CenterModeButton) app.sideToolGroup.members.get(1);
    RightModeButton none = (RightModeButton) app.sideToolGroup.members.get(2);
    // The mouse is parked away from every handle so no hover tooltip counts.
    Sketch.move(app, 2, app.height - 2);
    Sketch.frames(app, 1);
    assertEquals(0, tipPixels());
    click(all.control.bounds);
    assertTrue(all.control.labelBox.isSelected());
    assertTrue(tipPixels() > 1000);
    PVector handle = find(app.occlusalPlane.handle);
    click(none.control.bounds);
    Sketch.move(app, handle.x, handle.y);
    assertEquals(PApplet.HAND, cursor());
    // Longer than the hover delay: in "none" mode no tip may show even then.
    Thread.sleep(800);
    Sketch.frames(app, 2);
    assertEquals(0, tipPixels());
    click(hovered.control.bounds);
    assertEquals(0, tipPixels());
    Sketch.move(app, handle.x, handle.y);
    Sketch.frames(app, 1);
    // Right after hovering no tip shows yet; it appears only after the delay.
    assertEquals(0, tipPixels());
    Thread.sleep(800);
    Sketch.frames(app, 1);
    assertTrue(tipPixels() > 100);
    BoundsRect field = ((LengthElement) app.largeCircle).valueField.inputBox.bounds;
    Sketch.move(app, field.getCenterX(), field.getCenterY());
    assertEquals(PApplet.TEXT, cursor());
  }

  // The fonts follow the window size; losing the focus releases hover and press
  @Test
  void windowSizeAndFocus() throws Exception
  {
    int size = DynaSimAxis.defaultTextSize;
    app.getSurface().setSize(800, 600);
    // setSize takes effect asynchronously, so keep drawing frames until the new width arrives.
    Sketch.waitFor(() -> { Sketch.frames(app, 1); return app.width == 800; });
    assertTrue(DynaSimAxis.defaultTextSize < size);
    app.getSurface().setSize(1200, 900);
    Sketch.waitFor(() -> { Sketch.frames(app, 1); return app.width == 1200; });
    // Going back to 1200×900 must restore the original text size.
    assertEquals(size, DynaSimAxis.defaultTextSize);

    PVector handle = find(app.occlusalPlane.handle);
    Sketch.move(app, handle.x, handle.y);
    app.mousePressed();
    assertTrue(app.occlusalPlane.handle.pressed.enabled);
    app.focused = false;
    // One frame drawn without focus must release the press and the hover; focus is then restored
    // for later tests.
    Sketch.frames(app, 1);
    app.focused = true;
    assertFalse(app.occlusalPlane.handle.pressed.enabled);
    assertFalse(app.occlusalPlane.handle.isHovered());
    assertEquals(PApplet.ARROW, cursor());
  }
}
