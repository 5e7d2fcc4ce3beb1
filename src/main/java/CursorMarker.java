/*
 * Lays out and draws a text label inside a padded, filled box. layout maps the anchor (position
 * plus offset, divided by the view scale) to screen pixels and measures the text lines in the
 * chosen font. It then places the box from the alignment and rotation, pads it, and applies width
 * and height constraints, storing the result in bounds. draw renders only in the phase held in
 * drawPhase: it fills bounds and places the text inside it, so prepare must run before draw.
 * Subclasses change the shown text through displayText and the anchor through
 * computeOffsetPosition.
 */
import processing.core.PFont;
import processing.core.PVector;

import static processing.core.PConstants.BOTTOM;
import static processing.core.PConstants.CENTER;
import static processing.core.PConstants.LEFT;
import static processing.core.PConstants.RIGHT;
import static processing.core.PConstants.TOP;

/**
 * Text label drawn in a padded box that is anchored at a position.
 */
class CursorMarker implements Drawable
{
    String text;
    /**
     * hAlign and vAlign decide where the box sits around the anchor and may be changed from
     * outside, as HoverTooltip does. horizontalAlignment and verticalAlignment keep the
     * constructor values, which set the text alignment and the direction in which the box grows
     * under constraints.
     */
    int hAlign, vAlign, horizontalAlignment;
    private int verticalAlignment;
    int textColor, fillShade;
    final int font, textSize;
    final float padding;
    PVector position;
    private PVector offset;
    /**
     * Box in screen pixels from the last layout; each layout call replaces it.
     */
    BoundsRect bounds;
    private boolean rotated;
    /**
     * Only draw calls with this phase render the label; it starts as BACKGROUND.
     */
    int drawPhase;

    private DynaSimAxis axis;

    CursorMarker(
        DynaSimAxis axis, String text, int horizontal, int vertical, int font,
        PVector pos, int text_color, int box_shade, float pad, boolean rotated)
    {this(axis, text, horizontal, vertical, font, pos, text_color, box_shade, pad, rotated, new PVector(), 1);}
    
    CursorMarker(
        DynaSimAxis axis,
        String text, int horizontal, int vertical, int font,
        PVector pos, int text_color, int box_shade, float pad, boolean rotated,
        PVector offset, int textSize
    )
    {
        super();
        
        this.axis = axis;

        bounds = new BoundsRect(axis);

        drawPhase = DrawPhase.BACKGROUND;
        this.text = text;
        hAlign = horizontal;
        vAlign = vertical;
        horizontalAlignment = horizontal;
        verticalAlignment = vertical;
        this.font = font;
        position = pos;
        textColor = text_color;
        fillShade = box_shade;
        padding = pad;
        this.rotated = rotated;
        this.offset = offset;
        this.textSize = textSize;
    }

    /**
     * min_width and max_width clamp the box width, and a negative max_width means no upper bound.
     * A height of 0 or more sets the box height exactly; a negative height keeps the measured
     * height.
     */
    public void layout(RenderContext ctx, float min_width, float max_width, float height)
    {
        if (max_width < 0) max_width = 1.0e10f;

        PVector at = computeOffsetPosition(ctx);

        final String text = displayText();
        final int hAlignment = this.hAlign;
        final int vAlignment = this.vAlign;

        // The anchor is mapped to the screen and multiplied by pixelScale, so bounds end up in the
        // units draw uses after resetScale.
        PVector at1;
        (
            at1 = DynaSimAxis.toScreenPoint(ctx.graphics, at)
        ).mult(ctx.pixelScale());

        // Matrix and style are reset so that textWidth and ascent measure with the label's font
        // only; both are popped after measuring.
        axis.pushMatrix();
        axis.pushStyle();
        axis.resetMatrix();
        
        PVector labelOffset = new PVector();

        DynaSimAxis.pickFont(axis.getGraphics(), font, textSize);
        axis.textAlign(horizontalAlignment, verticalAlignment);

        String[] lines = DynaSimAxis.splitLines(text);
        float txtWidth = 0.0f;
        for (String line : lines)
        {
            txtWidth = DynaSimAxis.max(txtWidth, axis.textWidth(line));
        }
        int lineBreaks = DynaSimAxis.max(0, lines.length - 1);
        // One line's ascent plus descent, plus 1.3 times the font size for each extra line; for
        // example, three lines at font size 12 add 2 × 1.3 × 12 = 31.2.
        float txtHeight = axis.textDescent()
            + axis.textAscent()
            + 1.3f * lineBreaks * DynaSimAxis.fontSizeFor(font);
        // Rotated text swaps width and height.
        if (rotated) {float tmp = txtWidth; txtWidth = txtHeight; txtHeight = tmp;}

        // For rotated text the vertical alignment drives x and the horizontal alignment drives y.
        // Example: not rotated, CENTER, anchor x 100, width 40 gives x 80. An alignment outside
        // LEFT/CENTER/RIGHT or TOP/CENTER/BOTTOM throws.
        if ((!rotated && hAlignment == LEFT) || (rotated && vAlignment == TOP))
            labelOffset.x = at1.x;
        else if ((!rotated && hAlignment == CENTER) || (rotated && vAlignment == CENTER))
            labelOffset.x = at1.x - txtWidth / 2.0f;
        else if ((!rotated && hAlignment == RIGHT) || (rotated && vAlignment == BOTTOM))
            labelOffset.x = at1.x - txtWidth;
        else
            throw new IllegalArgumentException("Unknown horizontal alignment: " + hAlignment);
        if ((!rotated && vAlignment == TOP) || (rotated && hAlignment == RIGHT))
            labelOffset.y = at1.y;
        else if ((!rotated && vAlignment == CENTER) || (rotated && hAlignment == CENTER))
            labelOffset.y = at1.y - txtHeight / 2.0f;
        else if ((!rotated && vAlignment == BOTTOM) || (rotated && hAlignment == LEFT))
            labelOffset.y = at1.y - txtHeight;
        else
            throw new IllegalArgumentException("Unknown vertical alignment: " + vAlignment);

        // Padding grows the box on all sides: a 40×20 text box with padding 3 becomes 46×26, with
        // its origin moved 3 up and 3 left.
        BoundsRect tmpBounds = new BoundsRect(axis, labelOffset, txtWidth, txtHeight);

        // Calculate padded box.
        tmpBounds.origin.x -= padding;
        tmpBounds.origin.y -= padding;
        tmpBounds.width += 2.0f * padding;
        tmpBounds.height += 2.0f * padding;

        axis.popStyle();
        axis.popMatrix();

        bounds = tmpBounds;

        // Apply constraints to bounding box.
        float minW = DynaSimAxis.constrain(bounds.width, min_width, max_width);
        if (bounds.width < minW)
        {
            if (horizontalAlignment == CENTER) bounds.origin.x -= 0.5f * (minW - bounds.width);
            else if (horizontalAlignment == RIGHT) bounds.origin.x -= minW - bounds.width;
        }
        bounds.width = minW;
        // The height is set outright rather than clamped, so a smaller value also shrinks the box.
        // CENTER and BOTTOM shift the origin so that the middle or the bottom stays fixed.
        if (height >= 0)
        {
            float oldHeight = bounds.height;
            float minH = height;
            bounds.height = minH;
            if (verticalAlignment == CENTER)
            {
                bounds.origin.y -= 0.5f * (minH - oldHeight);
            }
            else if (verticalAlignment == BOTTOM)
            {
                bounds.origin.y -= minH - oldHeight;
            }
        }
    }
    
