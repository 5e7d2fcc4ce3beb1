/**
 * Attaches an editable millimetre field to the back-top tool, whose value is rootDist itself with
 * no unit conversion: getValue returns rootDist and setValue passes the typed length to
 * setRootDist. The value bounds and the root distance bounds are both fixed at 40 and 70, so the
 * field range and the tool range match. The ValueBinder ties the field to this owner, and prepare
 * and draw run it before the inherited tool. isEnabled holds while root is hovered or pressed.
 */
final class LengthDimension extends BackTopTool implements ValueFieldOwner, Bindable {
    final ValueField dimensionLabel;
    private ValueBinder labelRenderer;

    @Override
    public final ValueField getTarget() {
        return dimensionLabel;
    }

    LengthDimension(final DynaSimAxis axis, final AppContext appContext, final LicenseManager licenseManager,
                    final DataSeries layout, final FrontTopRootTool frontTopRoot,
                    final OcclusalPlane occlusalPlane) {
        super(axis, appContext, frontTopRoot, occlusalPlane, 40.0F);
        dimensionLabel = new ValueField(axis, licenseManager, layout, 5, 0.0F, 0.0F, 0.0F,
                1, "mm", context.strings().occlusalLengthSymbol(),
                context.strings().occlusalLengthLabel(), -13140296);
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
    public final boolean isEnabled() {
        return root.isHovered() || root.pressed.enabled;
    }

    @Override
    public final float getMaxRootDist() {
        return 70.0F;
    }

    @Override
    public final float getMinRootDist() {
        return 40.0F;
    }

    @Override
    public final float getMaxValue() {
        return 70.0F;
    }

    @Override
    public final float getMinValue() {
        return 40.0F;
    }

    @Override
    public final float getValue() {
        return rootDist;
    }

    @Override
    public final void setValue(final float length) {
        setRootDist(length);
    }

}
