import processing.core.PShape;
import processing.core.PVector;

import static processing.core.PConstants.CENTER;
import static processing.core.PConstants.LEFT;

final class LabeledToggle extends ShapeToggle implements PressTarget
{
    private final ToggleState listener = new ToggleState();
    final ToggleValue toggleState = new ToggleValue();

    private CursorMarker label2;
    private int onColor, offColor;

    LabeledToggle(
            DynaSimAxis axis,
            BoundsRect bounds, int shape_color, int on_color,
            String labelText, String buttonText, int color, PShape block)
    {
        super(axis, bounds, 0.0f, shape_color,
            2013049731, buttonText, color, block);
        onColor = on_color;
        offColor = -12544;
        label2 = new CursorMarker(
            axis, labelText,
            LEFT, CENTER,
            1, new PVector(), shape_color, on_color, 8.0f, false);
        label2.triggerMode = DrawPhase.CONTENT;
    }

    @Override
    public final void prepare(RenderContext ctx)
    {
        super.prepare(ctx);

        PVector pos;
        (
            pos = bounds.getRightCenter()
        ).x += 10;
        label2.position = pos;
        label2.prepare(ctx);
    }
    
    @Override
    public final void draw(RenderContext ctx, int phase)
    {
        if (phase == DrawPhase.CONTENT)
        {
            ctx.graphics.pushStyle();
            ctx.graphics.fill(isHovered() && toggleState.value
                    ? DynaSimAxis.lerpColor(activeColor, offColor, 0.5f, DynaSimAxis.RGB)
                    : isHovered()
                        ? activeColor
                        : toggleState.value
                        ? offColor
                        : onColor);
            ctx.graphics.rect(bounds.origin.x, bounds.origin.y, bounds.width, bounds.height, cornerRadius);
            ctx.graphics.popStyle();
        }
        super.draw(ctx, phase);
        label2.draw(ctx, phase);
    }

    @Override
    public final int strokeColor() { return color; }

    @Override
    public final int fillColor() { return color; }

    @Override
    public final void setPressed(boolean b_active) { listener.active = b_active; }
    
    @Override
    public final void release() { toggleState.value = !toggleState.value; }
    
    public final void setHovered(boolean b_hover) { toggleState.value = b_hover; }
}
