final class TopAngleDimension extends FrontTopRootTool implements Hoverable2, Bindable {
    final ValueField dimensionLabel;
    private ValueBinder labelRenderer;

    @Override
    public final ValueField getLabel() {
        return dimensionLabel;
    }

    TopAngleDimension(final DynaSimAxis axis, final AppContext appContext,
                      final LicenseManager licenseManager, final DataSeries zoomSource,
                      final PointPLargeCircle frame, final float angle) {
        super(axis, appContext, frame, angle);
        dimensionLabel = new ValueField(axis, licenseManager, zoomSource, 1, 0.0F, 0.0F, 0.0F,
                0, "°", context.getText().topAngleLabel(), context.getText().topAngleTooltip(), -13140296);
        labelRenderer = new ValueBinder(dimensionLabel, this);
    }

    @Override
    public final void update(final RenderContext renderContext) {
        labelRenderer.update(renderContext);
        super.update(renderContext);
    }

    @Override
    public final void draw(final RenderContext renderContext, final int phase) {
        labelRenderer.draw(renderContext, phase);
        super.draw(renderContext, phase);
    }

    @Override
    public final float getMaxValue() {
        return DynaSimAxis.degrees(maxRootAngle);
    }

    @Override
    public final float getMinValue() {
        return DynaSimAxis.degrees(minRootAngle);
    }

    @Override
    public final float getCurrentValue() {
        return DynaSimAxis.degrees(rootAngle);
    }

    @Override
    public final void setValue(final float angle) {
        setRootAngle(DynaSimAxis.radians(angle));
    }

}
