final class BottomAngleDimension extends FrontTopTool implements Hoverable2, Bindable {
    final ValueField dimensionLabel;
    private ValueBinder labelRenderer;

    @Override
    public final ValueField getLabel() {
        return dimensionLabel;
    }

    BottomAngleDimension(final DynaSimAxis axis, final AppContext appContext,
                         final LicenseManager licenseManager, final DataSeries zoomSource,
                         final FrontTopRootTool fpSource, final float angle) {
        super(axis, appContext, fpSource, angle);
        dimensionLabel = new ValueField(axis, licenseManager, zoomSource, 3, 0.0F, 0.0F, 0.0F,
                0, "°", context.getText().bottomAngleLabel(), context.getText().bottomAngleTooltip(), -13140296);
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
    public final boolean isFlipped() {
        return root.hoverState.hovered || root.dragState.isDragging();
    }

    @Override
    public final float getMaxValue() {
        return DynaSimAxis.degrees(maxFpAngle);
    }

    @Override
    public final float getMinValue() {
        return DynaSimAxis.degrees(minFpAngle);
    }

    @Override
    public final float getCurrentValue() {
        return DynaSimAxis.degrees(fpAngle);
    }

    @Override
    public final void setValue(final float angle) {
        setFpAngle(DynaSimAxis.radians(angle));
    }

}
