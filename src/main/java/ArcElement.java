/*
 * Places the point A axis label just outside the radius curve at point A's current angle. prepare
 * takes the radius at pointA.angle and copies the handle position into center. It then rotates
 * point A's point at its angle by atan(3 / r), stretches that vector to length r + 4 and prepares
 * the label there. draw only forwards to the label.
 */
import processing.core.PVector;

/**
 * Computes the label placement for the joined arc/point A visual.
 */
final class ArcElement implements Drawable {

    private final AppContext appContext;

    private PointARadius radius;

    private PointA pointA;

    AngleLabel label;

    PVector center;

    private DynaSimAxis axis;

    ArcElement(DynaSimAxis axis, final AppContext appContext, PointARadius radius, PointA pointA) {
        this.axis = axis;
        this.appContext = appContext;
        this.radius = radius;
        this.pointA = pointA;

        label = new AngleLabel(axis, this.appContext.strings().axisSymbolA(),
                this.appContext.strings().articulatorAxisName(),
                DynaSimAxis.CENTER, DynaSimAxis.CENTER, 3, new PVector(), 0xffff7f00, 0x00ffffff);

        center = new PVector();
    }

    @Override
    public final void prepare(RenderContext context) {
        float r = radius.radiusAt(pointA.angle);

        center = DynaSimAxis.copyVector(pointA.handle.position);

        // The offset turns about 3 units of arc into an angle. Example: r = 30 gives atan(0.1),
        // about 0.0997 rad, so the label sits slightly beside point A and 4 units beyond the
        // radius.
        float offset = DynaSimAxis.atan(3.0f / r);
        var labelPosition = new RotateTransform(axis, offset).rotate(pointA.getPointAtAngle());
        labelPosition.setMag(r + 4);
        label.position = labelPosition;

        label.prepare(context);
    }

    @Override
    public final void draw(RenderContext context, int phase) {
        label.draw(context, phase);
    }

}
