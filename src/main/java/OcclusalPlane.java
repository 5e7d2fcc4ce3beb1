import processing.core.PConstants;
import processing.core.PVector;
import processing.data.JSONObject;

// The occlusal plane: a line from the incisal point (rootTool.marker) to the
// posterior teeth, tilted by `angle` and set with the handle at its end
// (base of AngleElement; the posterior tooth tools follow it).
abstract class OcclusalPlane implements Drawable, JsonPersistable {
  /**
   * Length of the drawn plane, in scene units.
   */
  private static final float planeLength = 80f;

  final AppContext context;
  final FrontTopRootTool rootTool;

  LineDrawer planeLine;
  FlaggedTrace handle;
  AngleLabel label;
  float angle;

  private float angleStep;
  final float minAngle;
  final float maxAngle;

  OcclusalPlane(
      DynaSimAxis axis,
      AppContext context,
      FrontTopRootTool rootTool,
      float defaultAngle) {

    // A step of one degree in radians, since pow(10, 0) is 1.
    this.angleStep = DynaSimAxis.radians(1f / DynaSimAxis.pow(10f, 0));
    this.minAngle = DynaSimAxis.radians(0f);
    // The tilt is limited to 0 to 20 degrees.
    this.maxAngle = DynaSimAxis.radians(20f);
    this.context = context;
    this.rootTool = rootTool;

    this.label =
        new AngleLabel(
            axis,
            "",
            this.context.strings().occlusalPlaneTiltName(),
            PConstants.LEFT,
            PConstants.CENTER,
            3,
            new PVector(),
            -13140296,
            16777215);

    this.planeLine =
        new LineDrawer(0f, 0f, -13140296, 0.25f);

    this.handle = new FlaggedTrace(axis, -13140296, this.context.strings().occlusalPlaneTiltName(), true);

    // Must stay after angleStep is set; with a step of 0 the rounding would divide by zero.
    this.setAngle(defaultAngle);
  }

  @Override
  public void prepare(RenderContext ctx) {
    // Update plane line and handle position (the handle lies on the plane, behind the incisal point).
    this.planeLine.start = DynaSimAxis.copyVector(this.rootTool.marker.position);
    this.planeLine.end =
        DynaSimAxis.polarPoint(this.rootTool.marker.position, PConstants.PI + this.angle, planeLength);

    // The handle shares the end vector with the line, so moving one moves the other.
    this.handle.position = this.planeLine.end;

    // Draw handle.
    final LabelBox labelBox =
        LabelBox.of(
            ctx,
            PConstants.LEFT,
            PConstants.BOTTOM,
            new PVector(
                this.handle.position.x + 1.125f,
                this.handle.position.y - 1.125f));

    this.handle.updateLabel(ctx, labelBox);

    // Update angle label text.
    this.label.text = "" + this.context.strings().occlusalPlaneTiltSymbol() + ": " + DynaSimAxis.formatNumber(DynaSimAxis.degrees(this.angle), 0, "\u00b0");

    // Update angle label position.
    this.label.position = new PVector(this.handle.position.x + 2.5f, this.handle.position.y);

    // Draw angle label.
    this.label.prepare(ctx);
  }

  @Override
  public void draw(RenderContext ctx, int layer) {
    // Nothing is drawn in a keepMatrix pass.
    if (!ctx.keepMatrix) {
      // Draw plane line.
      this.planeLine.draw(ctx, layer);

      // Draw handle.
      this.handle.draw(ctx, layer);

      if (this.isValid()) {
        // Draw label.
        this.label.draw(ctx, layer);
      }
    }
  }

  public final void setAngle(float angle) {
    // Example: 7.4° rounds to 7°, 25° is clamped to 20° and -3° to 0°.
    final float roundValue = this.angleStep * DynaSimAxis.round(angle / this.angleStep);

    this.angle = DynaSimAxis.constrain(roundValue, this.minAngle, this.maxAngle);
  }

  // Whether the angle label is shown (handle hovered or dragged)
  public abstract boolean isValid();

  @Override
  public final void save(JSONObject json) {
    final JSONObject planeJson = new JSONObject();

    // Stored in radians.
    planeJson.setFloat("angle", this.angle);

    json.setJSONObject("OcclusalPlane", planeJson);
  }

  @Override
  public final void load(JSONObject json) {
    // A missing or null entry leaves the current angle.
    if (json.isNull("OcclusalPlane")) {
      return;
    }

    final JSONObject planeJson = json.getJSONObject("OcclusalPlane");

    // A missing "angle" falls back to the current angle, and the loaded value is rounded and
    // clamped like any other.
    this.setAngle(planeJson.getFloat("angle", this.angle));
  }
}
