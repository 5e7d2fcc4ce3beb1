/*
 * Sets up a zoomed AbstractAxisView on the bottom assembly's frame and pivots it on the arrow's
 * back top tool. Each clipped layer draws the outline, the arrow, the assembly and the drag
 * handles, then the base class content on top.
 */
import processing.core.PVector;

/**
 * Posterior vector-field zoom view: centred on the upper cusp tip, draws the cusps and the
 * OutlineShape overlap.
 */
abstract class ScaleChart extends AbstractAxisView {
  private AngleArrow arrow;
  private OutlineShape outline;
  private DragHandler dragHandler;

  ScaleChart(DynaSimAxis axis, AppContext context, DataSeries series, float[] zoomLevels,
      AngleArrow arrow, OutlineShape outline, TwoLinkSolver solver, FrontBottomAssembly assembly,
      DragHandler dragHandler, DisplacePointVisual pointVisual) {
    super(axis, context, series, zoomLevels, assembly.frame, solver, assembly, pointVisual);
    this.arrow = arrow;
    this.outline = outline;
    this.dragHandler = dragHandler;
  }

  /**
   * The zoom centre follows the root endpoint of the arrow's back top tool, so it moves whenever
   * that tool moves.
   */
  protected final PVector computePivot() {
    return arrow.backTop.getRootEndpoint();
  }

  /**
   * Draw order sets stacking: the outline lies lowest, and the base class layer, drawn last, lies
   * above the handles.
   */
  protected final void drawClippedLayer(RenderContext ctx, int layer) {
    outline.draw(ctx, layer);
    arrow.draw(ctx, layer);
    assembly.draw(ctx, layer);
    dragHandler.draw(ctx, layer);
    super.drawClippedLayer(ctx, layer);
  }
}
