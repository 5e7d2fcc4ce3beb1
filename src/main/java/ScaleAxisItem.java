/**
 * Scale chart with a fixed 1-2-5 ladder of step values from 0.001 to 1000, always interactive,
 * bounded by the source series' bounds for index 2, and with a legend drawn on top. Each frame,
 * after the base chart prepares, the legend is refreshed from the source series, and the
 * deflection label is passed only while a grid is shown.
 */
final class ScaleAxisItem extends ScaleChart
{
    private AxisLabels legend;
    private DataSeries sourceLayer;

    ScaleAxisItem(final DynaSimAxis sketch, final AppContext context, final DataSeries source, final AngleArrow arrow, final OutlineShape overlay, final TwoLinkSolver solver, final FrontBottomAssembly assembly, final DragHandler dragHandler, final DisplacePointVisual condylar) {
        super(sketch, context, source, new float[] { 0.001f, 0.002f, 0.005f, 0.01f, 0.02f, 0.05f, 0.1f, 0.2f, 0.5f, 1.0f, 2.0f, 5.0f, 10.0f, 20.0f, 50.0f, 100.0f, 200.0f, 500.0f, 1000.0f }, arrow, overlay, solver, assembly, dragHandler, condylar);
        this.legend = new AxisLabels(sketch, sketch, this, 2, this.context.strings().posteriorTitle(), -13289415, this.context.strings().collisionLabel(), -1828324, "", -1828324);
        this.sourceLayer = source;
    }

    @Override
    protected final boolean isInteractive() {
        return true;
    }

    @Override
    protected final BoundsRect computeBounds(final RenderContext ctx) {
        return this.sourceLayer.boundsFor(ctx, 2, true);
    }

    @Override
    protected final void drawExtras(final RenderContext ctx, final int layer) {
        this.legend.draw(ctx, layer);
    }

    @Override
    protected final void prepareFrame(final RenderContext ctx) {
        super.prepareFrame(ctx);
        this.legend.update(ctx, this.sourceLayer, true, null, this.hasGrid() ? this.context.strings().deflectionLabel() : null, true);
    }
}
