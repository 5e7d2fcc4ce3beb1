/*
 * Draws a filled band joining the front tool's guide line to a copy of that line shifted with the
 * jaw's motion. prepare places an anchor on the first arc segment at the selector's current angle
 * and moves the guide line by the anchor's offset from the root tool's marker. draw fills the
 * quadrilateral between the two lines, and only in the background layer, in jaw states 2 and 4,
 * and when the selector does not prefer its primary mode.
 */
import processing.core.PConstants;
import processing.core.PVector;

final class LinkShape implements Drawable
{
    private JawAnimationState animationState;
    private FrontTopRootTool source;
    private FrontTopTool target;
    private ArcSegmentsElement arcs;
    private AngleSelector angles;
    PVector anchor;
    LineDrawer link;

    LinkShape(final DynaSimAxis axis, final JawAnimationState animationState, final FrontTopRootTool rootTool, final FrontTopTool frontTool, final ArcSegmentsElement arcs, final AngleSelector angles) {
        this.animationState = animationState;
        this.source = rootTool;
        this.target = frontTool;
        this.arcs = arcs;
        this.angles = angles;
        this.link = new LineDrawer(this.source.marker.position.x, this.source.marker.position.y, -65536, 1.0f);
    }

    public final boolean isVisible() {
        return (this.animationState.jawState == 2 || this.animationState.jawState == 4);
    }

    @Override
    public final void prepare(final RenderContext ctx) {
        final float currentAngle = this.angles.getAngle();
        // The anchor lies on the first arc's circle at the current angle, the position the root
        // marker is carried to.
        this.anchor = DynaSimAxis.polarPoint(this.arcs.firstSegment.center, currentAngle, this.arcs.firstSegment.radius);
        // The shift from the marker to the anchor is applied to both ends, so the link stays
        // parallel to the guide line and keeps its length.
        final PVector offset = PVector.sub(this.anchor, this.source.marker.position);
        this.link.end = PVector.add(this.target.guideLine.end, offset);
        this.link.start = PVector.add(this.target.guideLine.start, offset);
    }

    @Override
    public final void draw(final RenderContext ctx, final int layer) {
        if (layer != DrawPhase.BACKGROUND || !this.isVisible() || this.angles.prefersPrimary()) {
            return;
        }
        ctx.graphics.pushStyle();
        // Dividing by ctx.scale keeps the stroke at a constant screen width while zooming.
        ctx.graphics.strokeWeight(0.25f * DynaSimAxis.uiScale / ctx.scale);
        ctx.graphics.stroke(-13289415);
        ctx.graphics.fill(-256);
        ctx.graphics.beginShape();
        // The vertices run down the guide line and back up the shifted copy, so the quadrilateral
        // closes without crossing itself.
        ctx.graphics.vertex(this.target.guideLine.end.x, this.target.guideLine.end.y);
        ctx.graphics.vertex(this.link.end.x, this.link.end.y);
        ctx.graphics.vertex(this.link.start.x, this.link.start.y);
        ctx.graphics.vertex(this.target.guideLine.start.x, this.target.guideLine.start.y);
        ctx.graphics.endShape(PConstants.CLOSE);
        ctx.graphics.popStyle();
    }
}
