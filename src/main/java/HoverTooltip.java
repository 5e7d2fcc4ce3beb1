/*
 * Shows a CaptionMarker with info text next to a hovered owner. update is called from the owner's
 * prepare with its hover state. It records when hovering began and decides visibility from
 * ctx.view and a 750 ms delay. It places the label at the pointer offset when hovered and at the
 * anchor box otherwise, flips the alignment near the window edges, nudges the label off the cursor
 * and lays it out again. drawLayer draws only in the OVERLAY phase and checks visibility again.
 */
import processing.core.PVector;

import static processing.core.PConstants.BOTTOM;
import static processing.core.PConstants.LEFT;
import static processing.core.PConstants.RIGHT;
import static processing.core.PConstants.TOP;

/**
 * Tooltip label that is shown depending on the view mode and on how long
 * its owner has been hovered.
 */
final class HoverTooltip
{
    /**
     * Vertical clearance for the cursor: 35 on Mac, otherwise 45, divided by pixelDensity when
     * applied.
     */
    private float cursorHeight;
    private CaptionMarker tooltipLabel;
    PVector offset;
    boolean visible;
    /**
     * The axis.millis() time at which hovering began, or -1 while not hovered.
     */
    private int hoverStartMillis;
    
    private DynaSimAxis axis;
    
    HoverTooltip(DynaSimAxis axis, String text, int color)
    {
        super();
        this.axis = axis;
        this.cursorHeight = PlatformUtil.isMac() ? 35 : 45;
        this.offset = new PVector();
        this.visible = true;
        this.hoverStartMillis = -1;
        tooltipLabel = new CaptionMarker(axis, text, LEFT, BOTTOM, 2, new PVector(), color, -77, 4.0f, new PVector(), 1);
    }
    
    private boolean shouldShow(RenderContext ctx, boolean isHovered)
    {
        if (tooltipLabel.text.equals("")) return false;
        
        // Under ALWAYS the label shows even when not hovered, as long as visible stays true.
        // Otherwise it needs more than 750 ms of continuous hover. Empty text never shows.
        final boolean hoverThresholdReached = isHovered & (this.axis.millis() - hoverStartMillis) > 750;
        switch (ctx.view)
        {
            case ALWAYS:   return visible || hoverThresholdReached;
            case NEVER:    return false;
            case IF_HOVERED:
            default:       return hoverThresholdReached;
        }
    }
    
    public final void update(RenderContext ctx, boolean isHovered, LabelBox anchor)
    {
        if (isHovered)
        {
            // Only the first hovered frame records a start time, so the delay measures continuous
            // hover; any frame without hover resets it.
            if (hoverStartMillis < 0) hoverStartMillis = this.axis.millis();
        }
        else
        {
            hoverStartMillis = -1;
        }
        
        if (shouldShow(ctx, isHovered))
        {
            // Update label.
            LabelBox box = isHovered ? LabelBox.of(offset) : anchor;
            box.applyTo(tooltipLabel);
            // This first layout supplies the bounds size for the edge tests. The second layout at
            // the end reflects the nudged position.
            tooltipLabel.prepare(ctx);
    
            // Re-align the tooltip where it would extend past the window edges.
            if (tooltipLabel.position.x + tooltipLabel.bounds.width > ctx.graphics.width)
            {
                tooltipLabel.hAlign = RIGHT;
            }
            if (tooltipLabel.position.x - tooltipLabel.bounds.width < 0.0f)
            {
                tooltipLabel.hAlign = LEFT;
            }
            if (tooltipLabel.position.y + tooltipLabel.bounds.height > ctx.graphics.height)
            {
                tooltipLabel.vAlign = BOTTOM;
            }
            if (tooltipLabel.position.y - tooltipLabel.bounds.height < 0.0f)
            {
                tooltipLabel.vAlign = TOP;
            }
            if (isHovered)
            {
                // Moves the label 5/pixelDensity sideways, and down by the full cursorHeight, or
                // up by a quarter of it when bottom-aligned. For example, at density 2 on a
                // non-Mac system it moves down 22.5.
                if (tooltipLabel.hAlign == LEFT) tooltipLabel.position.x -= 5.0f / ctx.graphics.pixelDensity;
                else tooltipLabel.position.x += 5.0f / ctx.graphics.pixelDensity;
        
                if (tooltipLabel.vAlign == BOTTOM) tooltipLabel.position.y -= 0.25f * cursorHeight / ctx.graphics.pixelDensity;
                else tooltipLabel.position.y += cursorHeight / ctx.graphics.pixelDensity;
            }
    
            tooltipLabel.prepare(ctx);
        }
    }
    
    public final void drawLayer(RenderContext ctx, int phase, boolean isHovered)
    {
        if (phase != DrawPhase.OVERLAY)
        {
            // Wrong layer.
            return;
        }
        if (shouldShow(ctx, isHovered))
        {
            tooltipLabel.draw(ctx, DrawPhase.BACKGROUND);
        }
    }
}
