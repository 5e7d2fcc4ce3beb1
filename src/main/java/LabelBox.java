import processing.core.PVector;

import static processing.core.PConstants.LEFT;
import static processing.core.PConstants.TOP;

/** Where a label goes: a point in screen coordinates and how the label aligns to it. */
final class LabelBox
{
    final int hAlign, vAlign;
    final PVector position;

    private LabelBox(int hAlign, int vAlign, PVector position)
    {
        this.hAlign = hAlign;
        this.vAlign = vAlign;
        this.position = position;
    }

    /** A scene point, taken to the screen through the current matrix. */
    static LabelBox of(RenderContext ctx, int hAlign, int vAlign, PVector point)
    {return new LabelBox(hAlign, vAlign, DynaSimAxis.toScreenPoint(ctx.graphics, point));}

    /** A point that is already in screen coordinates. */
    static LabelBox of(int hAlign, int vAlign, PVector point)
    {return new LabelBox(hAlign, vAlign, new PVector(point.x, point.y));}

    /** A scene point; the label goes below and to the right of it. */
    static LabelBox of(RenderContext ctx, PVector point) {return of(ctx, LEFT, TOP, point);}

    /** A screen point, such as the mouse; the label goes below and to the right of it. */
    static LabelBox of(PVector point) {return of(LEFT, TOP, point);}

    public final void applyTo(CursorMarker marker)
    {
        marker.hAlign = hAlign;
        marker.vAlign = vAlign;
        marker.position = new PVector(position.x, position.y);
    }
}
