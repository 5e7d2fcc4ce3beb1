/*
 * A background layer that draws an SVG logo in the CONTENT phase, in screen units after
 * resetScale. The logo fills the box that layout.logoBounds computes from the logo's
 * width-to-height ratio, which is taken once from the loaded shape.
 */
import processing.core.PShape;

import static processing.core.PConstants.CORNER;

final class LogoLayer extends BackgroundLayer
{
    private DataSeries layout;
    private PShape logoShape;
    private float aspectRatio;
    
    LogoLayer(DynaSimAxis axis, DataSeries layout)
    {
        super();
        this.layout = layout;
        logoShape = axis.loadShape("sam/sam_axiosim_logo.svg");
        // Example: a 200 by 50 shape gives 4.0.
        aspectRatio = logoShape.width / logoShape.height;
    }

    @Override
    public final void prepare(RenderContext ctx)
    {
        super.prepare(ctx);
    }
    
    @Override
    public final void drawContent(RenderContext ctx, int phase)
    {
        if (phase == DrawPhase.CONTENT)
        {
            ctx.graphics.pushStyle();
            ctx.graphics.pushMatrix();
            ctx.resetScale();

            ctx.graphics.rectMode(CORNER);
            BoundsRect logo = layout.logoBounds(ctx, aspectRatio);
            ctx.graphics.shape(logoShape, logo.origin.x, logo.origin.y, logo.width, logo.height);
            ctx.graphics.popMatrix();
            ctx.graphics.popStyle();
        }
    }
}
