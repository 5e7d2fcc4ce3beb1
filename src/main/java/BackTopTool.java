/*
 * Positions and draws a draggable trace that sits a set distance along the occlusal plane from the
 * front root marker, with a dimension guide and a distance label. Each prepare derives the trace
 * position from the marker position set by FrontTopRootTool.prepare, the occlusal plane angle and
 * rootDist. draw shows the guide only while the trace is pressed or hovered. rootDist is the only
 * persisted state, and every write to it goes through setRootDist, which rounds and clamps it.
 */
import processing.core.PConstants;
import processing.core.PVector;
import processing.data.JSONObject;

abstract class BackTopTool implements Drawable, JsonPersistable {
  /**
   * Starting distance, inside the default 10 to 60 range.
   */
  private static final float defaultRootDist = 40f;

  final DynaSimAxis axis;
  final AppContext context;
  final FrontTopRootTool frontTopRoot;
  final OcclusalPlane occlusalPlane;

  /**
   * The draggable trace. Its position is recomputed in every prepare, so a position set elsewhere
   * is overwritten on the next frame.
   */
  FlaggedTrace root;
  /**
   * Distance along the occlusal plane from the front root marker. setRootDist keeps it rounded and
   * between getMinRootDist and getMaxRootDist.
   */
  float rootDist;
  AngleLabel distanceLabel;

  private VectorTriangle leftTriangle;
  private VectorTriangle rightTriangle;

  BackTopTool(
      DynaSimAxis axis,
      AppContext context,
      FrontTopRootTool frontTopRoot,
      OcclusalPlane occlusalPlane,
      float enlargement) {

    this.axis = axis;
    this.context = context;
    this.frontTopRoot = frontTopRoot;
    this.occlusalPlane = occlusalPlane;

    this.distanceLabel =
        new AngleLabel(
            this.axis,
            this.context.strings().occlusalLengthSymbolAlias(),
            this.context.strings().incisalToMolarDistanceName(),
            PConstants.LEFT,
            PConstants.CENTER,
            4,
            new PVector(),
            -13140296,
            16777215);

    this.root =
        new FlaggedTrace(
            this.axis, -13140296, this.context.strings().incisorPosteriorDistanceTitle(), true);

    this.leftTriangle =
        new VectorTriangle(
            new PVector(),
            new PVector(-1, 0),
            5f,
            2f,
            -13140296);

    this.rightTriangle =
        new VectorTriangle(
            new PVector(),
            new PVector(1, 0),
            5f,
            2f,
            -13140296);

    // The distance always starts at the default; the constructor argument is not used.
    this.setRootDist(BackTopTool.defaultRootDist);
  }

  @Override
  public void prepare(RenderContext ctx) {
    // Update trace position.
    final float cosOp = DynaSimAxis.cos(this.occlusalPlane.angle);
    final float sinOp = DynaSimAxis.sin(this.occlusalPlane.angle);
    // Moves rootDist along the plane direction (cos, -sin) and 4 units along the perpendicular
    // (-sin, -cos). For example, angle 0 and rootDist 40 give marker + (40, -4).
    this.root.position.x =
        this.frontTopRoot.marker.position.x + cosOp * this.rootDist - sinOp * 4f;
    this.root.position.y =
        this.frontTopRoot.marker.position.y
            - sinOp * this.rootDist
            - cosOp * 4f;

    // Draw trace.
    final LabelBox labelBox =
        LabelBox.of(
            ctx,
            PConstants.LEFT,
            PConstants.TOP,
            new PVector(
                this.root.position.x + 1.125f,
                this.root.position.y + 1.125f));
    this.root.updateLabel(ctx, labelBox);

    // Update angle label position.
    this.distanceLabel.position = new PVector(this.root.position.x + 2.5f, this.root.position.y);

    // Draw angle label.
    this.distanceLabel.prepare(ctx);
  }

