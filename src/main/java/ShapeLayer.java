/**
 * Adds a title label to an EmptyLayer and keeps the label outside the layer's scene scaling. Each
 * prepare sets the label's outer bar from zoomSource's header bounds and prepares it with the
 * scale reset inside a matrix push and pop, all before the inherited prepare. draw paints the
 * inherited content first, so the label lands on top of it.
 */
final class ShapeLayer extends EmptyLayer {
    private DataSeries zoomSource;
    /* Public */
    final TitleLabel titleLabel;

    /* Constructor */
    ShapeLayer(final DynaSimAxis axis, final AppContext appContext,
               final LicenseManager licenseManager, final DataSeries zoomSource) {
        this.zoomSource = zoomSource;
        titleLabel = new TitleLabel(axis, licenseManager,
                zoomSource, appContext.strings().displayOptionsTitle(),
                appContext.strings().displayOptionsHint());
    }

    /* Update-draw cycle */
    @Override
    public final void prepare(final RenderContext renderContext) {
        renderContext.graphics.pushMatrix();
        renderContext.resetScale();
        titleLabel.outerBar = zoomSource.displayHeaderBounds(renderContext);
        titleLabel.prepare(renderContext);
        renderContext.graphics.popMatrix();
        super.prepare(renderContext);
    }
    @Override
    public final void draw(final RenderContext renderContext, final int phase) {
        super.draw(renderContext, phase);
        renderContext.graphics.pushMatrix();
        renderContext.resetScale();
        titleLabel.draw(renderContext, phase);
        renderContext.graphics.popMatrix();
    }
}
