import processing.core.PConstants;
import processing.core.PVector;

/**
 * Two circles around the arc centre, each passing through a point of the
 * reference arc.
 */
final class ArcSegmentsElement implements Drawable {

    private JawAnimationState jawState;

    final ArcElement arcElement;

    final PointPArc reference;

    ReferenceCircle firstSegment;

    ReferenceCircle secondSegment;

    ArcSegmentsElement(DynaSimAxis axis, JawAnimationState jawState, ArcElement arcElement, PointPArc reference) {
        this.jawState = jawState;
        this.arcElement = arcElement;
        this.reference = reference;
        firstSegment = new ReferenceCircle();
        secondSegment = new ReferenceCircle();
    }

    @Override
    public final void draw(RenderContext context) {
        // adjust circle geometry
        firstSegment.center = arcElement.center;
        secondSegment.center = arcElement.center;

        firstSegment.radius = getFirstLength();
        secondSegment.radius = PVector.sub(arcElement.center, reference.anchor).mag();
    }

    @Override
    public final void handle(RenderContext context, int phase) {
        if (phase == DrawPhase.GRID && jawState.isAnimating) {
            firstSegment.drawCircle(context, DrawPhase.BACKGROUND);
            secondSegment.drawCircle(context, DrawPhase.BACKGROUND);
        } else {
            firstSegment.drawCircle(context, phase);
            secondSegment.drawCircle(context, phase);
        }
    }

    public final float getFirstLength() {
        return PVector.sub(arcElement.center, reference.registrateEnd.position).mag();
    }

    public final float getFirstAngle() {
        return DynaSimAxis.angleTo(arcElement.center, reference.registrateEnd.position,
                PConstants.TWO_PI * 0.625f);
    }

}
