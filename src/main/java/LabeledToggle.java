/*
 * A toggle button with a text label to its right. prepare lays out the button, then anchors the
 * label 10 px right of the button's right-center and lays it out. In the CONTENT phase, draw fills
 * the button rectangle with a color chosen from the hover and checked states, before the base
 * drawing and the label. release flips the checked value; setPressed only records the press state.
 */
import processing.core.PShape;
import processing.core.PVector;

import static processing.core.PConstants.CENTER;
import static processing.core.PConstants.LEFT;

final class LabeledToggle extends ShapeToggle implements PressTarget
{
    private final ToggleState pressState = new ToggleState();
    final ToggleValue toggleState = new ToggleValue();

    private CursorMarker textLabel;
    private int baseColor, checkedColor;

    LabeledToggle(
            DynaSimAxis axis,
            BoundsRect bounds, int shape_color, int on_color,
            String labelText, String buttonText, int color, PShape block)
    {
        super(axis, bounds, 0.0f, shape_color,
            2013049731, buttonText, color, block);
        baseColor = on_color;
        // Fixed fill color for the checked state.
        checkedColor = -12544;
        textLabel = new CursorMarker(
            axis, labelText,
            LEFT, CENTER,
            1, new PVector(), shape_color, on_color, 8.0f, false);
        // The label draws in the CONTENT phase, the same phase in which the button background is
        // filled.
        textLabel.drawPhase = DrawPhase.CONTENT;
    }

    @Override
    public final void prepare(RenderContext ctx)
    {
        super.prepare(ctx);

        PVector pos;
        (
            pos = bounds.getRightCenter()
        ).x += 10;
        textLabel.position = pos;
        textLabel.prepare(ctx);
    }
    
    @Override
    public final void draw(RenderContext ctx, int phase)
    {
        if (phase == DrawPhase.CONTENT)
        {
            ctx.graphics.pushStyle();
            // Hovered and checked blends activeColor and checkedColor half and half in RGB.
            // Hovered alone gives activeColor, checked alone gives checkedColor, and otherwise
            // baseColor is used.
            ctx.graphics.fill(isHovered() && toggleState.value
                    ? DynaSimAxis.lerpColor(activeColor, checkedColor, 0.5f, DynaSimAxis.RGB)
                    : isHovered()
                        ? activeColor
                        : toggleState.value
                        ? checkedColor
                        : baseColor);
            ctx.graphics.rect(bounds.origin.x, bounds.origin.y, bounds.width, bounds.height, cornerRadius);
            ctx.graphics.popStyle();
        }
        super.draw(ctx, phase);
        textLabel.draw(ctx, phase);
    }

    @Override
    public final int strokeColor() { return color; }

    @Override
    public final int fillColor() { return color; }

    @Override
    public final void setPressed(boolean pressed) { pressState.active = pressed; }
    
    @Override
    public final void release() { toggleState.value = !toggleState.value; }
    
    /**
     * Sets the checked value directly; the hover state is not touched.
     */
    public final void setHovered(boolean checked) { toggleState.value = checked; }
}
