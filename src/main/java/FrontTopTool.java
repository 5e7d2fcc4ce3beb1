/*
 * Draws the front_top shape rotated about the front root marker to the incisal guidance angle,
 * together with a guide line that ends in a draggable trace and an angle label. prepare rebuilds
 * the guide, trace, tick and label geometry from rootTool's marker and fpAngle. draw renders the
 * shape on the background layer and the rest only when the context does not keep its matrix.
 * setFpAngle is the single writer of fpAngle and also pushes it into rootTool's root offset.
 */
import processing.core.PConstants;
import processing.core.PShape;
import processing.core.PVector;
import processing.data.JSONObject;

abstract class FrontTopTool implements Drawable, JsonPersistable {
  private DynaSimAxis axis;
  final AppContext context;
  final FrontTopRootTool rootTool;

  LineDrawer tickLine;
  LineDrawer guideLine;
  FlaggedTrace trace;
  AngleLabel label;
  float fpAngle;

  private PVector pointA;
  private PVector pointB;
  private float baseAngle;
  private float guideLength;

  private float angleStep;
  final float minAngle;
  final float maxAngle;

  private PShape shape;

  FrontTopTool(
      DynaSimAxis axis,
      AppContext context,
      FrontTopRootTool rootTool,
      float defaultAngle) {

    this.axis = axis;
    this.angleStep = DynaSimAxis.radians(1f / DynaSimAxis.pow(10f, 0));
    // Two reference points in the shape's own units; the pivot used in draw lies one third of the
    // way from A to B.
    this.pointA = new PVector(25.0200f, 62.3400f);
    this.pointB = new PVector(9.2238200f, 92.3365100f);
    this.baseAngle = DynaSimAxis.radians(62.5f);
    this.minAngle = DynaSimAxis.radians(0f);
    this.maxAngle = DynaSimAxis.radians(90f);
    // |B - A| is about 33.90, so at the 0.24 draw scale the guide length is about 8.14.
    this.guideLength = PVector.sub(this.pointB, this.pointA).mag() * 0.24f;
    this.context = context;
    this.rootTool = rootTool;

    this.label =
        new AngleLabel(
            this.axis,
            "",
            this.context.strings().incisalGuidanceAngleName(),
            PConstants.CENTER,
            PConstants.CENTER,
            3,
            new PVector(),
            -13140296,
            16777215);

    this.tickLine = new LineDrawer(0f, 0f, -13140296, 1f);
    this.guideLine =
        new LineDrawer(0f, 0f, -13140296, 0.25f);

    this.trace = new FlaggedTrace(this.axis, -13140296, this.context.strings().incisalGuidanceAngleTitle(), true);

    this.shape = axis.loadShape("front_top.svg");
    this.shape.disableStyle();

    this.setFpAngle(defaultAngle);
  }

  @Override
  public void prepare(RenderContext ctx) {
    // Update guide line and trace position.
    this.guideLine.start = DynaSimAxis.copyVector(this.rootTool.marker.position);
    // The guide runs 20 units from the marker at fpAngle.
    this.guideLine.end =
        DynaSimAxis.polarPoint(this.rootTool.marker.position, this.fpAngle, 20f);

    // The trace shares the guide's end vector object, so both refer to the same point until the
    // next prepare replaces it.
    this.trace.position = this.guideLine.end;

    // Draw trace.
    final LabelBox labelBox =
        LabelBox.of(
            ctx,
            PConstants.RIGHT,
            PConstants.TOP,
            new PVector(
                this.trace.position.x - 1.125f,
                this.trace.position.y + 1.125f));

    this.trace.updateLabel(ctx, labelBox);

    // Update tick line.
    final PVector direction = PVector.sub(this.guideLine.end, this.guideLine.start).normalize();
    // Spans from one third of guideLength behind the marker to two thirds ahead, the same 1/3 to
    // 2/3 split as the pivot between A and B.
    this.tickLine.start = PVector.add(this.rootTool.marker.position, PVector.mult(direction, -0.33333334f * this.guideLength));
    this.tickLine.end = PVector.add(this.rootTool.marker.position, PVector.mult(direction, 0.6666666f * this.guideLength));

    // Update angle label text.
    this.label.text = "" + this.context.strings().incisalGuidanceShort() + ": " + DynaSimAxis.formatNumber(DynaSimAxis.degrees(this.fpAngle), 0, "\u00b0");

    // Update angle label position.
    this.label.position = new PVector(this.guideLine.end.x, this.guideLine.end.y + 5f);

    // Draw angle label.
    this.label.prepare(ctx);
  }

  @Override
  public void draw(RenderContext ctx, int layer) {
    // Draw shape.
    if (layer == DrawPhase.BACKGROUND) {
      ctx.graphics.pushStyle();
      ctx.graphics.pushMatrix();

      // The transforms apply last-first: the pivot moves to the origin, the shape rotates by
      // baseAngle - fpAngle, scales to 0.24 and moves onto the marker. As a result, the shape
      // turns about its pivot as fpAngle changes.
      final PVector pivot = PVector.add(PVector.mult(this.pointA, 0.6666666f), PVector.mult(this.pointB, 0.33333334f));
      ctx.graphics.translate(
          this.rootTool.marker.position.x,
          this.rootTool.marker.position.y);
      ctx.graphics.scale(0.24f, 0.24f);
      ctx.graphics.rotate(this.baseAngle - this.fpAngle);
      ctx.graphics.translate(-pivot.x, -pivot.y);

      // The weight is given in pre-scale units: 2.0833335 × 0.24 = 0.5.
      ctx.graphics.strokeWeight(ctx.unscale(2.0833335f));
      ctx.graphics.stroke(this.axis.strokeColor());
      ctx.graphics.fill(this.axis.textColor());
      ctx.graphics.shape(this.shape);

      ctx.graphics.popMatrix();
      ctx.graphics.popStyle();
    }

    if (!ctx.keepMatrix) {
      // Draw guide line.
      this.guideLine.draw(ctx, layer);

      // Draw trace.
      this.trace.draw(ctx, layer);

      // The label appears only when the subclass reports itself flipped.
      if (this.isFlipped()) {
        // Draw label.
        this.label.draw(ctx, layer);
      }
    }
  }

  public final void setFpAngle(float angle) {
    // Snaps to whole degrees and clamps to 0 to 90; for example, 95 degrees becomes 90 and 12.4
    // becomes 12.
    final float roundValue = this.angleStep * DynaSimAxis.round(angle / this.angleStep);

    this.fpAngle = DynaSimAxis.constrain(roundValue, this.minAngle, this.maxAngle);

    // Keeps the root trace offset in step with this angle; rootTool.prepare uses it on the next
    // frame.
    this.rootTool.updateRootOffset(this.fpAngle);
  }

  public abstract boolean isFlipped();

  @Override
  public final void save(JSONObject json) {
    final JSONObject fpJson = new JSONObject();

    fpJson.setFloat("fpAngle", this.fpAngle);

    json.setJSONObject("TooFrontTop", fpJson);
  }

  @Override
  public final void load(JSONObject json) {
    // With no TooFrontTop object the angle is unchanged, and a missing fpAngle key keeps the
    // current value.
    if (json.isNull("TooFrontTop")) {
      return;
    }

    final JSONObject fpJson = json.getJSONObject("TooFrontTop");

    this.setFpAngle(fpJson.getFloat("fpAngle", this.fpAngle));
  }
}
