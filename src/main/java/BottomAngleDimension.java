/**
 * Adds an editable value field to the front-top tool so its fpAngle can be read and typed in
 * degrees. getValue, getMinValue and getMaxValue pass fpAngle, minAngle and maxAngle through
 * DynaSimAxis.degrees, and setValue converts a typed value back with DynaSimAxis.radians before
 * calling setFpAngle. The ValueBinder created in the constructor ties the field to this object as
 * its owner, and prepare and draw run the binder before the inherited tool each frame. isFlipped
 * reports true while the trace is hovered or pressed.
 */
final class BottomAngleDimension extends FrontTopTool implements ValueFieldOwner, Bindable {
    final ValueField dimensionLabel;
    private ValueBinder labelRenderer;

    @Override
    public final ValueField getTarget() {
        return dimensionLabel;
    }

    BottomAngleDimension(final DynaSimAxis axis, final AppContext appContext,
                         final LicenseManager licenseManager, final DataSeries zoomSource,
                         final FrontTopRootTool fpSource, final float angle) {
        super(axis, appContext, fpSource, angle);
        dimensionLabel = new ValueField(axis, licenseManager, zoomSource, 3, 0.0F, 0.0F, 0.0F,
                0, "°", context.strings().incisalGuidanceSymbol(), context.strings().incisalGuidanceLabel(), -13140296);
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
    public final boolean isFlipped() {
        return trace.isHovered() || trace.pressed.enabled;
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
        return DynaSimAxis.degrees(fpAngle);
    }

    @Override
    public final void setValue(final float angle) {
        setFpAngle(DynaSimAxis.radians(angle));
    }

}
