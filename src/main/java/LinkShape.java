import processing.core.PVector;

final class LinkShape implements Drawable
{
    private JawAnimationState style;
    private FrontTopRootTool source;
    private FrontTopTool target;
    private ArcSegmentsElement origin;
    private AngleSelector metrics;
    PVector anchor;
    LineDrawer link;

    LinkShape(final DynaSimAxis sketch, final JawAnimationState backTopState, final FrontTopRootTool back, final FrontTopTool front, final ArcSegmentsElement link, final AngleSelector angles) {
        this.style = backTopState;
        this.source = back;
        this.target = front;
        this.origin = link;
        this.metrics = angles;
        this.link = new LineDrawer(this.source.marker.position.x, this.source.marker.position.y, -65536, 1.0f);
    }

    public final boolean isVisible() {
        return (this.style.jawState == 2 || this.style.jawState == 4);
    }

    @Override
    public final void prepare(final RenderContext ctx) {
        final float idsCurrent = this.metrics.getAngle();
        this.anchor = DynaSimAxis.polarPoint(this.origin.firstSegment.center, idsCurrent, this.origin.firstSegment.radius);
        final PVector v = PVector.sub(this.anchor, this.source.marker.position);
        this.link.end = PVector.add(this.target.guideLine.end, v);
        this.link.start = PVector.add(this.target.guideLine.start, v);
    }

    @Override
    public final void draw(final RenderContext ctx, final int layer) {
        if (layer != DrawPhase.BACKGROUND || !this.isVisible() || this.metrics.prefersPrimary()) {
            return;
        }
        ctx.graphics.pushStyle();
        ctx.graphics.strokeWeight(0.25f * DynaSimAxis.uiScale / ctx.scale);
        ctx.graphics.stroke(-13289415);
        ctx.graphics.fill(-256);
        ctx.graphics.beginShape();
        ctx.graphics.vertex(this.target.guideLine.end.x, this.target.guideLine.end.y);
        ctx.graphics.vertex(this.link.end.x, this.link.end.y);
        ctx.graphics.vertex(this.link.start.x, this.link.start.y);
        ctx.graphics.vertex(this.target.guideLine.start.x, this.target.guideLine.start.y);
        ctx.graphics.endShape(2);
        ctx.graphics.popStyle();
    }
}
