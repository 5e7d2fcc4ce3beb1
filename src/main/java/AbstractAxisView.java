import processing.core.PConstants;
import processing.core.PVector;

/**
 * Base of the vector-field zoom views (TMJ, anterior, posterior): zooms onto a point of the
 * patient's jaw (P unless a subclass picks another) and shows how the forced occlusion
 * (TwoLinkSolver) displaces it, with the vector field of DisplacePointVisual.
 */
abstract class AbstractAxisView extends ZoomableWidget {
  private PointPLargeCircle circle;
  private TwoLinkSolver solver;
  final FrontBottomAssembly assembly;
  private DisplacePointVisual pointVisual;
  /** Displacement of the pivot point, null while the jaw is not displaced. */
  PVector displacement;
  /** Zoom of the last frame; symbolic graphics are drawn at 1 / entryScale. */
  float entryScale;

  AbstractAxisView(DynaSimAxis axis, AppContext context, DataSeries series, float[] zoomLevels,
      PointPLargeCircle circle, TwoLinkSolver solver, FrontBottomAssembly assembly,
      DisplacePointVisual pointVisual) {
    super(axis, context, series, zoomLevels);
    this.circle = circle;
    this.solver = solver;
    this.assembly = assembly;
    this.pointVisual = pointVisual;
    this.entryScale = 1f;
  }

  protected PVector computePivot() {
    return circle.largeCircle.position;
  }

  protected final PVector getContentSize() {
    // The content is 1.5 times the longest solver vector, so a longest vector of (20, 10) gives a
    // content size of (30, 15).
    return PVector.mult(solver.getLongestVector(), 1.5f);
  }

  protected boolean canDraw(RenderContext ctx) {
    return assembly.isFullyClosed();
  }

  protected void prepareFrame(RenderContext ctx) {
    // Remember this frame's zoom and clear the old displacement, so a jaw that is no longer
    // displaced draws no line.
    entryScale = scale;
    displacement = null;
    if (assembly.isDisplaced) {
      final PVector point = computePivot();
      // How far the solved element moves the pivot: the rotated pivot minus the pivot.
      displacement = PVector.sub(solver.solvedElement.rotate(point), point);
    }
  }

  /** Whether the vector field is switched on and shown. */
  protected final boolean hasGrid() {
    return pointVisual.isVisible() && assembly.isFullyClosed();
  }

  /** Whether the view draws the vector field inside its frame. */
  protected abstract boolean isInteractive();

  protected final void drawContent(RenderContext ctx, int layer) {
    drawDisplacement(ctx, layer);
  }

  protected void drawClippedLayer(RenderContext ctx, int layer) {
    if (isInteractive()) {
      // Half the frame size in scene units, e.g. a width of 200 at scale 4 gives 25.
      pointVisual.drawDisplacedPoints(ctx, layer, pivot, 0.5f * bounds.width / scale, 0.5f * bounds.height / scale);
    }
    drawDisplacement(ctx, layer);
  }

  // Line from the pivot to its displaced position; zoomed in, also its right-angled legs.
  private void drawDisplacement(RenderContext ctx, int layer) {
    // Drawn only in the BACKGROUND phase, and never while displacement is null.
    if (displacement == null || layer != DrawPhase.BACKGROUND) return;

    final PVector start = computePivot();
    final PVector end = PVector.add(start, displacement);
    ctx.graphics.pushStyle();
    ctx.graphics.noFill();
    ctx.graphics.stroke(-1828324);
    ctx.graphics.strokeCap(PConstants.ROUND);
    // Dividing by ctx.scale keeps the line the same width on screen at every zoom.
    ctx.graphics.strokeWeight(0.5f * DynaSimAxis.uiScale / ctx.scale);
    drawSegment(ctx, start.x, start.y, end.x, end.y);
    // The legs meet at (start.x, end.y): one vertical leg, then one horizontal leg.
    if (ctx.keepMatrix) {
      drawSegment(ctx, start.x, start.y, start.x, end.y);
      drawSegment(ctx, start.x, end.y, end.x, end.y);
    }
    ctx.graphics.popStyle();
  }

  protected void drawSegment(RenderContext ctx, float x1, float y1, float x2, float y2) {
    ctx.graphics.line(x1, y1, x2, y2);
  }
}
