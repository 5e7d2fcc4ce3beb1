import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import processing.core.PConstants;
import processing.core.PGraphics;
import processing.core.PMatrix;
import processing.core.PVector;

// Jaw movement, condylar displacement and ALT; the insets and their live labels
class JawTest
{
  /**
   * One folder and one running app serve every test in the class, so the jaw, ALT and Point A
   * state carries from one test to the next.
   */
  @TempDir
  static Path folder;

  static DynaSimAxis app;

  static FrontBottomAssembly jaw;

  @BeforeAll
  static void start() throws Exception
  {
    // The REFERENT licence is installed once, before any test, and it stays for the whole class.
    app = Sketch.start(folder);
    TestLicense.install(app, folder, "REFERENT");
    jaw = app.frontBottomAssembly;
  }

  // A scene point on the screen, through the scene transform the markers are drawn with
  static PVector screen(PVector scene) throws Exception
  {
    // The mapper keeps its matrix private. Reading it here maps test points exactly as the markers
    // are drawn.
    Field matrix = ScreenMapper.class.getDeclaredField("matrix");
    matrix.setAccessible(true);
    // With a null target PMatrix.mult returns a new vector, so the scene point passed in stays
    // unchanged.
    return ((PMatrix) matrix.get(jaw.bottomMarker.pointerTransform)).mult(scene, null);
  }

  // The screen point of a handle turned by the given degrees about a scene point (clockwise on screen)
  static PVector turned(CircleToggle handle, PVector centre, float degrees) throws Exception
  {
    // The rotation is done in screen space, where y points down. A handle 100 px right of the
    // centre, turned by 90°, ends 100 px below it.
    PVector c = screen(centre), v = PVector.sub(screen(handle.position), c);
    v.rotate((float) Math.toRadians(degrees));
    return PVector.add(c, v);
  }

  static void drag(CircleToggle handle, PVector to) throws Exception
  {
    PVector from = screen(handle.position);
    Sketch.drag(app, from.x, from.y, to.x, to.y, 4);
  }

  /**
   * This continues a drag that is already pressed: it sends no press or release, so callers press
   * before and release after. The pointer is rounded because mouseX and mouseY are ints.
   */
  static void dragTo(PVector to)
  {
    app.mouseX = Math.round(to.x);
    app.mouseY = Math.round(to.y);
    app.mouseDragged();
    Sketch.frames(app, 1);
  }

  static PVector p()
  {
    return app.largeCircle.largeCircle.position;
  }

  // Angle of a handle about P on the screen, in degrees
  static float angleAboutP(CircleToggle handle) throws Exception
  {
    PVector v = PVector.sub(screen(handle.position), screen(p()));
    return (float) Math.toDegrees(Math.atan2(v.y, v.x));
  }

  // Whether the frame of a zoom view is drawn on the screen: its fill at the left middle, outside the zoomed copy
  static boolean shown(ZoomableWidget view) throws Exception
  {
    BoundsRect b = view.bounds;
    PVector at = screen(new PVector(b.origin.x + 0.03f * b.width, b.getCenterY()));
    app.loadPixels();
    // The colour must match exactly, so any blending or other drawing at that pixel reads as not
    // shown.
    return app.get(Math.round(at.x), Math.round(at.y)) == 0xFFFFFFB3;
  }

