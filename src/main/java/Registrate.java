/*
 * Models a bite registrate of a chosen width on point P's large circle. setWidth rounds the width,
 * clamps it to 0–20 and turns it into an arc angle with the chord formula 2·asin(w / 2r), using
 * the circle's radius at that moment. Each prepare puts the registrate point on the circle at the
 * root angle plus that arc, and registrateEnd at the angle toward the back tool's root endpoint
 * plus the arc, on the layout circle's radius. Only the width is saved, under "RPoints".
 */
import processing.core.PVector;
import processing.data.JSONObject;

abstract class Registrate implements AltToggle, Drawable, JsonPersistable {
  final AppContext owner;
  final PointPLargeCircle pointPCircle;
  final FrontTopRootTool reference;
  private BackTopTool angleSource;
  private Layout config;

  FlaggedTrace registratePoint;
  PVector registrateEnd;

  float arcAngle;
  float width;
  float lastAngle;
  boolean altHeld = false;

  Registrate(
      DynaSimAxis axis,
      AppContext owner,
      PointPLargeCircle pointPCircle,
      FrontTopRootTool reference,
      BackTopTool angleSource,
      Layout config,
      float startWidth) {
    // −1 is the same value altReleased restores.
    this.lastAngle = -1.0f;
    this.owner = owner;
    this.pointPCircle = pointPCircle;
    this.reference = reference;
    this.angleSource = angleSource;
    this.config = config;
    registratePoint =
        new FlaggedTrace(
            axis, -178013, this.owner.strings().anteriorBiteThicknessLabel(), true);
    registrateEnd = new PVector();
    // This must come after pointPCircle is assigned, because setWidth reads the circle's radius.
    setWidth(startWidth);
  }

  @Override
  public void prepare(RenderContext ctx) {
    registratePoint.position =
        DynaSimAxis.polarPoint(pointPCircle.largeCircle.position, getEndAngle(), pointPCircle.getRadius());
    LabelBox labelBox = LabelBox.of(
        ctx,
        DynaSimAxis.RIGHT,
        DynaSimAxis.TOP,
        new PVector(registratePoint.position.x - 1.125f, registratePoint.position.y + 1.125f));
    registratePoint.updateLabel(ctx, labelBox);
    registrateEnd =
        DynaSimAxis.polarPoint(pointPCircle.largeCircle.position, getStartAngle(), config.circle.radius);
  }

  @Override
  public void draw(RenderContext ctx, int layer) {
    registratePoint.draw(ctx, layer);
  }

  @Override
  public final void altPressed() {
    altHeld = true;
  }

  @Override
  public final void altReleased() {
    altHeld = false;
    lastAngle = -1.0f;
  }

  public final void setWidth(float value) {
    width = DynaSimAxis.constrain(DynaSimAxis.roundTo(value, 1), 0.0f, 20.0f);
    // Example: width 10 on a radius of 50 gives 2·asin(0.1) ≈ 0.2003 rad, about 11.5°. The arc is
    // stored rather than recomputed, so a later change to the circle's radius takes effect only at
    // the next setWidth.
    arcAngle = 2.0f * DynaSimAxis.asin(width / (2.0f * pointPCircle.getRadius()));
  }

  public final float getStartAngle() {
    float angleOffset =
        DynaSimAxis.angleTo(pointPCircle.largeCircle.position, angleSource.getRootEndpoint(), 3.926991f);
    // The same arc offset is applied to both ends, so registrateEnd turns with the back tool's
    // endpoint while the registrate point follows the root angle.
    return arcAngle + angleOffset;
  }

  public final float getEndAngle() {
    return arcAngle + reference.rootAngle;
  }

  @Override
  public final void save(JSONObject json) {
    JSONObject widthJson = new JSONObject();
    widthJson.setFloat("registrateWidth", width);
    json.setJSONObject("RPoints", widthJson);
  }

  @Override
  public final void load(JSONObject json) {
    if (json.isNull("RPoints")) {
      return;
    }
    JSONObject jsonObject = json.getJSONObject("RPoints");
    // Going through setWidth re-applies the clamp and rebuilds arcAngle. A missing value keeps the
    // current width.
    setWidth(jsonObject.getFloat("registrateWidth", width));
  }
}
