/*
 * Represents point P as a hinge-axis trace at the circle centre, a "P" label at a fixed offset and
 * a reference circle outline. prepare anchors the trace's label box and copies getRadius into the
 * outline each frame, so a new radius set by the subclass shows without further calls. draw paints
 * the trace and label in every phase, and paints the outline only when the context does not keep
 * its matrix. The radius is saved under "APointPLargeCircle".
 */
import processing.core.PVector;
import processing.data.JSONObject;

abstract class PointPLargeCircle implements Drawable, JsonPersistable {
  private PVector labelOffset;
  final AppContext owner;
  private JawAnimationState settings;

  AngleLabel label;
  FlaggedTrace largeCircle;
  private ReferenceCircle outline;

  PointPLargeCircle(DynaSimAxis axis, AppContext owner, JawAnimationState settings) {
    // The label sits 4 units left and 4 down from the centre it is given.
    labelOffset = new PVector(-4.0f, 4.0f);
    this.owner = owner;
    this.settings = settings;
    largeCircle = new FlaggedTrace(axis, this.owner.strings().patientHingeAxisTitle());
    outline = new ReferenceCircle(largeCircle.position, -11686070);
    label =
        new AngleLabel(
            axis,
            this.owner.strings().patientSymbolP(),
            this.owner.strings().patientAxisLabel(),
            DynaSimAxis.CENTER,
            DynaSimAxis.CENTER,
            3,
            largeCircle.position,
            -11686070,
            -11686070,
            16777215,
            2.0f,
            labelOffset,
            1);
  }

  @Override
  public void prepare(RenderContext ctx) {
    // The trace's label box is left and bottom aligned, 0.75 units right of the centre and 0.75 up
    // in y.
    LabelBox lbox = LabelBox.of(ctx, DynaSimAxis.LEFT, DynaSimAxis.BOTTOM, new PVector(this.largeCircle.position.x + 0.75f, this.largeCircle.position.y - 0.75f));
    this.largeCircle.updateLabel(ctx, lbox);
    this.outline.radius = getRadius();
    this.label.prepare(ctx);
  }

  @Override
  public void draw(RenderContext ctx, int layer) {
    this.largeCircle.draw(ctx, layer);
    this.label.draw(ctx, layer);
    // With keepMatrix set, the early return skips the outline, and the trace and label have
    // already been drawn.
    if (ctx.keepMatrix) {
      return;
    }
    // While animating, the outline's background drawing also runs in the grid phase. Other phases,
    // background included, are passed through unchanged.
    if ((layer == DrawPhase.GRID) && this.settings.isAnimating) {
      this.outline.draw(ctx, DrawPhase.BACKGROUND);
    } else {
      this.outline.draw(ctx, layer);
    }
  }

  public abstract float getRadius();

  public abstract void setRadius(float radius);

  @Override
  public final void save(JSONObject json) {
    JSONObject radiusJson = new JSONObject();
    radiusJson.setFloat("radius", getRadius());
    json.setJSONObject("APointPLargeCircle", radiusJson);
  }

  @Override
  public final void load(JSONObject json) {
    if (json.isNull("APointPLargeCircle")) {
      return;
    }
    JSONObject jsonObject = json.getJSONObject("APointPLargeCircle");
    // A missing value keeps the current radius by passing it as the default.
    setRadius(jsonObject.getFloat("radius", getRadius()));
  }
}
