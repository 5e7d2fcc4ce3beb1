/*
 * A label that carries a HoverTooltip with extra info text. prepare lays out the label and then
 * updates the tooltip with the label's hover state and an anchor box. draw renders the label and
 * then the tooltip's layer. setHovered passes the pointer offset on to the tooltip so it can
 * follow the cursor.
 */
import processing.core.PVector;

/** Label with an attached tooltip. */
final class AngleLabel extends InteractiveLabel
{
    HoverTooltip tooltip;

    /**
     * The short form uses the text color for the tooltip as well, with padding 2, a zero offset
     * and size 1.
     */
    AngleLabel(
        DynaSimAxis axis,
        String name, String info, int hAlign, int vAlign,
        int fontStyle, PVector pos, int textColor, int boxColor
    )
    {this(axis, name, info, hAlign, vAlign, fontStyle, pos, textColor, textColor, boxColor, 2.0f,
          new PVector(), 1);}

    AngleLabel(DynaSimAxis axis, String name, String info, int hAlign, int vAlign, int fontStyle, PVector pos,
               int color, int tooltipColor, int boxColor, float padding, PVector offset, int size
    )
    {
        super(axis, name, hAlign, vAlign, fontStyle, pos, color, boxColor, boxColor, padding, false, offset, size);
        tooltip = new HoverTooltip(axis, info, tooltipColor);
    }

    @Override
    public final void prepare(RenderContext ctx) {this.prepare(ctx, LabelBox.of(ctx, position));}

    /**
     * The label is laid out first and its hover state is then handed to the tooltip. labelBox only
     * serves as the tooltip anchor while the label is not hovered.
     */
    public final void prepare(RenderContext ctx, LabelBox labelBox)
    {
        super.prepare(ctx);
        tooltip.update(ctx, isHovered(), labelBox);
    }

    @Override
    public final void draw(RenderContext ctx, int phase)
    {
        super.draw(ctx, phase);
        tooltip.drawLayer(ctx, phase, isHovered());
    }

    /** Overridden to let tooltip align itself with the AngleLabel */
    @Override
    public final void setHovered(boolean toggled, PVector offset)
    {
        super.setHovered(toggled, offset);
        tooltip.offset = offset;
    }
}
