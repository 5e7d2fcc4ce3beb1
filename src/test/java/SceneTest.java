/*
 * Drives one running DynaSimAxis sketch with pointer and key events, and checks that each
 * articulator value reaches both its model and its panel slider. The value can be set by dragging
 * its handle, clicking slider arrows, dragging a slider knob or typing. All tests share the static
 * app started once in start(), and they run in @Order sequence, so each one starts from the state
 * the previous one left. The at helpers turn model points into screen points, and dragHandle drags
 * a handle between the screen positions it takes at two values. The last test installs a lower
 * edition, so it must stay last.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import processing.core.PVector;

// The articulator parameters set by handle, slider arrows, slider knob and typed value, behind a REFERENT licence
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SceneTest
{
  /**
   * Shared by all tests: the sketch folder that Sketch.start links data/ into and that the licence
   * files are written to.
   */
  @TempDir
  static Path folder;

  /**
   * One sketch for the whole class; values changed by a test carry over into the tests after it.
   */
  static DynaSimAxis app;

  @BeforeAll
  static void start() throws Exception
  {
    app = Sketch.start(folder);
    // Installed after start so it goes into the running app's licenseManager; the scene the tests
    // use is built under this edition.
    TestLicense.install(app, folder, "REFERENT");
  }

  // Screen position of a point drawn under the mapper's matrix (inverts the affine mapPoint)
  static PVector at(ScreenMapper m, PVector p)
  {
    // o is where the model origin maps, and ex and ey are where the unit vectors map relative to
    // o, so together they form the linear part of the affine map.
    PVector o = m.mapPoint(new PVector(0, 0)), ex = PVector.sub(m.mapPoint(new PVector(1, 0)), o), ey = PVector.sub(m.mapPoint(new PVector(0, 1)), o);
    PVector d = PVector.sub(p, o);
    // If the mapper collapses an axis, det is 0 and the result holds Infinity or NaN.
    float det = ex.x * ey.y - ex.y * ey.x;
    // Solves ex*u + ey*v = d by Cramer's rule; with o=(10,0), ex=(2,0), ey=(0,2) and p=(14,6),
    // d=(4,6), det=4 and the result is (8/4, 12/4) = (2,3).
    return new PVector((d.x * ey.y - d.y * ey.x) / det, (ex.x * d.y - ex.y * d.x) / det);
  }

  static PVector at(FlaggedTrace t)
  {
    return at(t.pointerTransform, t.position);
  }

  // Drags the handle from where it is to where it is drawn at the value `to`
  static void dragHandle(FlaggedTrace handle, Bindable value, float to)
  {
    // The supplier is read again after each frame, so the position follows the handle as it is
    // redrawn.
    dragHandle(() -> at(handle), value, to);
  }

  static void dragHandle(Supplier<PVector> handle, Bindable value, float to)
  {
    float from = value.getValue();
    value.setValue(to);
    // A frame is needed before reading the position, because the handle's position and transform
    // are updated by drawing.
    Sketch.frames(app, 1);
    PVector end = handle.get();
    // Restoring and redrawing before reading start makes the drag begin where the handle really
    // is; the value then comes only from the pointer motion.
    value.setValue(from);
    Sketch.frames(app, 1);
    PVector start = handle.get();
    // Mouse coordinates are rounded to whole pixels in Sketch.drag, which is why the asserts after
    // each drag allow a tolerance.
    Sketch.drag(app, start.x, start.y, end.x, end.y, 4);
  }

  static CondyleGapView slider(Object element)
  {
    // Fails with ClassCastException unless the element implements ValueFieldOwner.
    return ((ValueFieldOwner) element).getTarget().slider;
  }

  static float panel(Object element)
  {
    return slider(element).value;
  }

  static void clickArrow(TriangleHandle arrow)
  {
    // Clicks half the arrow's length back from its origin along its direction; for origin
    // (100,50), direction (1,0) and length 10, that is (95,50).
    PVector p = PVector.sub(arrow.origin, PVector.mult(arrow.direction, 0.5f * arrow.length));
    Sketch.click(app, p.x, p.y);
  }

  static void type(TextInput field, String keys)
  {
    Sketch.click(app, field.bounds.getCenterX(), field.bounds.getCenterY());
    for (char c : keys.toCharArray())
    {
      // Enter gets key code 10; other keys use their upper-cased character, so '\b' gives 8 and
      // 'x' gives 'X'.
      Sketch.key(app, c, c == '\n' ? 10 : Character.toUpperCase(c));
    }
  }

  static void alt(boolean down)
  {
    // 18 is AWT's key code for ALT; only the key state is changed, and no frame is drawn.
    app.keyCode = 18;
    if (down) app.keyPressed(); else app.keyReleased();
  }

  @Test @Order(1)
  void j21PatientRadiusPanel()
  {
    // One click on the right arrow steps the radius by 1, and the incisal marker's distance from
    // the origin follows the radius.
    clickArrow(slider(app.largeCircle).rightArrow);
    assertEquals(101f, app.largeCircle.getRadius());
    assertEquals(101f, app.frontTopRootTool.marker.position.mag(), 0.01f);
  }

  @Test @Order(2)
  void j22IncisorHandle()
  {
    TopAngleDimension tool = (TopAngleDimension) app.frontTopRootTool;
    dragHandle(tool.trace, tool, 20f);
    assertEquals(20f, tool.getValue(), 0.01f);
    assertEquals(20f, panel(tool), 0.01f);
    // All four at() calls read the same position, because no frame is drawn between them.
    Sketch.drag(app, at(tool.trace).x, at(tool.trace).y, at(tool.trace).x + 150, at(tool.trace).y + 300, 3);
    assertEquals(35f, panel(tool), 0.01f);
  }

  @Test @Order(3)
  void j23IncisalGuidanceHandle()
  {
    BottomAngleDimension tool = (BottomAngleDimension) app.frontTopTool;
    PVector offset = app.frontTopRootTool.rootOffset;
    dragHandle(tool.trace, tool, 50f);
    assertEquals(50f, tool.getValue(), 0.01f);
    assertEquals(50f, panel(tool), 0.01f);
    // Moving the guidance angle moves the incisal tool's root offset as well.
    assertNotEquals(offset, app.frontTopRootTool.rootOffset);
    // the contact point lies on the guide line and on the circle about A through the registrate point
    PVector hit = app.axisAngleTracker.getTip();
    assertEquals(app.arcSegments.getFirstLength(), PVector.dist(hit, app.arcElement.center), 0.01f);
    PVector guide = PVector.sub(tool.guideLine.end, tool.guideLine.start).normalize();
    // guide is a unit vector, so the z of its cross product with the offset from the line start is
    // the point's distance from the line.
    assertEquals(0f, guide.cross(PVector.sub(hit, tool.guideLine.start)).z, 0.01f);
  }

  @Test @Order(4)
  void j24OcclusalPlaneHandle()
  {
    AngleElement plane = (AngleElement) app.occlusalPlane;
    PVector posterior = app.backTopTool.root.position.copy();
    dragHandle(plane.handle, plane, 12f);
    assertEquals(12f, plane.getValue(), 0.01f);
    assertEquals(12f, panel(plane), 0.01f);
    // Changing the plane angle moves the posterior tool's root.
    assertNotEquals(posterior, app.backTopTool.root.position);
  }

  @Test @Order(5)
  void j25PosteriorDistanceHandle()
  {
    LengthDimension tool = (LengthDimension) app.backTopTool;
    dragHandle(tool.root, tool, 55f);
    assertEquals(55f, tool.getValue(), 0.11f);
    // The panel must show the model's value exactly, not just within the tolerance.
    assertEquals(tool.getValue(), panel(tool));
  }

  @Test @Order(6)
  void j26CuspInclinationHandle()
  {
    SideAngleDimension arrow = (SideAngleDimension) app.angleArrow;
    dragHandle(arrow.knob, arrow, 20f);
    assertEquals(20f, arrow.getValue(), 0.01f);
    assertEquals(20f, panel(arrow), 0.01f);
  }

  @Test @Order(7)
  void j27RegistrateHandleAndAlt()
  {
    AngleGauge gauge = (AngleGauge) app.arcShape;
    // Starts from jaw state 2; the drag is expected to leave it at 1.
    app.jawAnimation.jawState = 2;
    dragHandle(gauge.registratePoint, gauge, 10f);
    assertEquals(10f, gauge.getValue(), 0.2f);
    assertEquals(gauge.getValue(), panel(gauge));
    assertEquals(1, app.jawAnimation.jawState);
    // with ALT held the same pointer motion moves the thickness a tenth as far
    alt(true);
    float before = gauge.getValue();
    dragHandle(gauge.registratePoint, gauge, 5f);
    alt(false);
    // Aiming from about 10 toward 5 with ALT held should move the value by a tenth of 5, so 10
    // becomes 9.5.
    assertEquals(before - 0.5f, gauge.getValue(), 0.2f);
  }

  @Test @Order(8)
  void j28AxisPointDragSnapPresetsAndSliders()
  {
    PointA a = app.pointA;
    CompassDial dial = ((AngleSliderElement) app.pointARadius).slider;
    // Adapts point A's angle, which is stored in radians, to a Bindable in degrees so dragHandle
    // can aim it; setValue uses AngleType.FREE.
    Bindable angle = new Bindable()
    {
      public float getMinValue() { return 0; }
      public float getMaxValue() { return 360; }
      public float getValue() { return DynaSimAxis.degrees(a.angle); }
      public void setValue(float v) { a.setAngle(AngleType.FREE, DynaSimAxis.radians(v)); }
    };
    dragHandle(a.handle, angle, 120f);
    assertEquals(120f, angle.getValue(), 1f);
    assertEquals(angle.getValue(), dial.angleSlider.value, 0.001f);
    // so does its radial line, beyond A
    dragHandle(() -> at(a.radiusLine.transform, PVector.lerp(a.radiusLine.start, a.radiusLine.end, 13f / 14)), angle, 150f);
    assertEquals(150f, angle.getValue(), 1f);
    // within 2.5° of the incisal contact it snaps there, with ALT it does not
    float contact = DynaSimAxis.degrees(app.frontTopRootTool.rootAngle);
    dragHandle(a.handle, angle, contact - 2f);
    assertEquals(contact, angle.getValue(), 0.01f);
    alt(true);
    dragHandle(a.handle, angle, contact - 2f);
    alt(false);
    assertEquals(contact - 2f, angle.getValue(), 1f);
    // The delta of 0.5 requires the value to lie more than 0.5° away from the contact.
    assertNotEquals(contact, angle.getValue(), 0.5f);
    // a preset button sets the angle, the distance slider the radius
    Sketch.click(app, ((RadioItem) dial.ticks.get(2)).position.x, ((RadioItem) dial.ticks.get(2)).position.y);
    Sketch.frames(app, 1);
    assertEquals(90f, angle.getValue(), 0.01f);
    assertTrue(((RadioItem) dial.ticks.get(2)).isSelected());
    clickArrow(dial.distanceSlider.rightArrow);
    assertEquals(10.1f, app.pointARadius.getRadius(), 0.001f);
    Sketch.frames(app, 1);
    // The frame updates the handle, whose distance from the large circle's centre must then match
    // the new radius.
    assertEquals(10.1f, PVector.dist(a.handle.position, app.largeCircle.largeCircle.position), 0.01f);
  }

  // every panel: ► steps its last decimal and moves the partner, ◄ stops at the minimum
  @Test @Order(9)
  void j29SliderArrows()
  {
    // Each of these six elements must be both a ValueFieldOwner and a Bindable.
    for (Object element : new Object[] { app.frontTopRootTool, app.occlusalPlane, app.frontTopTool, app.angleArrow, app.backTopTool, app.arcShape })
    {
      CondyleGapView slider = slider(element);
      Bindable value = (Bindable) element;
      value.setValue(value.getMinValue() + 1);
      Sketch.frames(app, 1);
      // For example, decimals 1 gives a step of 0.1.
      float step = (float) Math.pow(10, -slider.decimals);
      clickArrow(slider.rightArrow);
      assertEquals(value.getMinValue() + 1 + step, value.getValue(), 0.001f, element.getClass().getName());
      // With a step of 0.1 this gives 12 clicks from min + 1.1, enough to pass below the minimum
      // if it did not stop there.
      for (int i = 0; i < 1 / step + 2; i++)
      {
        clickArrow(slider.leftArrow);
      }
      assertEquals(value.getMinValue(), value.getValue(), 0.001f, element.getClass().getName());
    }
    CondyleGapView degrees = ((AngleSliderElement) app.pointARadius).slider.angleSlider;
    float before = degrees.value;
    clickArrow(degrees.rightArrow);
    assertEquals(before + 1, DynaSimAxis.degrees(app.pointA.angle), 0.01f);
  }

  // every panel knob follows the pointer along the bar, more finely away from it
  @Test @Order(10)
  void j30SliderKnobDrag()
  {
    CompassDial dial = ((AngleSliderElement) app.pointARadius).slider;
    for (CondyleGapView s : new CondyleGapView[] { slider(app.largeCircle), slider(app.frontTopRootTool), slider(app.occlusalPlane),
        slider(app.frontTopTool), slider(app.angleArrow), slider(app.backTopTool), slider(app.arcShape), dial.angleSlider, dial.distanceSlider })
    {
      // Each slider starts at its midpoint.
      s.setValue(0.5f * (s.minValue + s.maxValue));
      Sketch.frames(app, 1);
      PVector k = s.knob.position.copy();
      Sketch.drag(app, k.x, k.y, k.x + 0.25f * s.getSpan(), k.y, 3);
      // A horizontal drag of a quarter of the bar's span adds a quarter of the range; for 0..100
      // that is 50 + 25 = 75.
      assertEquals(0.75f * s.maxValue + 0.25f * s.minValue, s.value, 0.02f * (s.maxValue - s.minValue));
      s.setValue(0.5f * (s.minValue + s.maxValue));
      Sketch.frames(app, 1);
      Sketch.drag(app, k.x, k.y, k.x + 0.25f * s.getSpan(), k.y + 0.5f * s.getSpan(), 3);
      // Adding a vertical move of half the span halves the effect of the horizontal move; for
      // 0..100 the result is 62.5.
      assertEquals(0.625f * s.maxValue + 0.375f * s.minValue, s.value, 0.03f * (s.maxValue - s.minValue));
    }
    assertEquals(panel(app.frontTopTool), DynaSimAxis.degrees(app.frontTopTool.fpAngle), 0.01f);
  }

  @Test @Order(11)
  void j31TypedValues()
  {
    ValueField field = ((ValueFieldOwner) app.frontTopTool).getTarget();
    // Five backspaces clear the field, and 'x' is rejected, which leaves "45".
    type(field.inputBox, "\b\b\b\b\b4x5");
    assertEquals("45", field.inputBox.text);
    // Enter commits the value and takes the focus away.
    Sketch.key(app, '\n', 10);
    assertFalse(field.inputBox.isFocused());
    assertEquals(45f, DynaSimAxis.degrees(app.frontTopTool.fpAngle), 0.01f);
    type(field.inputBox, "\b\b\b\b\b120\n");
    // After 120 is typed, the test expects the panel to show 90.
    assertEquals(90f, panel(app.frontTopTool));
    CompassDial dial = ((AngleSliderElement) app.pointARadius).slider;
    type(dial.angleInput, "\b\b\b\b\b\b\b100\n");
    type(dial.distanceInput, "\b\b\b\b\b\b15\n");
    assertEquals(100f, DynaSimAxis.degrees(app.pointA.angle), 0.01f);
    assertEquals(15f, app.pointARadius.getRadius());
  }

  @Test @Order(12)
  void j31KeyboardInputDenied() throws Exception
  {
    // Every test after this one would run under the ANWENDER edition.
    TestLicense.install(app, folder, "ANWENDER");
    TextInput input = ((ValueFieldOwner) app.largeCircle).getTarget().inputBox;
    Sketch.click(app, input.bounds.getCenterX(), input.bounds.getCenterY());
    assertFalse(input.isFocused());
    // The message text is passed as the failure message.
    assertTrue(app.messageBox.label.text.contains("does not allow keyboard input"), app.messageBox.label.text);
  }
}
