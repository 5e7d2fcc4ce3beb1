/*
 * Places the front root marker on a circle at a snapped occlusal plane angle, with a draggable
 * trace beside it and an angle readout. prepare turns rootAngle into marker, trace and label
 * positions. draw adds an arc and a ray highlighting the angle while the trace is pressed or
 * hovered. FrontTopTool passes its angle into updateRootOffset so the trace offset follows it, and
 * BackTopTool reads marker.position.
 */
import processing.core.PConstants;
import processing.core.PVector;
import processing.data.JSONObject;

abstract class FrontTopRootTool implements Drawable, JsonPersistable {
  /**
   * Base direction of the trace offset; the front-top angle is added to it.
   */
  private float baseOffset = DynaSimAxis.radians(35f);
  /**
   * pow(10, 0) is 1, so the snapping step is one degree.
   */
  private float angleStep = DynaSimAxis.radians(1f / DynaSimAxis.pow(10f, 0));
  final float minAngle = DynaSimAxis.radians(0f);
  final float maxAngle = DynaSimAxis.radians(35f);

  final AppContext context;
  final PointPLargeCircle circle;

  FlaggedTrace trace;
  DefaultMarker marker;
  /**
   * Offset from the marker to the trace, always five units long, rebuilt by updateRootOffset.
   */
  PVector rootOffset;
  float rootAngle;

  private AngleLabel label;

  FrontTopRootTool(
      DynaSimAxis axis,
      AppContext context,
      PointPLargeCircle circle,
      float defaultAngle) {

    this.context = context;
    this.circle = circle;

    this.marker = new DefaultMarker(axis, -13140296);

    this.trace =
        new FlaggedTrace(
            axis, -13140296, this.context.strings().occlusalPlaneAngleLabel(), true);

    this.label =
        new AngleLabel(
            axis,
            "",
            this.context.strings().occlusalPlaneAngleText(),
            PConstants.CENTER,
            PConstants.CENTER,
            3,
            new PVector(),
            -13140296,
            16777215);

    // The offset starts at front-top angle 0, and the default angle is snapped and clamped like
    // any other.
    this.updateRootOffset(0f);
    this.setRootAngle(defaultAngle);
  }

  @Override
  public void prepare(RenderContext ctx) {
    // Update root marker position.
    this.marker.position =
        new PVector(
            -this.circle.getRadius() * DynaSimAxis.cos(this.rootAngle),
            this.circle.getRadius() * DynaSimAxis.sin(this.rootAngle));

    this.trace.position = PVector.add(this.marker.position, this.rootOffset);

    // Draw trace.
    final LabelBox labelBox =
        LabelBox.of(
            ctx,
            PConstants.RIGHT,
            PConstants.BOTTOM,
            new PVector(
                this.trace.position.x - 1.125f,
                this.trace.position.y - 1.125f));

    this.trace.updateLabel(ctx, labelBox);

    // Update angle label text.
    this.label.text = "" + this.context.strings().occlusalPlaneAngleShort() + ": " + DynaSimAxis.formatNumber(DynaSimAxis.degrees(this.rootAngle), 0, "\u00b0");

    // Update angle label position.
    this.label.position = DynaSimAxis.polarPoint(this.circle.largeCircle.position, rootAngle * 0.5f, this.circle.getRadius() + 10f + 12f);

    // Draw angle label.
    this.label.prepare(ctx);
  }

  @Override
  public void draw(RenderContext ctx, int layer) {
    assert !ctx.keepMatrix;

    // Draw highlight
    if (layer == DrawPhase.BACKGROUND && (this.trace.pressed.enabled || this.trace.isHovered())) {
      ctx.graphics.pushStyle();

      final float radius = 10f;
      // The arc radius is the circle's radius plus 10.
      final float diameter = 2f * (this.circle.getRadius() + radius);

      // Draw arc highlighting root angle.
      final float start = PConstants.PI - this.rootAngle;
      final float end = PConstants.PI;
      final PVector endOffset = PVector.sub(this.marker.position, this.circle.largeCircle.position);
      // normalize changes endOffset in place. The result is the direction toward the marker scaled
      // to radius + 12, which is 2 beyond the arc.
      final PVector lineEnd =
          PVector.mult(endOffset.normalize(),
              this.circle.getRadius() +
              radius +
              2f);

      ctx.graphics.noFill();
      ctx.graphics.stroke(-13140296);
      ctx.graphics.strokeCap(PConstants.SQUARE);
      ctx.graphics.strokeWeight(1f * DynaSimAxis.uiScale / ctx.scale);
      ctx
          .graphics
          .arc(this.circle.largeCircle.position.x, this.circle.largeCircle.position.y, diameter, diameter, start, end);

      // Draw line connecting arc to root.
      ctx.graphics.strokeCap(PConstants.ROUND);
      ctx.graphics.strokeWeight(0.25f * DynaSimAxis.uiScale / ctx.scale);
      ctx
          .graphics
          .line(
              this.circle.largeCircle.position.x,
              this.circle.largeCircle.position.y,
              lineEnd.x,
              lineEnd.y);

      ctx.graphics.popStyle();
    }

    // Draw marker.
    this.marker.draw(ctx, layer);

    // Draw trace.
    this.trace.draw(ctx, layer);

    // The angle readout is drawn on any layer, but only while the trace is pressed or hovered.
    if (this.trace.pressed.enabled || this.trace.isHovered()) {
      // Draw angle label.
      this.label.draw(ctx, layer);
    }
  }

  public final void setRootAngle(float angle) {
    // Snaps to whole degrees, then clamps to 0 to 35 degrees; for example, 12.6 degrees becomes 13
    // and 40 becomes 35.
    final float roundValue = this.angleStep * DynaSimAxis.round(angle / this.angleStep);

    this.rootAngle = DynaSimAxis.constrain(roundValue, this.minAngle, this.maxAngle);
  }

  /**
   * A frontTopAngle of 0 gives 5 × (cos 35°, -sin 35°), about (4.10, -2.87). The offset turns with
   * the front-top angle but keeps its length of 5.
   */
  public final void updateRootOffset(float frontTopAngle) {
    this
        .rootOffset =
        new PVector(
            5f * DynaSimAxis.cos(this.baseOffset + frontTopAngle),
            5f * -DynaSimAxis.sin(this.baseOffset + frontTopAngle));
  }

  @Override
  public final void save(JSONObject json) {
    final JSONObject rootJson = new JSONObject();

    rootJson.setFloat("rootAngle", this.rootAngle);

    json.setJSONObject("TooFrontTopRoot", rootJson);
  }

  @Override
  public final void load(JSONObject json) {
    final JSONObject rootJson;

    // Prefers TooFrontTopRoot, else TooFrontTop. With neither present, or without a rootAngle key,
    // the angle stays as it is.
    if (!json.isNull("TooFrontTopRoot")) {
      rootJson = json.getJSONObject("TooFrontTopRoot");
    } else if (!json.isNull("TooFrontTop")) {
      rootJson = json.getJSONObject("TooFrontTop");
    } else {
      return;
    }

    this.setRootAngle(rootJson.getFloat("rootAngle", this.rootAngle));
  }
}