  @Override
  public void draw(RenderContext ctx, int layer) {
    assert !ctx.keepMatrix;

    // Draw guide.
    if (layer == DrawPhase.BACKGROUND && this.isEnabled()) {
      // The guide appears only on the background layer, only while the tool is enabled and the
      // trace is dragged or hovered. Each push here is matched by a pop at the end of this block.
      if (this.root.pressed.enabled || this.root.isHovered()) {
        ctx.graphics.pushStyle();
        ctx.graphics.pushMatrix();

        // Set stroke of component lines.
        ctx.graphics.stroke(-13140296);

        // Set stroke cap of component lines.
        ctx.graphics.strokeCap(PConstants.ROUND);

        // Set stroke weight of component lines.
        ctx.graphics.strokeWeight(0.25f * DynaSimAxis.uiScale / ctx.scale);

        // Draw root guide.
        final PVector opVec =
            new PVector(
                DynaSimAxis.cos(this.occlusalPlane.angle),
                -DynaSimAxis.sin(this.occlusalPlane.angle));
        // perpVec is opVec turned a quarter turn, equal to (-sin, -cos); at angle 0 it is (0, -1).
        final PVector perpVec = new PVector(opVec.y, -opVec.x);
        final PVector ct0 =
            PVector.add(this.frontTopRoot.marker.position, PVector.mult(perpVec, 40f));
        ctx.graphics.line(this.frontTopRoot.marker.position.x, this.frontTopRoot.marker.position.y, ct0.x, ct0.y);
        // The root already sits 4 units off the plane along perpVec, so 36 more brings this
        // extension line to the same height, 40, as ct0.
        final PVector ctL0 =
            PVector.add(this.root.position, PVector.mult(perpVec, 36f));

        ctx.graphics.line(this.root.position.x, this.root.position.y, ctL0.x, ctL0.y);

        // Both ends step back 2 along perpVec, so the dimension line runs at height 38 between the
        // two extension lines.
        final PVector ct1 =
            PVector.add(ct0, PVector.mult(perpVec, -2f));
        final PVector ctL1 =
            PVector.add(ctL0, PVector.mult(perpVec, -2f));
        ctx.graphics.line(ct1.x, ct1.y, ctL1.x, ctL1.y);

        // Arrow heads sit on the dimension line ends and point outward: the left one against the
        // plane direction, the right one along it.
        this.leftTriangle.origin = ct1;
        this.leftTriangle.direction = PVector.mult(opVec, -1f);
        this.leftTriangle.prepare(ctx);
        this.leftTriangle.draw(ctx, DrawPhase.BACKGROUND);
        this.rightTriangle.origin = ctL1;
        this.rightTriangle.direction = opVec;
        this.rightTriangle.prepare(ctx);
        this.rightTriangle.draw(ctx, DrawPhase.BACKGROUND);

        // Position distance label.
        final PVector labelPos = PVector.mult(PVector.add(ct1, ctL1), 0.5f);
        labelPos.y -= 2f;
        ctx.graphics.translate(labelPos.x, labelPos.y);
        ctx.graphics.rotate(this.occlusalPlane.angle);

        // Set fill of label.
        ctx.graphics.noStroke();
        ctx.graphics.fill(-13140296);

        // Set align of label.
        ctx.graphics.textAlign(PConstants.CENTER, PConstants.BOTTOM);

        // Draw label.
        final String labelText =
            this.context.strings().occlusalLengthText()
                + " "
                + DynaSimAxis.formatNumber(this.rootDist, 1, "mm");

        DynaSimAxis.pickFont(ctx.graphics, 3, 1);
        DynaSimAxis.drawLabel(ctx, labelText, 0f, 0f, false);

        ctx.graphics.popMatrix();
        ctx.graphics.popStyle();
      }
    }

    // Draw root.
    this.root.draw(ctx, layer);

    // Draw angle label.
    this.distanceLabel.draw(ctx, layer);
  }

  public final void setRootDist(float dist) {
    // Rounds with roundTo, then clamps. With the default bounds, 75 becomes 60 and 3 becomes 10.
    // Subclasses may override the bounds, and the constructor already calls this method.
    this.rootDist = DynaSimAxis.constrain(DynaSimAxis.roundTo(dist, 1), this.getMinRootDist(), this.getMaxRootDist());
  }

  /**
   * Undoes the 4-unit perpendicular offset applied in prepare, giving the point on the plane that
   * lies rootDist from the marker. For example, angle 0 gives (marker.x + rootDist, marker.y). The
   * result reflects root.position as of the last prepare.
   */
  public final PVector getRootEndpoint() {
    return new PVector(
        this.root.position.x + DynaSimAxis.sin(this.occlusalPlane.angle) * 4f,
        this.root.position.y + DynaSimAxis.cos(this.occlusalPlane.angle) * 4f);
  }

  @Override
  public final void save(JSONObject json) {
    final JSONObject backTopJson = new JSONObject();

    backTopJson.setFloat("rootDist", this.rootDist);

    // Saves only under the newer key; load also accepts the older one.
    json.setJSONObject("TooBackTopRoot", backTopJson);
  }

  @Override
  public final void load(JSONObject json) {
    final JSONObject backTopJson;

    // Prefers TooBackTopRoot and falls back to TooBackTop; with neither present, rootDist is left
    // unchanged.
    if (!json.isNull("TooBackTopRoot")) {
      backTopJson = json.getJSONObject("TooBackTopRoot");
    } else if (!json.isNull("TooBackTop")) {
      backTopJson = json.getJSONObject("TooBackTop");
    } else {
      return;
    }

    // A missing rootDist key keeps the current value, and the value read is rounded and clamped
    // again.
    this.setRootDist(backTopJson.getFloat("rootDist", this.rootDist));
  }

  /**
   * draw shows the guide only while this returns true; subclasses can override it.
   */
  public boolean isEnabled() {
    return true;
  }

  /**
   * Upper clamp bound used by setRootDist; subclasses can override it, together with
   * getMinRootDist.
   */
  public float getMaxRootDist() {
    return 60f;
  }

  public float getMinRootDist() {
    return 10f;
  }
}
