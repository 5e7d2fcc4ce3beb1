/*
 * Intersects the link segment with the large circle at point P, using P's current radius. It keeps
 * the first root as the tip and measures the tip's angle around P's centre. TWO_PI in angle marks
 * a missing intersection: draw skips then, and getAngle folds any value above PI to -0.25 * PI. In
 * the background phase only, draw extends the link from its end through the tip to 2 units beyond
 * it.
 */
import processing.core.PConstants;
import processing.core.PVector;

/**
 * Calculates the angle at which the link meets the circle and renders the
 * extended link line.
 */
final class LinkSolution implements AngleProvider {

    private PointPLargeCircle pointP;

    private LinkShape linkData;

    private float angle;

    DotMarker tip;

    LinkSolution(DynaSimAxis axis, final PointPLargeCircle pointP, final LinkShape linkData) {
        this.pointP = pointP;
        this.linkData = linkData;

        tip = new DotMarker(0, 0, 0x77FF0000, 3.0f);
    }

    @Override
    public final void prepare(RenderContext context) {
        // Reset before each attempt, so a miss does not keep the previous frame's angle. The tip
        // position from an earlier hit is left as it was.
        this.angle = PConstants.TWO_PI;

        var intersection = new CircleLineIntersection(linkData.link.start, linkData.link.end, pointP.largeCircle.position,
                pointP.getRadius());
        if (!intersection.hasRoots) {
            return;
        }

        tip.position = intersection.roots[0];

        this.angle = DynaSimAxis.angleTo(pointP.largeCircle.position, tip.position, PConstants.TWO_PI * 0.625f);
    }

    @Override
    public final void draw(RenderContext context, int phase) {
        if (!linkData.isVisible() || angle == PConstants.TWO_PI) {
            return;
        }

        if (phase == DrawPhase.BACKGROUND) {
            context.graphics.pushStyle();

            context.graphics.strokeCap(PConstants.ROUND);
            // Dividing by context.scale keeps the line width constant on screen when the view is
            // scaled.
            context.graphics.strokeWeight(0.25f * DynaSimAxis.uiScale / context.scale);
            context.graphics.stroke(0xff353839);

            var dirVector = PVector.sub(tip.position, linkData.link.end);

            // The factor lengthens the end-to-tip vector by exactly 2 units. Example: a distance
            // of 10 gives a factor of 1.2, so the line ends 12 units from the link end, 2 past the
            // tip.
            PVector p = PVector.add(linkData.link.end,
                    PVector.mult(dirVector, 1 + 2f / dirVector.mag()));

            context.graphics.line(linkData.link.end.x, linkData.link.end.y, p.x, p.y);

            context.graphics.popStyle();
        }
    }

    @Override
    public final float getAngle() {
        if (angle > PConstants.PI) {
            // angles beyond PI are replaced by a fixed value
            return -0.25f * PConstants.PI;
        }
        return angle;
    }

    @Override
    public final PVector getTip() {
        return tip.position;
    }

}
