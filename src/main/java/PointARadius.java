/*
 * Holds the PointA handle's radius, and subclasses supply its storage through getRadius and
 * setRadius. radiusAt returns the full radius for angles strictly between π/2 and π, and the
 * radius capped at 20 for every other angle. draw, in the background phase only, paints
 * translucent sectors of fixed diameters 80 and 40 and two outline arcs: the full radius from 0 to
 * π/2 and the capped radius from π/2 to 2π, all centred on the large circle. The radius is saved
 * under "APointARadius".
 */
import processing.core.PVector;
import processing.data.JSONObject;

abstract class PointARadius implements Drawable, JsonPersistable {
  private DynaSimAxis axis;
  final AppContext owner;
  private PointPLargeCircle pointPCircle;

  PointARadius(DynaSimAxis axis, AppContext owner, PointPLargeCircle pointPCircle) {
    this.axis = axis;
    this.owner = owner;
    this.pointPCircle = pointPCircle;
  }

  @Override
  public final void prepare(RenderContext ctx) {}

  @Override
  public final void draw(RenderContext ctx, int layer) {
    if (layer == DrawPhase.BACKGROUND) {
      ctx.graphics.pushStyle();
      // The base color is also the outline color, used here with an alpha of 16 so the sectors
      // stay faint.
      int color = axis.color(axis.red(-33024),
          axis.green(-33024),
          axis.blue(-33024),
          16.0f);
      ctx.graphics.fill(color);
      ctx.graphics.noStroke();
      ctx.graphics.arc(
          pointPCircle.largeCircle.position.x,
          pointPCircle.largeCircle.position.y,
          80.0f,
          80.0f,
          0.0f,
          DynaSimAxis.HALF_PI);
      ctx.graphics.arc(
          pointPCircle.largeCircle.position.x,
          pointPCircle.largeCircle.position.y,
          40.0f,
          40.0f,
          DynaSimAxis.HALF_PI,
          DynaSimAxis.TWO_PI);
      ctx.graphics.noFill();
      ctx.graphics.stroke(-33024);
      // The stroke is divided by the zoom scale, so the outline keeps a constant on-screen width.
      ctx.graphics.strokeWeight(1.0f * DynaSimAxis.uiScale / ctx.scale);
      float clampedRadius = getClampedRadius();
      float radius = getRadius();
      ctx.graphics.arc(
          pointPCircle.largeCircle.position.x,
          pointPCircle.largeCircle.position.y,
          radius * 2.0f,
          radius * 2.0f,
          0.0f,
          DynaSimAxis.HALF_PI);
      ctx.graphics.arc(
          pointPCircle.largeCircle.position.x,
          pointPCircle.largeCircle.position.y,
          clampedRadius * 2.0f,
          clampedRadius * 2.0f,
          DynaSimAxis.HALF_PI,
          DynaSimAxis.TWO_PI);
      ctx.graphics.popStyle();
    }
  }

  public final float radiusAt(float angle) {
    if (isSecondQuadrant(angle)) {
      return getRadius();
    } else {
      return getClampedRadius();
    }
  }

  private static boolean isSecondQuadrant(float angle) {
    // Both bounds are exclusive, so exactly π/2 or exactly π gets the capped radius.
    if ((angle > DynaSimAxis.HALF_PI) && (angle < DynaSimAxis.PI)) {
      return true;
    } else {
      return false;
    }
  }

  private float getClampedRadius() {
    // Caps at 20: a radius of 25 yields 20, while 12 stays 12.
    return DynaSimAxis.min(getRadius(), 20.0f);
  }

  public abstract float getRadius();

  public abstract void setRadius(float radius);

  @Override
  public final void save(JSONObject json) {
    JSONObject radiusJson = new JSONObject();
    radiusJson.setFloat("aRadius", getRadius());
    json.setJSONObject("APointARadius", radiusJson);
  }

  @Override
  public final void load(JSONObject json) {
    if (json.isNull("APointARadius")) {
      return;
    }
    JSONObject jsonObject = json.getJSONObject("APointARadius");
    // A missing value keeps the current radius by passing it as the default.
    setRadius(jsonObject.getFloat("aRadius", getRadius()));
  }
}
