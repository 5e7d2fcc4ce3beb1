/*
 * Base for a widget that, when its content fits at a zoom level above 1, draws a framed inset
 * showing that content magnified about a pivot. prepare picks the scale from the bounds and the
 * content size. draw calls drawContent whenever canDraw allows, then either renders the frame,
 * clipped layer and zoomed content for each phase or calls drawUnzoomed. Subclasses supply the
 * bounds, pivot, content size and main content; the remaining hooks default to doing nothing.
 */
import processing.core.PConstants;
import processing.core.PVector;

abstract class ZoomableWidget implements Drawable {
  final AppContext context;
  private DataSeries layout;
  BoundsRect bounds;
  float scale;
  /**
   * Scene scale from the layout, multiplied into the scale handed to inset drawers.
   */
  private float fitScale;
  PVector pivot;
  /**
   * Candidate zoom factors; the selection loop expects them in ascending order.
   */
  private float[] zoomLevels;
  private DynaSimAxis axis;

  ZoomableWidget(
      DynaSimAxis axis,
      AppContext context,
      DataSeries layout,
      float[] zoomLevels) {

    this.axis = axis;
    this.bounds = new BoundsRect(axis);
    this.fitScale = 1f;
    this.pivot = new PVector();
    this.context = context;
    this.layout = layout;
    this.zoomLevels = zoomLevels;
  }

  @Override
  public final void prepare(RenderContext ctx) {
    this.beforeDraw();

    this.bounds = this.computeBounds(ctx);

    final PVector extent = this.getContentSize();

    // The largest scale at which the content extent fills 85% of each half of the bounds. For
    // example, width 400 and extent.x 50 give 0.85 × 200 / 50 = 3.4. A zero extent component gives
    // infinity on that axis.
    final float s =
        DynaSimAxis.min(
            0.85f * this.bounds.width / 2f / DynaSimAxis.abs(extent.x),
            0.85f * this.bounds.height / 2f / DynaSimAxis.abs(extent.y));

    // Pick the largest zoom level that still fits.
    int i = 0;
    // With levels {1, 2, 4} and s = 3.4, the loop stops at i = 2 and scale becomes 2.
    while (i < this.zoomLevels.length && s >= this.zoomLevels[i]) {
      i++;
    }

    // If s is below the first level, scale falls back to 1, which isZoomed treats as not zoomed.
    if (i == 0) {
      this.scale = 1.0f;
    } else {
      this.scale = this.zoomLevels[i - 1];
    }

    this.fitScale = this.layout.sceneScale(ctx);

    if (this.isZoomed()) {
      // The pivot is only refreshed while zoomed, so it keeps its last value otherwise.
      this.pivot = this.computePivot();

      final float lowerScale = this.computeScale(10f);
      final float upperScale = this.computeScale(this.scale);
      DynaSimAxis.max(lowerScale, upperScale);
    }

    this.prepareFrame(ctx);
  }

  @Override
  public final void draw(RenderContext ctx, int layer) {
    if (!this.canDraw(ctx)) {
      return;
    }

    this.drawContent(ctx, layer);

    if (this.isZoomed()) {
      // All three inset phases are drawn during the content layer so the inset stacks over the
      // main content. The overlay layer adds its own pass, and other layers add nothing.
      if (layer == DrawPhase.CONTENT) {
        this.drawFrame(ctx, DrawPhase.BACKGROUND);
        this.drawClipped(ctx, DrawPhase.BACKGROUND);
        this.drawZoomed(ctx, DrawPhase.BACKGROUND);

        this.drawFrame(ctx, DrawPhase.GRID);
        this.drawClipped(ctx, DrawPhase.GRID);
        this.drawZoomed(ctx, DrawPhase.GRID);

        this.drawFrame(ctx, DrawPhase.CONTENT);
        this.drawClipped(ctx, DrawPhase.CONTENT);
        this.drawZoomed(ctx, DrawPhase.CONTENT);
      } else if (layer == DrawPhase.OVERLAY) {
        this.drawFrame(ctx, layer);
        this.drawClipped(ctx, layer);
        this.drawZoomed(ctx, layer);
      }
    } else {
      this.drawUnzoomed();
    }
  }

