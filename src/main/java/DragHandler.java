final class DragHandler implements Drawable
{
    private RotatedMarker background;
    private FrontBottomAssembly content;
    
    DragHandler(RotatedMarker background, FrontBottomAssembly content)
    {
        super();
        this.background = background;
        this.content = content;
    }
    
    @Override
    public final void prepare(RenderContext ctx) {  }
    
    /**
     * Draws the marker within the transform applied by the assembly.
     */
    @Override
    public final void draw(RenderContext ctx, int phase)
    {
        ctx.graphics.pushStyle();
        ctx.graphics.pushMatrix();
        content.applyPose(ctx.graphics);
        background.draw(ctx, phase);
        ctx.graphics.popMatrix();
        ctx.graphics.popStyle();
    }
}