  // The orange marker turns the jaw about A; closed it is state 2 and the deciding contact's inset shows its error
  @Test
  void closesAndOpensAboutA() throws Exception
  {
    PVector at = screen(jaw.topMarker.position);
    Sketch.move(app, at.x, at.y);
    // The press alone already puts the jaw in state 3, before the pointer moves.
    app.mousePressed();
    assertEquals(3, app.jawAnimation.jawState);
    app.mouseReleased();

    drag(jaw.topMarker, turned(jaw.topMarker, jaw.hinge.arcElement.center, 40));
    assertEquals(2, app.jawAnimation.jawState);
    assertEquals(0, jaw.openRatio);
    assertTrue(jaw.isClosed());
    assertEquals(0xffff7f00, app.strokeColor());
    // Which inset shows depends on which contact decides the closure, so the test follows
    // prefersPrimary rather than fixing one view.
    boolean incisor = app.angleSelector.prefersPrimary();
    assertTrue(shown(incisor ? app.hingeAxisView : app.articulatorAxisView));
    assertTrue((incisor ? app.hingeAxisView.labels : app.articulatorAxisView.labels).valueLabel.text.matches("\\d+\\.\\d\\d mm"));
    assertFalse(shown(app.scaleAxisView));

    drag(jaw.topMarker, turned(jaw.topMarker, jaw.hinge.arcElement.center, -60));
    assertEquals(3, app.jawAnimation.jawState);
    assertEquals(1, jaw.openRatio);
    assertFalse(shown(app.hingeAxisView));
    assertFalse(shown(app.articulatorAxisView));
  }

  // The green marker turns the jaw about P (state 4) and stays under the pointer
  @Test
  void followsThePointerAboutP() throws Exception
  {
    // Every jaw test first opens 40° about P. The test order is not fixed, so this gives each test
    // the same open start.
    drag(jaw.bottomMarker, turned(jaw.bottomMarker, p(), -40));
    assertEquals(4, app.jawAnimation.jawState);
    assertEquals(1, jaw.openRatio);
    assertEquals(0xff4daf4a, app.strokeColor());

    PVector to = turned(jaw.bottomMarker, p(), 4);
    drag(jaw.bottomMarker, to);
    assertTrue(jaw.openRatio > 0 && jaw.openRatio < 1);
    // The 2 px tolerance allows for the pointer being rounded to whole pixels.
    assertEquals(0, PVector.dist(to, screen(jaw.bottomMarker.position)), 2);
  }

  // Closing on past the contact about P displaces the condyle, all insets show; dragging open releases it
  @Test
  void forcesAndReleasesTheDisplacement() throws Exception
  {
    drag(jaw.bottomMarker, turned(jaw.bottomMarker, p(), -40));
    // Turning the same 40° back carries the jaw past the contact, which is where the displacement
    // must appear.
    drag(jaw.bottomMarker, turned(jaw.bottomMarker, p(), 40));
    assertTrue(jaw.isDisplaced);
    assertTrue(jaw.isFullyClosed());
    for (ZoomableWidget view : new ZoomableWidget[] { app.scaleAxisView, app.articulatorAxisView, app.scaleAxisItem, app.hingeAxisView, app.gridAxisView })
    {
      assertTrue(shown(view), view.getClass().getName());
    }
    assertTrue(app.scaleAxisView.labels.valueLabel.text.matches("\\d+\\.\\d\\d mm"));

    drag(jaw.bottomMarker, turned(jaw.bottomMarker, p(), -20));
    assertFalse(jaw.isDisplaced);
    assertFalse(shown(app.scaleAxisView));
  }

  // While ALT is held the jaw moves ten times finer; releasing ALT or losing focus ends it
  @Test
  void altMakesTheJawDragFiner() throws Exception
  {
    drag(jaw.bottomMarker, turned(jaw.bottomMarker, p(), -40));
    PVector at = screen(jaw.bottomMarker.position);
    Sketch.move(app, at.x, at.y);
    app.mousePressed();
    // A small drag without ALT gets the drag under way, so the angle before ALT is measured from a
    // moved marker.
    dragTo(turned(jaw.bottomMarker, p(), 2));
    float before = angleAboutP(jaw.bottomMarker);
    // 18 is the AWT key code for ALT.
    app.keyCode = 18;
    app.keyPressed();
    PVector to = turned(jaw.bottomMarker, p(), 5);
    dragTo(to);
    // A 5° pointer turn under ALT gives 0.5° of jaw turn. The 0.15° tolerance allows for pixel
    // rounding.
    assertEquals(0.5f, angleAboutP(jaw.bottomMarker) - before, 0.15f);

    app.keyReleased();
    // After ALT is released, the same pointer position must bring the marker back under the
    // pointer, with no offset left over from the finer motion.
    dragTo(to);
    assertEquals(0, PVector.dist(to, screen(jaw.bottomMarker.position)), 2);
    app.mouseReleased();

    // keyCode is still 18, so this presses ALT again, this time with no drag under way.
    app.keyPressed();
    assertTrue(jaw.altHeld);
    app.focused = false;
    Sketch.frames(app, 1);
    app.focused = true;
    assertFalse(jaw.altHeld);
    // -1 marks that no drag is in progress.
    assertEquals(-1, jaw.dragStart);
  }

