/*
 * Abstract drawable panel that draws subclass content and, while the license is expired, overlays
 * a caption, a mail link and a hint on top of it. prepare places the labels relative to the
 * graphics size and hands the caption's bounds to the link, so it must run before draw. Both
 * methods do their work between pushMatrix and popMatrix with the scale reset.
 */
import processing.core.PVector;

abstract class ContextPanel implements Drawable
{
    final LicenseManager model;
    private AppContext context;
    final LinkAction mailLink;
    private CaptionMarker titleLabel;
    private CaptionMarker subtitleLabel;

    ContextPanel(final DynaSimAxis sketch, final AppContext context, final LicenseManager license) {
        this.context = context;
        this.model = license;
        final String addr = "mailto:" + "support@vendor.example" + "?subject=" + this.context.strings().expiredLicenseFileName();
        this.mailLink = new LinkAction(sketch, new BoundsRect(sketch), addr, -16776961, this.context.strings().openEmailHint());
        final String str = this.context.strings().noLicenseMessage() + "\n" + "support@vendor.example";
        this.titleLabel = new CaptionMarker(sketch, str, new PVector(), -13421773);
        this.subtitleLabel = new CaptionMarker(sketch, this.context.strings().installLicenseKeyHint(), new PVector(), -16776961);
    }

    @Override
    public void prepare(final RenderContext ctx) {
        ctx.graphics.pushMatrix();
        ctx.resetScale();
        this.titleLabel.position = new PVector(0.5f * ctx.graphics.width, 0.25f * ctx.graphics.height);
        this.titleLabel.prepare(ctx);
        // The link takes the caption's bounds, so it must follow titleLabel.prepare, which sets
        // those bounds.
        this.mailLink.bounds = this.titleLabel.bounds;
        this.mailLink.prepare(ctx);
        // On an 800x600 surface the caption sits at (400,150) and this hint at (400,300).
        this.subtitleLabel.position = new PVector(0.5f * ctx.graphics.width, 0.5f * ctx.graphics.height);
        this.subtitleLabel.prepare(ctx);
        ctx.graphics.popMatrix();
    }

    @Override
    public final void draw(final RenderContext ctx, final int n) {
        // Mode 1 skips drawing everything, the overlay included.
        if (ctx.mode == 1) {
            return;
        }
        ctx.graphics.pushMatrix();
        ctx.resetScale();
        // Content is drawn first, so the overlay lands on top.
        this.drawContent(ctx, n);
        if (this.model.isExpired()) {
            this.titleLabel.draw(ctx, n);
            this.mailLink.draw(ctx, n);
            this.subtitleLabel.draw(ctx, n);
        }
        ctx.graphics.popMatrix();
    }

    public abstract void drawContent(final RenderContext ctx, final int layer);
}