  private void drawFrame(RenderContext ctx, int layer) {
    if (layer == DrawPhase.BACKGROUND) {
      ctx.graphics.pushStyle();

      ctx.graphics.stroke(-16738721);
      ctx.graphics.strokeCap(PConstants.ROUND);
      ctx.graphics.strokeWeight(DynaSimAxis.gridInset);
      ctx.graphics.fill(-77);

      ctx
          .graphics
          .rect(this.bounds.origin.x, this.bounds.origin.y, this.bounds.width, this.bounds.height, 0f);

      ctx.graphics.popStyle();
    }

    this.drawExtras(ctx, layer);
  }

  protected void drawExtras(RenderContext ctx, int layer) {
    // Empty.
  }

  private void drawClipped(RenderContext ctx, int layer) {
    ctx.graphics.pushStyle();

    final float cx = this.bounds.getCenterX();
    final float cy = this.bounds.getCenterY();
    // Clips to a box 85% of the bounds, centred horizontally, so that clipped drawing stays inside
    // the frame.
    ctx
        .graphics
        .clip(
            cx - 0.425f * this.bounds.width,
            cy - 0.46750003f * this.bounds.height,
            this.bounds.width * 0.85f,
            this.bounds.height * 0.85f);

    ctx.graphics.pushMatrix();

    // Maps the pivot to the centre of the bounds at the chosen scale.
    ctx.graphics.translate(cx, cy);
    ctx.graphics.scale(this.scale, this.scale);
    ctx.graphics.translate(-this.pivot.x, -this.pivot.y);

    // The combined scale lets drawers that divide stroke weights by ctx.scale keep constant
    // on-screen widths inside the inset.
    final RenderContext cCtx =
        new RenderContext(this.axis, ctx.graphics, ctx.mode, ctx.zoomLevel, true, this.scale * this.fitScale, ViewState.NEVER);
    this.drawClippedLayer(cCtx, layer);

    ctx.graphics.popMatrix();
    ctx.graphics.noClip();

    ctx.graphics.popStyle();
  }

  private void drawZoomed(RenderContext ctx, int layer) {
    ctx.graphics.pushStyle();
    ctx.graphics.pushMatrix();

    // Uses the same pivot-to-centre mapping as drawClipped, but without a clip.
    ctx.graphics.translate(this.bounds.getCenterX(), this.bounds.getCenterY());
    ctx.graphics.scale(this.scale, this.scale);
    ctx.graphics.translate(-this.pivot.x, -this.pivot.y);

    final RenderContext zCtx =
        new RenderContext(this.axis, ctx.graphics, ctx.mode, ctx.zoomLevel, true, this.scale * this.fitScale, ViewState.NEVER);
    this.drawZoomedContent(zCtx);

    ctx.graphics.popMatrix();
    ctx.graphics.popStyle();
  }

  protected boolean canDraw(RenderContext ctx) {
    return true;
  }

  private float computeScale(float factor) {
    // Fits 85% of the shorter side into the given factor; for example, a 300 by 400 box with
    // factor 10 gives 25.5.
    return DynaSimAxis.min(this.bounds.height, this.bounds.width) * 0.85f / factor;
  }

  protected boolean isZoomed() {
    if (this.scale > 1f) {
      return true;
    }

    return false;
  }

  protected void prepareFrame(RenderContext ctx) {
    // Empty.
  }

  protected void beforeDraw() {
    // Empty.
  }

  protected abstract BoundsRect computeBounds(RenderContext ctx);

  protected abstract PVector computePivot();

  protected abstract void drawContent(RenderContext ctx, int layer);

  protected void drawUnzoomed() {
    // Empty.
  }

  protected void drawClippedLayer(RenderContext ctx, int layer) {
    // Empty.
  }

  protected void drawZoomedContent(RenderContext ctx) {
    // Empty.
  }

  protected abstract PVector getContentSize();
}
