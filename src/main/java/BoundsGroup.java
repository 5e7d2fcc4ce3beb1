/*
 * Draws one rounded highlight rectangle behind a group of tool buttons. prepare takes the union of
 * every button's bounds, widens it sideways, and stores it in a BoundsTarget under a reset scale.
 * draw paints that rectangle only in mode 0 and the content layer, using the first button's corner
 * radius.
 */
import java.util.ArrayList;
import java.util.List;

final class BoundsGroup implements Drawable
{
    private DynaSimAxis sketch;
    private ArrayList items;
    private ToolButton first;
    private List members;
    private BoundsTarget bounds;
    private float radius;

    BoundsGroup(final DynaSimAxis axis, final ArrayList boxes) {
        this.sketch = axis;
        this.radius = 0.0f;
        // The list must be non-empty, because the first element sets the radius and the starting
        // rect; get(0) throws on an empty list even when assertions are off.
        assert !boxes.isEmpty();
        this.items = boxes;
        this.first = (ToolButton)this.items.get(0);
        // The view covers the whole list, including the first button, so the union loop always
        // runs at least once.
        this.members = this.items.subList(0, this.items.size());
        this.bounds = new BoundsTarget(axis, new BoundsRect(axis));
    }

    @Override
    public final void prepare(final RenderContext ctx) {
        this.radius = this.first.cornerRadius;
        BoundsRect boundsRect = this.first.bounds;
        // Each pass replaces boundsRect with a new rect spanning both the current rect and the
        // button's bounds, so no button's own bounds is modified.
        for (final ToolButton box : (List<ToolButton>) this.members) {
            final BoundsRect other = box.bounds;
            final BoundsRect current = boundsRect;
            final float left = DynaSimAxis.min(current.origin.x, other.origin.x);
            final float top = DynaSimAxis.min(current.origin.y, other.origin.y);
            final float right = DynaSimAxis.max(current.getRight(), other.getRight());
            final float bottom = DynaSimAxis.max(current.getBottom(), other.getBottom());
            boundsRect = new BoundsRect(current.axis, left, top, right - left, bottom - top);
        }
        final BoundsRect unionBounds = boundsRect;
        // Pads left and right by 10% of the first button's width each. A 50-wide first button
        // moves the left edge 5 units and adds 10 to the width.
        unionBounds.origin.x -= this.first.bounds.width * 0.1f;
        unionBounds.width += this.first.bounds.width * 0.2f;
        ctx.graphics.pushMatrix();
        ctx.resetScale();
        this.bounds.target = unionBounds;
        this.bounds.prepare(ctx);
        ctx.graphics.popMatrix();
    }

    @Override
    public final void draw(final RenderContext ctx, final int layer) {
        if (ctx.mode != 0) {
            return;
        }
        if (layer != DrawPhase.CONTENT) {
            return;
        }
        ctx.graphics.pushMatrix();
        ctx.graphics.pushStyle();
        ctx.resetScale();
        this.sketch.noStroke();
        this.sketch.fill(-12288);
        // Reads the target set in prepare, so prepare must have run first.
        ctx.graphics.rect(this.bounds.target.origin.x, this.bounds.target.origin.y, this.bounds.target.width, this.bounds.target.height, this.radius);
        ctx.graphics.popStyle();
        ctx.graphics.popMatrix();
    }
}
