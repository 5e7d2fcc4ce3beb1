/*
 * Finds, on each prepare, where the joint solver's transformed vertices connect to the path
 * outline around the large circle's centre, using a ConnectorSolver. It keeps the resulting angle
 * and tip point. It also places origin, the start of the first link, on a circle of link1's radius
 * around that centre. getAngle and getTip report the results of the last prepare, and draw renders
 * nothing.
 */
import processing.core.PConstants;
import processing.core.PVector;

final class AngleSolution implements AngleProvider {

    private PointPLargeCircle pointPCircle;

    private Layout link1;

    private Registrate link2;

    private RotatedMarker jointSolver;

    private OutlineShape pathData;

    private DotMarker tip;

    private float currentAngle;

    PVector origin;

    private DynaSimAxis axis;

    AngleSolution(DynaSimAxis axis, final PointPLargeCircle pointPCircle, final Layout link1, final Registrate link2,
            final RotatedMarker jointSolver, final OutlineShape pathData) {
        this.axis = axis;
        this.pointPCircle = pointPCircle;
        this.link1 = link1;
        this.link2 = link2;
        this.jointSolver = jointSolver;
        this.pathData = pathData;

        this.tip = new DotMarker(0, 0, 0x77FF0000, 3.0f);
    }

    @Override
    public final void prepare(RenderContext context) {
        var solver = new ConnectorSolver(axis, pathData.outline, jointSolver.getTransformedVertices(),
                pointPCircle.largeCircle.position);
        // The angle is measured against link2: getAngle subtracts it from link2's end angle, and
        // origin uses link2's start angle minus it.
        this.currentAngle = solver.result.angle;

        // get the TIP
        this.tip.position = solver.result.point;

        // get line 1 starting point
        this.origin = DynaSimAxis.polarPoint(pointPCircle.largeCircle.position, link2.getStartAngle() - currentAngle,
                link1.circle.radius);
    }

    @Override
    public final void draw(RenderContext context, int phase) {
        
    }

    @Override
    public final float getAngle() {
        // Example: an end angle of 4.0 with currentAngle 0.5 gives 3.5, which is above PI, so the
        // method returns -0.25 * PI, about -0.785.
        float value = link2.getEndAngle() - currentAngle;

        if (value > PConstants.PI) {
            // angles beyond PI are replaced by a fixed value
            return -0.25f * PConstants.PI;
        }

        return value;
    }

    @Override
    public final PVector getTip() {
        return tip.position;
    }

}
