import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import processing.data.JSONObject;

// The display checkboxes (reference planes, Balkwill angle, vector field) behind the licence
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DisplayTest
{
  /**
   * Static, so all ordered tests share one app and folder, and state carries over from test to
   * test.
   */
  @TempDir
  static Path folder;

  static DynaSimAxis app;

  @BeforeAll
  static void start() throws Exception
  {
    app = Sketch.start(folder);
    // REFERENT may show the vector field; test 5 switches to ANWENDER last, so that the earlier
    // tests keep this licence.
    TestLicense.install(app, folder, "REFERENT");
  }

  // The scene's pixels (left of the display panel, above the message line) with the pointer resting below the boxes
  static int[] scene(CheckboxTool box)
  {
    // The pointer rests low, below the boxes, so hover effects do not change the compared pixels.
    Sketch.move(app, box.body.bounds.getCenterX(), 0.95f * app.height);
    Sketch.frames(app, 1);
    app.loadPixels();
    // Example: a box at x=820 in a 1000-pixel-high window gives a 800 by 700 region.
    int w = Math.round(box.body.bounds.origin.x) - 20, h = Math.round(0.7f * app.height);
    int[] px = new int[w * h];
    for (int y = 0; y < h; y++)
    {
      // Copied row by row, because the window's pixel array is app.width wide.
      System.arraycopy(app.pixels, y * app.width, px, y * w, w);
    }
    return px;
  }

  static int changed(int[] a, int[] b)
  {
    int n = 0;
    // Both arrays come from scene with the same box, so their lengths match.
    for (int i = 0; i < a.length; i++) n += a[i] != b[i] ? 1 : 0;
    return n;
  }

  // Clicks the box and tells how many scene pixels changed
  static int click(CheckboxTool box, boolean visible)
  {
    int[] before = scene(box);
    Sketch.click(app, box.body.bounds.getCenterX(), box.body.bounds.origin.y + box.body.bounds.height / 2);
    assertEquals(visible, box.isVisible());
    return changed(before, scene(box));
  }

  // What the project file's save and load do with the persistables
  static Iterable<?> persistables() throws Exception
  {
    java.lang.reflect.Field f = DynaSimAxis.class.getDeclaredField("projectStore");
    f.setAccessible(true);
    return ((ProjectStore) f.get(app)).persistables;
  }

  static void load(String json) throws Exception
  {
    for (Object p : persistables()) ((JsonPersistable) p).load(JSONObject.parse(json));
    Sketch.frames(app, 1);
  }

  // Each plane's checkbox shows its line and label between its two points of the head, a second click hides it
  @Test
  @Order(1)
  void planesShowAndHide()
  {
    for (Object p : app.planeElements)
    {
      PlaneElement plane = (PlaneElement) p;
      // More than 100 changed pixels counts as the line and label appearing or vanishing.
      assertTrue(click(plane, true) > 100);
      assertTrue(plane.marker.bounds.width > 0);
      assertTrue(click(plane, false) > 100);
    }
    // the Frankfurt horizontal runs level from the ear's top to the orbitale
    PlaneElement frankfurt = (PlaneElement) app.planeElements.get(1);
    assertEquals(frankfurt.getStart().y, frankfurt.getEnd().y, 0.01f);
  }

  // The Balkwill checkbox shows the arc and the label with the angle between the occlusal plane and the root
  @Test
  @Order(2)
  void balkwillAngleShowsAndHides()
  {
    BalkwillAngleLayer balkwill = app.balkwillLayer;
    assertTrue(click(balkwill, true) > 100);
    assertEquals("BW: " + Math.round(Math.toDegrees(app.frontTopRootTool.rootAngle - app.occlusalPlane.angle)) + " °", balkwill.angleLabel.text);
    assertTrue(click(balkwill, false) > 100);
  }

  // The vector field shows only with the jaw closed about P; a second click hides it
  @Test
  @Order(3)
  void vectorFieldShowsWithTheJawClosedAboutP() throws Exception
  {
    DisplacePointVisual field = app.displacePointVisual;
    // With the jaw not yet closed about P, ticking the box changes no scene pixel.
    assertEquals(0, click(field, true));
    // Every persistable reads the same JSON; keys that are absent leave their element as it is.
    load("{\"AnimationState\":{\"jawState\":4},\"TooFrontBot\":{\"openRatio\":0,\"isDisplaced\":false}}");
    int[] dots = scene(field);
    load("{\"TooFrontBot\":{\"isDisplaced\":true}}");
    assertTrue(changed(dots, scene(field)) > 100);
    assertTrue(click(field, false) > 100);
  }

  // The boxes' states go into the project under their keys and come back from it
  @Test
  @Order(4)
  void stateIsSavedAndLoaded() throws Exception
  {
    click((CheckboxTool) app.planeElements.get(1), true);
    JSONObject json = new JSONObject();
    for (Object p : persistables()) ((JsonPersistable) p).save(json);
    String[] keys = { "DisplacePointVis", "BalkwillAngle", "AxisOrbitalPlane", "PlaneFrankfHorz", "PlanePatientHorz", "PlaneCamper" };
    // Only the Frankfurt plane was ticked, so only its flag is true.
    for (String key : keys) assertEquals(key.equals("PlaneFrankfHorz"), json.getJSONObject(key).getBoolean("visible"), key);
    click((CheckboxTool) app.planeElements.get(1), false);
    load(json.toString());
    assertTrue(((CheckboxTool) app.planeElements.get(1)).isVisible());
    // a project from before the Balkwill box kept its state under the occlusal plane
    load("{\"OcclusalPlane\":{\"visible\":true}}");
    assertTrue(app.balkwillLayer.isVisible());
  }

  // A licence level other than WDS, LEHRANSTALT or REFERENT unticks the vector field and says why
  @Test
  @Order(5)
  void vectorFieldIsDeniedToOtherEditions() throws Exception
  {
    TestLicense.install(app, folder, "ANWENDER");
    click(app.displacePointVisual, false);
    // Only the start of the message is checked, with the current level label filled in.
    assertTrue(app.messageBox.label.text.contains("Your license (" + app.licenseManager.levelLabel(app.licenseManager.appContext) + ") does not allow showing the vector field!"));
  }
}
