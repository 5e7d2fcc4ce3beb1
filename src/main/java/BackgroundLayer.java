abstract class BackgroundLayer implements Drawable
{
    @Override
    public void draw(final RenderContext ctx) {
    }

    @Override
    public final void drawLayer(final RenderContext ctx, final int n) {
        if (ctx.mode == 1) {
            return;
        }
        this.drawContent(ctx, n);
    }

    public abstract void drawContent(final RenderContext ctx, final int layer);
}
