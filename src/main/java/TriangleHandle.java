/*
 * Clickable triangular arrow handle with a larger, semi-transparent outline triangle that acts as
 * its hit area and hover halo, plus a hover tooltip. prepare sizes the outline from a 5-unit
 * margin mapped through the current context matrix and stores that matrix for later hit tests.
 * Press, hover and click state come from the PressTarget calls, and a release is held until
 * consumeClick reads it.
 */
import processing.core.PVector;

final class TriangleHandle extends VectorTriangle implements PressTarget
{
    private final ToggleState pressed;
    private final HoverState hover;
    private boolean clicked;
    private VectorTriangle outline;
    private ScreenMapper transform;
    private boolean showOutline;
    private HoverTooltip lineDrawer;
    int fillColor;

    TriangleHandle(final DynaSimAxis axis, final PVector origin, final PVector direction, final int strokeColor, final String tooltip, final boolean showOutline) {
        super(origin, direction, 0.0f, 0.0f, -13289415);
        this.pressed = new ToggleState();
        this.hover = new HoverState();
        this.clicked = false;
        // The handle itself draws in the content phase, while its outline is drawn separately by
        // draw.
        this.drawMode = DrawPhase.CONTENT;
        this.transform = new ScreenMapper();
        this.showOutline = showOutline;
        this.outline = new VectorTriangle(new PVector(), new PVector(), 0.0f, 0.0f, -13289415);
        this.lineDrawer = new HoverTooltip(axis, tooltip, -13289415);
        this.fillColor = -13289415;
    }

    @Override
    public final boolean contains(final PVector pointerPositionWorld) {
        if (!this.hover.enabled) {
            return false;
        }
        // Uses the matrix stored by the last prepare, so hit tests need at least one prepare
        // first.
        final PVector pointer = this.transform.mapPoint(pointerPositionWorld);
        final VectorTriangle triangle = this.outline;
        // The pointer is inside when it is counter-clockwise of all three edges taken in origin,
        // right, left order, which tests the outline rather than the smaller visible triangle.
        return DynaSimAxis.isCounterClockwise(triangle.origin, triangle.rightPoint, pointer) && DynaSimAxis.isCounterClockwise(triangle.rightPoint, triangle.leftPoint, pointer) && DynaSimAxis.isCounterClockwise(triangle.leftPoint, triangle.origin, pointer);
    }

    @Override
    public final void prepare(final RenderContext ctx) {
        // The tooltip anchors at the origin when the arrow points right, and at the left point
        // otherwise.
        final LabelBox bounds = LabelBox.of(ctx, (this.direction.x > 0.0f) ? this.origin : this.leftPoint);
        super.prepare(ctx);
        this.transform = ctx.matrixFor(this.transform);
        final float mappedRadius = this.transform.mapLength(5.0f);
        // Half the apex angle, from half the width over the length.
        final float angle = DynaSimAxis.atan(0.5f * this.width / this.length);
        // These formulas grow the triangle by the margin r. For width 10, length 10 and r 5: the
        // angle is about 26.57 degrees, length2 is about 11.18, length3 is about 16.18, and width2
        // is 5 * (1.118 + 2), about 15.59.
        final float length2 = mappedRadius / DynaSimAxis.sin(angle);
        final float length3 = length2 + mappedRadius;
        final float width2 = mappedRadius * (1.0f / DynaSimAxis.cos(angle) + 1.0f / DynaSimAxis.tan(angle));
        this.outline.origin = PVector.add(this.origin, PVector.mult(this.direction, length2));
        this.outline.direction = this.direction;
        this.outline.length = this.length + length3;
        this.outline.width = this.width + width2;
        // semi-transparent ARGB fills
        if (this.hover.isActive()) {
            this.outline.color = 2013049731;
        }
        else {
            this.outline.color = 2010049427;
        }
        this.outline.prepare(ctx);
        this.lineDrawer.update(ctx, this.hover.isActive(), bounds);
    }

    @Override
    public final void draw(final RenderContext ctx, final int layer) {
        // The outline is drawn during the content pass but with the background phase, skipped in
        // mode 2 or when disabled, so it sits under the handle drawn by super.draw.
        if (layer == DrawPhase.CONTENT && ctx.mode != 2 && this.showOutline) {
            this.outline.draw(ctx, DrawPhase.BACKGROUND);
        }
        super.draw(ctx, layer);
        this.lineDrawer.drawLayer(ctx, layer, this.hover.isActive());
    }

    @Override
    public final void applyStyle(final RenderContext ctx) {
        // While pressed, the outline stroke is dropped and the triangle is filled with fillColor.
        if (this.pressed.active) {
            ctx.graphics.noStroke();
            ctx.graphics.fill(this.fillColor);
        }
        else {
            super.applyStyle(ctx);
        }
    }

    @Override
    public final void setHovered(final boolean hovered, final PVector offset) {
        // Hover changes only while the hover state is enabled; the offset is stored for the
        // tooltip regardless.
        this.hover.setActiveIfEnabled(hovered);
        this.lineDrawer.offset = offset;
    }

    @Override
    public final void release() {
        // Only latches the click; nothing acts on it until consumeClick.
        this.clicked = true;
    }

    /**
     * A one-shot read: the first call after a release returns true and clears the flag, and later
     * calls return false until the next release.
     */
    public final boolean consumeClick() {
        final boolean wasClicked = this.clicked;
        this.clicked = false;
        return wasClicked;
    }

    @Override
    public final boolean isHovered() {
        return this.hover.isActive();
    }

    @Override
    public final void setPressed(final boolean selected) {
        this.pressed.active = selected;
    }
}
