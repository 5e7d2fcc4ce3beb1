/**
 * Drawable base that runs subclass drawing under a reset scale. prepare calls drawBody and draw
 * calls drawContent, each between pushMatrix and popMatrix so the unscaled matrix does not reach
 * later drawables. draw is skipped entirely in mode 1, while prepare always runs.
 */
abstract class TitledItem implements Drawable
{
    final AppContext context;
    private LicenseManager license;

    TitledItem(final AppContext context, final LicenseManager license) {
        this.context = context;
        this.license = license;
    }

    @Override
    public final void prepare(final RenderContext ctx) {
        ctx.graphics.pushMatrix();
        ctx.resetScale();
        String title = this.context.strings().appName() + " " + "1.21.0" + " - " + this.license.currentLevel().levelName(this.context);
        String buyPrompt;
        if (!(buyPrompt = this.license.currentLevel().levelNotice(this.context)).isEmpty()) {
            title = title + ": " + buyPrompt;
        }
        this.drawBody(ctx);
        ctx.graphics.popMatrix();
    }

    @Override
    public final void draw(final RenderContext ctx, final int layer) {
        if (ctx.mode == 1) {
            return;
        }
        ctx.graphics.pushMatrix();
        ctx.resetScale();
        this.drawContent(ctx, layer);
        ctx.graphics.popMatrix();
    }

    public abstract void drawBody(final RenderContext ctx);

    public abstract void drawContent(final RenderContext ctx, final int layer);
}
