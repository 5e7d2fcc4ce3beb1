/*
 * Toolbar button that carries a shape icon plus an action button with a text label. The action
 * button shares the tool's bounds and is prepared and drawn under a reset scale, so its label does
 * not scale with zoom. Stroke colour and emphasis depend on whether the button is licensed and
 * whether the action toggle is active.
 */
import processing.core.PShape;

final class AxisLabelItem extends ToolButton
{
    final ActionButtonBase actionButton;
    private DynaSimAxis axis;

    AxisLabelItem(final DynaSimAxis sketch, final SubmitHandler action, final LicenseManager license, final boolean licensed, final DataSeries layout, final int slot, final PShape shape, final String labelText) {
        super(sketch, license, licensed, layout, slot, new ShapeElement(sketch, shape));
        this.axis = sketch;
        this.actionButton = new ActionButtonBase(sketch, action, new BoundsRect(sketch), labelText);
    }

    @Override
    public final void prepare(final RenderContext ctx) {
        super.prepare(ctx);
        // Copied on every prepare so that the action button follows any layout change made by
        // super.prepare.
        this.actionButton.bounds = this.bounds;
        // resetScale sits between push and pop, so the unscaled matrix applies only to the action
        // button.
        ctx.graphics.pushMatrix();
        ctx.resetScale();
        this.actionButton.prepare(ctx);
        ctx.graphics.popMatrix();
    }

    @Override
    public final void draw(final RenderContext ctx, final int layer) {
        super.draw(ctx, layer);
        ctx.graphics.pushMatrix();
        ctx.resetScale();
        this.actionButton.draw(ctx, layer);
        ctx.graphics.popMatrix();
    }

    private boolean isLabelActive() {
        return this.actionButton.toggle.isActive();
    }

    @Override
    public final int getStrokeColor() {
        final DynaSimAxis sketch = this.axis;
        final LicenseManager license = this.license;
        final boolean licensed = this.licensed;
        final boolean labelFlag = this.isLabelActive();
        final boolean toggleActive = this.actionButton.toggle.isActive();
        // Unlicensed buttons get one of two greys, depending on whether any license is active.
        // Licensed buttons get the highlight colour while the toggle is on, and the secondary
        // colour otherwise.
        return !licensed ? (DynaSimAxis.isLicenseActive(license) ? -8355712 : -3355444) : (toggleActive ? -12288 : (labelFlag ? -12288 : sketch.secondaryColor(license)));
    }

    @Override
    public final int getFillColor() {
        final LicenseManager license = this.license;
        final boolean licensed = this.licensed;
        this.isLabelActive();
        // Fill depends only on licensing; toggle state does not change it.
        return (!licensed ? (DynaSimAxis.isLicenseActive(license) ? -3355444 : -8355712) : DynaSimAxis.inactiveColor(license));
    }

    @Override
    public final int getTextColor() {
        this.isLabelActive();
        return -12288;
    }

    @Override
    public final BoundsRect enlarge(final BoundsRect boundsRect) {
        // Grows by 10% of the width, for example 4 units for a 40-unit-wide rect.
        return boundsRect.shiftedBy(0.1f * boundsRect.width);
    }

    @Override
    public final BoundsRect emphasize(final BoundsRect boundsRect) {
        // An active toggle emphasises by 8% of the width.
        if (this.actionButton.toggle.isActive()) {
            return boundsRect.shiftedBy(0.08f * boundsRect.width);
        }
        if (this.isLabelActive()) {
            return boundsRect.shiftedBy(0.03f * boundsRect.width);
        }
        return boundsRect;
    }
}
