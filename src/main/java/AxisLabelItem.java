import processing.core.PShape;

final class AxisLabelItem extends ToolButton
{
    final ActionButtonBase labelLayer;
    private DynaSimAxis axis;

    AxisLabelItem(final DynaSimAxis sketch, final ButtonModel model, final LicenseManager license, final boolean licensed, final Callback callback, final int radius, final PShape shape, final String labelText) {
        super(sketch, license, licensed, callback, radius, new ShapeElement(sketch, shape));
        this.axis = sketch;
        this.labelLayer = new ActionButtonBase(sketch, model, new BoundsRect(sketch), labelText);
    }

    @Override
    public final void draw(final RenderContext ctx) {
        super.draw(ctx);
        this.labelLayer.anchor = this.bounds;
        this.labelLayer.draw(ctx);
    }

    @Override
    public final void drawLayer(final RenderContext ctx, final int layer) {
        super.drawLayer(ctx, layer);
        this.labelLayer.drawLayer(ctx, layer);
    }

    private boolean isLabelActive() {
        return this.labelLayer.state.isActive();
    }

    @Override
    public final int getStrokeColor() {
        final DynaSimAxis sketch = this.axis;
        final LicenseManager license = this.license;
        final boolean licensed = this.licensed;
        final boolean labelFlag = this.isLabelActive();
        final boolean toggleActive = this.labelLayer.toggle.active;
        return !licensed ? (DynaSimAxis.isLicenseActive(license) ? -8355712 : -3355444) : (toggleActive ? -12288 : (labelFlag ? -12288 : sketch.secondaryColor(license)));
    }

    @Override
    public final int getFillColor() {
        final LicenseManager license = this.license;
        final boolean licensed = this.licensed;
        this.isLabelActive();
        return (!licensed ? (DynaSimAxis.isLicenseActive(license) ? -3355444 : -8355712) : DynaSimAxis.inactiveColor(license));
    }

    @Override
    public final int getTextColor() {
        this.isLabelActive();
        return -12288;
    }

    @Override
    public final BoundsRect enlarge(final BoundsRect boundsRect) {
        return boundsRect.shiftedBy(0.1f * boundsRect.width);
    }

    @Override
    public final BoundsRect emphasize(final BoundsRect boundsRect) {
        if (this.labelLayer.toggle.active) {
            return boundsRect.shiftedBy(0.08f * boundsRect.width);
        }
        if (this.isLabelActive()) {
            return boundsRect.shiftedBy(0.03f * boundsRect.width);
        }
        return boundsRect;
    }
}
