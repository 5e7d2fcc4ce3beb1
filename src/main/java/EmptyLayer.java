/**
 * Satisfies Drawable with prepare and draw bodies that do nothing, so it renders nothing in any
 * phase.
 */
class EmptyLayer implements Drawable {
    @Override
    public void prepare(final RenderContext renderContext) {}
    @Override
    public void draw(final RenderContext renderContext, int phase) {}
}
