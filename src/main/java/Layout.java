/*
 * Keeps a ReferenceCircle on the large circle's position, with a radius equal to the distance from
 * that center to backTop's root endpoint. The radius is recomputed in the constructor and in every
 * prepare. While the jaw animates, the GRID-phase call draws the circle as BACKGROUND; otherwise
 * the phase passes through unchanged.
 */
import processing.core.PVector;

final class Layout implements Drawable
{
    private JawAnimationState jawState;
    private PointPLargeCircle point;
    private BackTopTool backTop;
    ReferenceCircle circle;

    Layout(JawAnimationState jawState, PointPLargeCircle point, BackTopTool backTop)
    {
        this.jawState = jawState;
        this.point = point;
        this.backTop = backTop;
        circle = new ReferenceCircle(this.point.largeCircle.position, -11686070);
        updateRadius();
    }

    @Override
    public final void prepare(RenderContext ctx)
    {
        updateRadius();
    }

    @Override
    public final void draw(RenderContext ctx, int phase)
    {
        // While animating, the grid phase draws the circle as background.
        if (phase==DrawPhase.GRID && jawState.isAnimating)
            circle.draw(ctx, DrawPhase.BACKGROUND);    
        else
            circle.draw(ctx, phase);    
    }

    private void updateRadius()
    {
        
        // Example: center (0,0) and endpoint (3,4) give radius 5.
        circle.radius= PVector.sub(backTop.getRootEndpoint(),point.largeCircle.position).mag();
            
    }
}
