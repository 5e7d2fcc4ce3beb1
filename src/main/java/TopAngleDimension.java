/**
 * Gives the front-top root tool an editable degree field for rootAngle. getValue, getMinValue and
 * getMaxValue pass rootAngle, minAngle and maxAngle through DynaSimAxis.degrees, and setValue
 * converts the typed value with DynaSimAxis.radians before calling setRootAngle. The ValueBinder
 * ties the field to this owner. prepare and draw run it ahead of the inherited tool, so the label
 * is updated and drawn before the tool itself.
 */
final class TopAngleDimension extends FrontTopRootTool implements ValueFieldOwner, Bindable {
    final ValueField dimensionLabel;
    private ValueBinder labelRenderer;

    @Override
    public final ValueField getTarget() {
        return dimensionLabel;
    }

    TopAngleDimension(final DynaSimAxis axis, final AppContext appContext,
                      final LicenseManager licenseManager, final DataSeries zoomSource,
                      final PointPLargeCircle frame, final float angle) {
        super(axis, appContext, frame, angle);
        dimensionLabel = new ValueField(axis, licenseManager, zoomSource, 1, 0.0F, 0.0F, 0.0F,
                0, "°", context.strings().occlusalPlaneAngleSymbol(), context.strings().occlusalPlaneAngleName(), -13140296);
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
    public final float getMaxValue() {
        return DynaSimAxis.degrees(maxAngle);
    }

    @Override
    public final float getMinValue() {
        return DynaSimAxis.degrees(minAngle);
    }

    @Override
    public final float getValue() {
        return DynaSimAxis.degrees(rootAngle);
    }

    @Override
    public final void setValue(final float angle) {
        setRootAngle(DynaSimAxis.radians(angle));
    }

}
