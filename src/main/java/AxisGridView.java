/*
 * Hands the front-bottom assembly's frame, the solver and the point visual to AbstractAxisView,
 * and overrides the pivot and the clipped-layer drawing with the front-top tool and the link.
 */
import processing.core.PVector;

/**
 * Anterior vector-field zoom view: centred on the incisal tip, draws the incisors and the
 * LinkShape overlap.
 */
abstract class AxisGridView extends AbstractAxisView {
  private FrontTopTool frontTop;
  private LinkShape link;

  AxisGridView(DynaSimAxis axis, AppContext context, DataSeries series, float[] zoomLevels,
      FrontTopTool frontTop, LinkShape link, TwoLinkSolver solver, FrontBottomAssembly assembly,
      DisplacePointVisual pointVisual) {
    super(axis, context, series, zoomLevels, assembly.frame, solver, assembly, pointVisual);
    this.frontTop = frontTop;
    this.link = link;
  }

  protected final PVector computePivot() {
    return frontTop.rootTool.marker.position;
  }

  /**
   * Link, front-top tool and assembly are drawn first, so whatever the base class draws in the
   * clipped area lands on top of them in the same layer.
   */
  protected final void drawClippedLayer(RenderContext ctx, int layer) {
    link.draw(ctx, layer);
    frontTop.draw(ctx, layer);
    assembly.draw(ctx, layer);
    super.drawClippedLayer(ctx, layer);
  }
}
