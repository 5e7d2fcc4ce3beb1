/*
 * Draws a label box at a position taken from the data series, plus a line from the box's
 * left-center to an anchor point. prepare places the label and lays it out in screen units. In the
 * CONTENT phase, draw renders the label and then the line, both with the scale reset.
 */
import processing.core.PVector;

import static processing.core.PConstants.CENTER;
import static processing.core.PConstants.ROUND;

/** Label connected by a line to the point it annotates. */
final class PointLabel implements Drawable
{
    private DataSeries source;
    private CursorMarker pointLabel;
    PVector anchorPoint;
    
    private DynaSimAxis axis;
    
    PointLabel(DynaSimAxis axis, DataSeries layout, String text, PVector anchorPoint)
    {
        super();
        this.axis = axis;
        source = layout;
        pointLabel = new CursorMarker(
            axis, text,
            CENTER, CENTER, 3,
            new PVector(), -11184811, -1093, 8, false);
        this.anchorPoint = anchorPoint;
    }
    
    @Override
    public final void prepare(RenderContext ctx)
    {
        ctx.graphics.pushMatrix();
        ctx.resetScale();

        // The position is read again on every prepare, so the label follows layout changes.
        pointLabel.position = source.getLabelPosition(ctx);
        pointLabel.prepare(ctx);
        ctx.graphics.popMatrix();
    }
    
    @Override
    public final void draw(RenderContext ctx, int phase)
    {
        if (phase == DrawPhase.CONTENT)
        {
            ctx.graphics.pushMatrix();
            ctx.resetScale();

            // The marker keeps its default BACKGROUND drawPhase, so passing BACKGROUND makes it
            // draw during this CONTENT call.
            pointLabel.draw(ctx, DrawPhase.BACKGROUND);
            ctx.graphics.popMatrix();
            
            // Draw an annotation line that points to the data point of interest.
            PVector dotPositionOnScreen = DynaSimAxis.toScreenPoint(ctx.graphics, anchorPoint);
            PVector lineOriginOnScreen = pointLabel.bounds.getLeftCenter();
        
            ctx.graphics.pushMatrix();
            ctx.graphics.pushStyle();
            ctx.resetScale();

            ctx.graphics.noFill();
            ctx.graphics.stroke(-11184811);
            ctx.graphics.strokeCap(ROUND);
            // The line width is a quarter of the UI scale.
            ctx.graphics.strokeWeight(DynaSimAxis.uiScale * 0.25f);
            ctx.graphics.line(
                dotPositionOnScreen.x, dotPositionOnScreen.y,
                lineOriginOnScreen.x, lineOriginOnScreen.y
            );
        
            ctx.graphics.popStyle();
            ctx.graphics.popMatrix();
        }
    }
}
