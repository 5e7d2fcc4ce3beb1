/*
 * Point P large circle whose radius comes from a millimetre value field: getRadius reads the
 * field's slider value and setRadius writes through the field. The field is prepared and drawn
 * with the scale reset inside a push/pop of the matrix, so it is laid out in screen units while
 * the circle uses the scaled view. prepare handles the field before the superclass, while draw
 * paints the superclass first so the field lands on top.
 */
import processing.core.PVector;

final class LengthElement extends PointPLargeCircle implements ValueFieldOwner {

    private DataSeries series;

    final ValueField valueField;

    @Override
    public final ValueField getTarget() {
        return valueField;
    }

    LengthElement(DynaSimAxis axis, final AppContext appContext, LicenseManager licenseManager, DataSeries series,
            JawAnimationState jawState) {
        super(axis, appContext, jawState);


        this.series = series;

        this.valueField = new ValueField(axis, licenseManager, series, 0, 80.0f, 100.0f, 110.0f, 0, "mm",
                owner.strings().patientRotationRadiusName(),
                owner.strings().patientRotationRadiusTitle(), 0xFF4DAF4A);
    }

    @Override
    public final void prepare(RenderContext context) {
        // The push/pop pair restores the scaled transform that resetScale replaced, so
        // super.prepare sees the normal view.
        context.graphics.pushMatrix();
        context.resetScale();


        valueField.prepare(context);

        context.graphics.popMatrix();

        super.prepare(context);
    }

    @Override
    public final void draw(RenderContext context, int phase) {
        super.draw(context, phase);

        context.graphics.pushMatrix();
        context.resetScale();
        valueField.draw(context, phase);
        context.graphics.popMatrix();
    }

    @Override
    public final float getRadius() {
        return valueField.slider.value;
    }

    @Override
    public final void setRadius(float value) {
        valueField.setValue(value);
    }

}
