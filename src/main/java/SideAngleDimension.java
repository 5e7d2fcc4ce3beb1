/**
 * Gives the angle arrow an editable degree field. getValue, getMinValue and getMaxValue pass
 * angle, minAngle and maxAngle through DynaSimAxis.degrees, and setValue converts the typed value
 * back with DynaSimAxis.radians before calling setAngle. The ValueBinder made in the constructor
 * binds the field to this owner, and prepare and draw run it before the inherited arrow.
 * isLabelVisible holds only while the knob is hovered or pressed. The knob and base source given
 * to the constructor go straight to the inherited arrow.
 */
final class SideAngleDimension extends AngleArrow implements ValueFieldOwner, Bindable {
    final ValueField dimensionLabel;
    private ValueBinder labelRenderer;

    @Override
    public final ValueField getTarget() {
        return dimensionLabel;
    }

    SideAngleDimension(final DynaSimAxis axis, final AppContext appContext, final LicenseManager licenseManager,
                       final DataSeries zoomSource, final OcclusalPlane baseSource,
                       final BackTopTool knob, final float angle) {
        super(axis, appContext, baseSource, knob, angle);
        dimensionLabel = new ValueField(axis, licenseManager, zoomSource, 4, 0.0F, 0.0F, 0.0F,
                0, "°", context.strings().molarCuspSymbol(),
                context.strings().molarCuspInclinationName(), -13140296);
        labelRenderer = new ValueBinder(dimensionLabel, this);
    }

    @Override
    public final void prepare(final RenderContext renderContext) {
        labelRenderer.prepare(renderContext);
        super.prepare(renderContext);
    }

    @Override
    public final void draw(final RenderContext renderContext, final int phase) {
        labelRenderer.draw(renderContext, phase);
        super.draw(renderContext, phase);
    }

    @Override
    public final boolean isLabelVisible() {
        return knob.isHovered() || knob.pressed.enabled;
    }

    @Override
    public final float getMaxValue() {
        return DynaSimAxis.degrees(maxAngle);
    }

    @Override
    public final float getMinValue() {
        return DynaSimAxis.degrees(minAngle);
    }

    @Override
    public final float getValue() {
        return DynaSimAxis.degrees(angle);
    }

    @Override
    public final void setValue(final float angle) {
        setAngle(DynaSimAxis.radians(angle));
    }

}
