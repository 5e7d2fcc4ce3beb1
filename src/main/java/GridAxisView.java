/**
 * Builds a grid axis view for one data series, adding tick labels on top of AxisGridView. The
 * constructor hands the parent a fixed step table and creates the labels. Each frame, the parent
 * prepares first, then the labels refresh from the series. The series supplies the bounds, and the
 * labels are drawn as the extra layer.
 */
final class GridAxisView
  extends AxisGridView
{
  private AxisLabels tickLabels;
  private DataSeries series;

  GridAxisView(
    final DynaSimAxis owner,
    final AppContext context,
    final DataSeries series,
    final FrontTopTool frontTop,
    final LinkShape link,
    final TwoLinkSolver solver,
    final FrontBottomAssembly assembly,
    final DisplacePointVisual pointVisual)
  {
    // The candidate steps rise in a 1-2-5 pattern from 0.001 to 1000.
    super(
      owner,
      context,
      series,
      new float[] { 0.001f, 0.002f, 0.005f, 0.01f, 0.02f, 0.05f, 0.1f, 0.2f, 0.5f, 1.0f,
                    2.0f, 5.0f, 10.0f, 20.0f, 50.0f, 100.0f, 200.0f, 500.0f, 1000.0f },
      frontTop, link, solver, assembly, pointVisual);
    tickLabels = new AxisLabels(
      owner, owner, this, 4,
      context.strings().anteriorTitle(), -13289415,
      context.strings().collisionTitle(), -1828324,
      "", -1828324);
    this.series = series;
  }

  @Override
  protected final void prepareFrame(RenderContext context)
  {
    super.prepareFrame(context);
    // The delta-D symbol is passed only when hasGrid is true; otherwise that slot gets null.
    tickLabels.update(context,
      series, true,
      null, hasGrid() ? this.context.strings().deltaDSymbol() : null,
      true);
  }

  @Override
  protected final BoundsRect computeBounds(RenderContext context)
  {
    return series.boundsFor(context, 4, true);
  }

  @Override
  protected final boolean isInteractive()
  {
    return true;
  }

  @Override
  protected final void drawExtras(RenderContext context, int mode)
  {
    tickLabels.draw(context, mode);
  }
}
