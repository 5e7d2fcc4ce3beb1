final class ShapeLayer extends EmptyLayer {
    private DataSeries zoomSource;
    /* Public */
    final TitleLabel shapeRenderer;

    /* Constructor */
    ShapeLayer(final DynaSimAxis axis, final AppContext appContext,
               final LicenseManager licenseManager, final DataSeries zoomSource) {
        this.zoomSource = zoomSource;
        shapeRenderer = new TitleLabel(axis, licenseManager,
                zoomSource, appContext.getText().titleText(),
                appContext.getText().subtitleText());
    }

    /* Update-draw cycle */
    @Override
    public final void update(final RenderContext renderContext) {
        renderContext.graphics.pushMatrix();
        renderContext.resetScale();
        shapeRenderer.zoom = zoomSource.getZoom(renderContext);
        shapeRenderer.update(renderContext);
        renderContext.graphics.popMatrix();
        super.update(renderContext);
    }
    @Override
    public final void draw(final RenderContext renderContext, final int phase) {
        super.draw(renderContext, phase);
        renderContext.graphics.pushMatrix();
        renderContext.resetScale();
        shapeRenderer.draw(renderContext, phase);
        renderContext.graphics.popMatrix();
    }
}
