import processing.core.PVector;

final class LengthElement extends PointPLargeCircle implements Hoverable2 {

    private DataSeries series;

    final ValueField valueField;

    @Override
    public final ValueField getValueField() {
        return valueField;
    }

    LengthElement(DynaSimAxis axis, final AppContext appContext, LicenseManager licenseManager, DataSeries series,
            JawAnimationState jawState) {
        super(axis, appContext, jawState);

        new PVector(-20, 83);

        this.series = series;

        this.valueField = new ValueField(axis, licenseManager, series, 0, 80.0f, 100.0f, 110.0f, 0, "mm",
                owner.getSettings().getLengthLabelA(),
                owner.getSettings().getLengthLabelB(), 0xFF4DAF4A);
    }

    @Override
    public final void draw(RenderContext context) {
        context.graphics.pushMatrix();
        context.resetScale();

        valueField.offsetX = series.getAnchor(context, 0);

        valueField.draw(context);

        context.graphics.popMatrix();

        super.draw(context);
    }

    @Override
    public final void drawLayer(RenderContext context, int phase) {
        super.drawLayer(context, phase);

        context.graphics.pushMatrix();
        context.resetScale();
        valueField.drawLayer(context, phase);
        context.graphics.popMatrix();
    }

    @Override
    public final float getRadius() {
        return valueField.unitLabel.value;
    }

    @Override
    public final void setRadius(float value) {
        valueField.setUnitOffset(value);
    }

}