    @Override
    public void prepare(RenderContext ctx) {layout(ctx, -1.0f, -1.0f, -1.0f);}

    @Override
    public void draw(RenderContext ctx, int phase)
    {
        if (phase != drawPhase)
        {
            // Not the correct layer.
            return;
        }
        ctx.graphics.pushStyle();
        ctx.graphics.pushMatrix();
        final float labelX;
        final float labelY;
        
        // bounds are in screen pixels, so the scale is reset before drawing.
        ctx.resetScale();
        ctx.graphics.noStroke();
        ctx.graphics.fill(getFillColor());
        ctx.graphics.rect(bounds.origin.x, bounds.origin.y, bounds.width, bounds.height);
        ctx.graphics.fill(textColor);
        ctx.graphics.textAlign(horizontalAlignment, verticalAlignment);
        PFont f = DynaSimAxis.pickFont(ctx.graphics, font, this.textSize);
        // For rotated text, x is the box middle plus the font's baseline offset. With LEFT the
        // text anchor sits at the inner bottom edge, with RIGHT at the inner top edge, and
        // otherwise at the vertical middle.
        if (rotated)
        {
            switch (horizontalAlignment)
            {
                case LEFT: labelY = bounds.origin.y + bounds.height - padding; break;
                case RIGHT: labelY = bounds.origin.y + padding; break;
                default: labelY = bounds.origin.y + 0.5f * bounds.height;
            }
            labelX = bounds.origin.x + 0.5f * bounds.width + DynaSimAxis.baselineOffset(ctx, f);
        }
        else
        {
            switch (horizontalAlignment)
            {
                case LEFT: labelX = bounds.origin.x + padding; break;
                case RIGHT: labelX = bounds.origin.x + bounds.width - padding; break;
                default: labelX = bounds.origin.x + 0.5f * bounds.width;
            }
            switch (verticalAlignment)
            {
                case TOP: labelY = bounds.origin.y + padding + DynaSimAxis.baselineOffset(ctx, f); break;
                case BOTTOM: labelY = bounds.origin.y + bounds.height - padding + DynaSimAxis.baselineOffset(ctx, f); break;
                default: labelY = bounds.origin.y + 0.5f * bounds.height + DynaSimAxis.baselineOffset(ctx, f);
            }
        }

        ctx.graphics.textAlign(horizontalAlignment, verticalAlignment);
        DynaSimAxis.pickFont(ctx.graphics, font, this.textSize);
        DynaSimAxis.drawLabel(ctx, displayText(), labelX, labelY, rotated);
        ctx.graphics.popMatrix();
        ctx.graphics.popStyle();
    }

    /**
     * Line spacing of 1.3 times the font size, the same factor layout uses for extra lines.
     */
    public final float getLineHeight() {return 1.3f * DynaSimAxis.fontSizeFor(font);}
    
    public final float getTextHeight() {return DynaSimAxis.fontSizeFor(font);}

    public int getFillColor() {return fillShade;}

    /** The text that is shown; a subclass may show more than the plain text. */
    protected String displayText() {return text;}
    
    /**
     * Example: position (200,100), zero offset and ctx.scale 2 give (100,50). layout then sends
     * this point through toScreenPoint.
     */
    protected PVector computeOffsetPosition(RenderContext ctx)
    {
        PVector ap = new PVector(position.x + offset.x, position.y + offset.y);
        if (ctx != null)
        {
            ap.x /= ctx.scale;
            ap.y /= ctx.scale;
        }
        return ap;
    }
}
