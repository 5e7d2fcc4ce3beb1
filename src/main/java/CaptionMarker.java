/*
 * A CursorMarker whose layout and drawing run with the view scale removed, so its size and offset
 * stay in screen units. Each override wraps the base call in pushMatrix/popMatrix so the reset
 * does not leak into later drawing.
 */
import processing.core.PVector;

import static processing.core.PConstants.CENTER;

/** Label placed in screen coordinates, independent of the view scale. */
final class CaptionMarker extends CursorMarker
{
    /**
     * Short form: centered both ways, font 5, box color 16777215, padding 3, zero offset, size 1.
     */
    CaptionMarker(DynaSimAxis axis, String txt, PVector pos, int fill_col) {this(axis, txt, CENTER, CENTER, 5, pos, fill_col, 16777215, 3, new PVector(), 1);}
    
    CaptionMarker(DynaSimAxis axis,
                  String text, int hAlignment, int vAlignment, int font, PVector pos,
                  int textShade, int boxShade, float padding, PVector offset, int textSize)
    {super(axis, text, hAlignment, vAlignment, font, pos, textShade, boxShade, padding, false, offset, textSize);}
    
    @Override
    public final void prepare(RenderContext ctx)
    {
        ctx.graphics.pushMatrix();
        ctx.resetScale();
        
        super.prepare(ctx);
        ctx.graphics.popMatrix();
    }
    
    @Override
    public final void draw(RenderContext ctx, int phase)
    {
        ctx.graphics.pushMatrix();
        ctx.resetScale();

        super.draw(ctx, phase);
        ctx.graphics.popMatrix();
    }
    
    /**
     * Passing null makes the base skip dividing position plus offset by ctx.scale, so the anchor
     * is taken as screen coordinates.
     */
    @Override
    protected final PVector computeOffsetPosition(RenderContext ctx)
    { return super.computeOffsetPosition(null); }
}
