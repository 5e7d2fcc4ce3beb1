/*
 * Builds and draws one filled outline that joins the arrow's rectangular base to a rotated overlay
 * polygon. The overlay is taken from a RotatedMarker's transformed vertices and turned by the
 * difference between the first arc's angle and the selector's current angle. Overlay points that
 * fall outside either vertical side of the base are dropped, and the crossings with those sides
 * are inserted instead. prepare depends on the arrow's cached shape, so the arrow must be prepared
 * first, and draw reuses the outline built here.
 */
import processing.core.PConstants;
import processing.core.PVector;

final class OutlineShape implements Drawable
{
    private JawAnimationState animationState;
    private PointPLargeCircle pivot;
    private AngleArrow arrow;
    private ArcSegmentsElement arcs;
    private RotatedMarker geometry;
    private AngleSelector angles;
    PVector[] outline;
    PVector tip;
    private DynaSimAxis axis;

    OutlineShape(final DynaSimAxis axis, final JawAnimationState animationState, final PointPLargeCircle pivot, final AngleArrow arrow, final ArcSegmentsElement arcs, final RotatedMarker frontBottomShape, final AngleSelector angles) {
        this.axis = axis;
        this.animationState = animationState;
        this.pivot = pivot;
        this.arrow = arrow;
        this.arcs = arcs;
        this.geometry = frontBottomShape;
        this.angles = angles;
    }

    @Override
    public final void prepare(final RenderContext ctx) {
        final float supportAngleCurrent = this.angles.getAngle();
        final float supportAngleTarget = this.arcs.getFirstAngle();
        // The arrow's vertices are in its isolated transform frame. By index, 2 to 5 are the
        // base's upper right, lower right, lower left and upper left corners.
        final PVector[] baseVertices = this.arrow.getWorldShape();
        final PVector[] overlayVertices = this.geometry.getTransformedVertices();
        final PVector centerOffset = PVector.sub(this.arcs.firstSegment.center, this.pivot.largeCircle.position);
        final float angle = supportAngleTarget - supportAngleCurrent;
        // The rotation is built from the arc centre's offset to the pivot circle and from its
        // negation, with the angle going from the current selector angle to the target arc angle.
        final ShapeOp mover = new OffsetRotation(this.axis, centerOffset, angle, PVector.mult(centerOffset, -1.0f));
        // Kept in a field so other code can read the rotated tip after prepare.
        this.tip = mover.rotate(overlayVertices[6]);
        final PVector arrowLeft = baseVertices[4];
        final PVector arrowTipBase = baseVertices[5];
        final PVector arrowRight = baseVertices[3];
        final PVector arrowRightTop = baseVertices[2];
        // Overlay order is vertices 2, 1, 0, 6, 5, so the points run from the right side toward
        // the left.
        final PVector[] overlayPolygon = { mover.rotate(overlayVertices[2]), mover.rotate(overlayVertices[1]), mover.rotate(overlayVertices[0]), this.tip, mover.rotate(overlayVertices[5]) };
        // skip the overlay points that lie outside each side edge of the arrow base
        int startIndex = 0;
        // Ends at the first overlay point that lies counter-clockwise of the left edge, running
        // from upper left to lower left; 5 means no point qualified.
        while (startIndex < 5) {
            if (DynaSimAxis.isCounterClockwise(arrowTipBase, arrowLeft, overlayPolygon[startIndex])) {
                break;
            }
            ++startIndex;
        }
        int endIndex = 4;
        // Scans from the end for the last point that is not counter-clockwise of the right edge;
        // -1 means every point was.
        while (endIndex >= 0) {
            if (!DynaSimAxis.isCounterClockwise(arrowRightTop, arrowRight, overlayPolygon[endIndex])) {
                break;
            }
            --endIndex;
        }
        // A crossing is needed only when the scan stopped inside the list, since a dropped
        // neighbour lies on the other side of the edge.
        final boolean intersectsLeft = startIndex > 0 && startIndex < 5;
        final boolean intersectsRight = endIndex < 4 && endIndex >= 0;
        // The count is 4 base corners, plus endIndex - startIndex + 1 kept points, plus one per
        // crossing. With startIndex 1 and endIndex 3 that gives 3 + 4 + 1 + 1 = 9.
        final int polySize = 3 + (endIndex + 2 - startIndex) + (intersectsLeft ? 1 : 0) + (intersectsRight ? 1 : 0);
        this.outline = new PVector[polySize];
        int write = 0;
        // The base corners run right top, right bottom, left bottom, left top, so the overlay
        // continues from the left side back toward the right.
        this.outline[write++] = arrowRightTop;
        this.outline[write++] = arrowRight;
        this.outline[write++] = arrowLeft;
        this.outline[write++] = arrowTipBase;
        if (intersectsLeft) {
            // The crossing lies on the left edge, between the last dropped point and the first
            // kept point.
            this.outline[write++] = DynaSimAxis.lineIntersection(arrowLeft, arrowTipBase, overlayPolygon[startIndex - 1], overlayPolygon[startIndex]);
        }
        for (int i = startIndex; i <= endIndex; ++i) {
            this.outline[write++] = overlayPolygon[i];
        }
        if (intersectsRight) {
            // No increment is needed here, because this is always the final slot.
            this.outline[write] = DynaSimAxis.lineIntersection(arrowRight, arrowRightTop, overlayPolygon[endIndex], overlayPolygon[endIndex + 1]);
        }
    }

    @Override
    public final void draw(final RenderContext ctx, final int layer) {
        // The visibility test matches LinkShape: jaw states 2 and 4 only, background layer.
        if (layer != DrawPhase.BACKGROUND || (this.animationState.jawState != 2 && this.animationState.jawState != 4)) {
            return;
        }
        ctx.graphics.pushStyle();
        ctx.graphics.strokeWeight(0.25f * DynaSimAxis.uiScale / ctx.scale);
        ctx.graphics.stroke(-13289415);
        ctx.graphics.fill(-256);
        ctx.graphics.beginShape();
        for (int i = 0; i < this.outline.length; ++i) {
            ctx.graphics.vertex(this.outline[i].x, this.outline[i].y);
        }
        ctx.graphics.endShape(PConstants.CLOSE);
        ctx.graphics.popStyle();
    }
}
