/*
 * Draws an unfilled circle outline of the given centre, colour and radius, but only during the
 * background draw phase. The radius starts at 0 and center is package-visible, so callers size and
 * move it by setting those fields directly.
 */
import processing.core.PVector;

final class ReferenceCircle implements Drawable {
    PVector center;
    private int triggerStage;
    private int color;
    float radius;
    private float strokeScale = 0.5f;

    ReferenceCircle() {
        this(new PVector(0, 0), -33024);
    }

    ReferenceCircle(PVector p, int color) {
        this.center = p;
        this.triggerStage = DrawPhase.BACKGROUND;
        this.color = color;
        this.radius = 0;
    }

    @Override
    public final void prepare(RenderContext rc) {

    }

    @Override
    public final void draw(RenderContext rc, int stage) {
        if (stage == triggerStage) {
            rc.graphics.pushStyle();
            rc.graphics.noFill();
            rc.graphics.stroke(color);
            // Dividing by rc.scale keeps the outline's on-screen thickness steady as the view
            // zooms, and uiScale scales it with the interface.
            rc.graphics.strokeWeight(strokeScale * DynaSimAxis.uiScale / rc.scale);
            // Processing's ellipse takes width and height, hence the doubled radius.
            rc.graphics.ellipse(center.x, center.y, 2f * radius, 2f * radius);
            // pushStyle and popStyle keep the fill, stroke and weight changes from leaking into
            // later drawing.
            rc.graphics.popStyle();
        }
    }
}
