/*
 * Draws two circles that share the arc element's centre. One reaches the reference's registrate
 * point and the other reaches its registrate end. prepare copies the centre and recomputes both
 * radii from the current positions, so it must run before draw in each frame. draw passes the
 * phase on to both circles, except that while the jaw animates, the grid pass draws them as
 * background.
 */
import processing.core.PConstants;
import processing.core.PVector;

/**
 * Two circles around the arc centre, each passing through a point of the
 * reference arc.
 */
final class ArcSegmentsElement implements Drawable {

    private JawAnimationState jawState;

    final ArcElement arcElement;

    final Registrate reference;

    ReferenceCircle firstSegment;

    ReferenceCircle secondSegment;

    ArcSegmentsElement(DynaSimAxis axis, JawAnimationState jawState, ArcElement arcElement, Registrate reference) {
        this.jawState = jawState;
        this.arcElement = arcElement;
        this.reference = reference;
        firstSegment = new ReferenceCircle();
        secondSegment = new ReferenceCircle();
    }

    @Override
    public final void prepare(RenderContext context) {
        // adjust circle geometry
        firstSegment.center = arcElement.center;
        secondSegment.center = arcElement.center;

        // The radius is the distance from the centre to the point; for example, a centre at (0,0)
        // and a point at (3,4) give 5.
        firstSegment.radius = getFirstLength();
        secondSegment.radius = PVector.sub(arcElement.center, reference.registrateEnd).mag();
    }

    @Override
    public final void draw(RenderContext context, int phase) {
        if (phase == DrawPhase.GRID && jawState.isAnimating) {
            firstSegment.draw(context, DrawPhase.BACKGROUND);
            secondSegment.draw(context, DrawPhase.BACKGROUND);
        } else {
            firstSegment.draw(context, phase);
            secondSegment.draw(context, phase);
        }
    }

    public final float getFirstLength() {
        return PVector.sub(arcElement.center, reference.registratePoint.position).mag();
    }

    /**
     * This is the registrate point's angle seen from the arc centre, with the same angleTo offset
     * that ConnectorSolver uses.
     */
    public final float getFirstAngle() {
        return DynaSimAxis.angleTo(arcElement.center, reference.registratePoint.position,
                PConstants.TWO_PI * 0.625f);
    }

}
