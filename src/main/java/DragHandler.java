/**
 * Draws the RotatedMarker inside the pose transform that the FrontBottomAssembly applies, saving
 * and restoring style and matrix so the pose does not affect later drawing. prepare does nothing,
 * so the marker is not laid out through this wrapper.
 */
final class DragHandler implements Drawable
{
    private RotatedMarker marker;
    private FrontBottomAssembly assembly;
    
    DragHandler(RotatedMarker marker, FrontBottomAssembly assembly)
    {
        super();
        this.marker = marker;
        this.assembly = assembly;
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
        assembly.applyPose(ctx.graphics);
        marker.draw(ctx, phase);
        ctx.graphics.popMatrix();
        ctx.graphics.popStyle();
    }
}