  // Point A snaps onto the incisal contact with its callout and live angle, but not while ALT is held
  @Test
  void pointASnapsToTheIncisalContactUnlessAlt() throws Exception
  {
    PointA a = app.pointA;
    Field callout = PointA.class.getDeclaredField("centerLabel");
    callout.setAccessible(true);
    float contact = app.frontTopRootTool.rootAngle, start = a.angle;
    // This aims 1.5° short of the contact, at radius 100, close enough for A to snap onto the
    // contact.
    PVector to = screen(DynaSimAxis.polarPoint(p(), contact - (float) Math.toRadians(1.5), 100));

    drag(a.handle, to);
    assertEquals(contact, a.angle);
    assertEquals("Incisal contact", ((CursorMarker) callout.get(a)).text);

    app.keyCode = 18;
    app.keyPressed();
    PVector from = screen(a.handle.position);
    Sketch.move(app, from.x, from.y);
    app.mousePressed();
    dragTo(to);
    // With ALT held there is no snap, so A stays 1.5° from the contact within 0.1°.
    assertEquals(Math.toDegrees(contact) - 1.5, Math.toDegrees(a.angle), 0.1);
    assertEquals("", ((CursorMarker) callout.get(a)).text);
    assertEquals("α = " + DynaSimAxis.formatNumber((float) Math.toDegrees(a.angle), 2, "°"), a.angleLabel.text);
    // A is put back at its starting angle and ALT released, so other tests find A as it was.
    dragTo(screen(DynaSimAxis.polarPoint(p(), start, 100)));
    app.mouseReleased();
    app.keyReleased();
    Sketch.frames(app, 1);
  }

  // The circle about P through the incisal point is drawn once in the background phase
  @Test
  void layoutCircleIsDrawnOnce()
  {
    int[] circles = { 0 };
    // Only ellipse is overridden, so it counts calls instead of drawing them. All other drawing
    // calls run as PGraphics defines them.
    PGraphics counting = new PGraphics()
    {
      @Override
      public void ellipse(float a, float b, float c, float d) { circles[0]++; }
    };
    app.layout.draw(new RenderContext(app, counting, 0, 0, ViewState.NEVER), DrawPhase.BACKGROUND);
    assertEquals(1, circles[0]);
  }

  // A bottom-aligned label given a fixed height keeps its bottom at the anchor and grows upward
  @Test
  void bottomAlignedLabelKeepsItsBottom()
  {
    CursorMarker label = new CursorMarker(app, "12.5 mm", PConstants.LEFT, PConstants.BOTTOM, 1, new PVector(200, 300), 0xff353839, 0xffffffff, 2f, false);
    RenderContext context = new RenderContext(app, app.getGraphics(), 0, 0, ViewState.NEVER);
    label.layout(context, -1f, -1f, -1f);
    float bottom = label.bounds.getBottom();
    // The second layout gives three times the height. The bottom must not move by more than 0.01.
    label.layout(context, -1f, -1f, 3f * label.bounds.height);
    assertEquals(bottom, label.bounds.getBottom(), 0.01f);
  }
}
