/**
 * Drawable base with an empty prepare whose draw skips mode 1 and otherwise forwards each layer to
 * drawContent.
 */
abstract class BackgroundLayer implements Drawable
{
    @Override
    public void prepare(final RenderContext ctx) {
    }

    @Override
    public final void draw(final RenderContext ctx, final int layer) {
        if (ctx.mode == 1) {
            return;
        }
        this.drawContent(ctx, layer);
    }

    public abstract void drawContent(final RenderContext ctx, final int layer);
}
