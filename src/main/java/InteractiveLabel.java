import processing.core.PVector;

/**
 * Text label that reacts to the mouse pointer: while hovered its box is
 * shaded with the hover colour (base of AngleLabel, which adds the tooltip).
 */
class InteractiveLabel extends CursorMarker implements Widget
{
    // Box shade while the pointer is over the label
    int hoverShade;
    private boolean hovered;

    InteractiveLabel(
        DynaSimAxis axis,
        String text, int horizontal, int vertical, int fill,
        PVector pos, int text_color, int box_shade, int hover_shade, float pad, boolean wraptxt,
        PVector offset, int textSize
    )
    {
        super(axis, text, horizontal, vertical, fill, pos, text_color, box_shade, pad, wraptxt, offset, textSize);
        hoverShade = hover_shade;
        hovered = false;
    }

    @Override
    public boolean contains(PVector mouse) {return bounds.contains(mouse);}

    @Override
    public void setHovered(boolean hovered, PVector mouse) {this.hovered = hovered;}

    @Override
    public final boolean isHovered() {return hovered;}

    @Override
    public int getFillColor() {return hovered ? hoverShade : super.getFillColor();}
}
