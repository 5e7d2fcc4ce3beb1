/*
 * Draws an angle arrow shape in the background phase under a fixed chain of transforms, and maps
 * its vertices and an anchor point through that chain to screen positions. prepare rebuilds the
 * vertex array from the shape each frame, so draw and getTransformedVertices must follow a prepare
 * call. The chain rotates about the frame's large circle by the negated pivot arcAngle, then moves
 * to the reference tool's root endpoint. From there it turns by the negated angles.angle, shifts
 * by (-2.5, arrow length) and turns half a revolution.
 */
import processing.core.PGraphics;
import processing.core.PVector;

final class RotatedMarker implements Drawable {
    private DynaSimAxis axis;
    private PointPLargeCircle frame;
    private OcclusalPlane angles;
    private BackTopTool reference;
    private AngleArrow shape;
    private Registrate pivot;
    private PVector[] vertices;

    RotatedMarker(final DynaSimAxis axis, final PointPLargeCircle frame, final OcclusalPlane angles,
                  final BackTopTool reference, final AngleArrow shape,
                  final Registrate pivot) {
        this.axis = axis;
        this.frame = frame;
        this.angles = angles;
        this.reference = reference;
        this.shape = shape;
        this.pivot = pivot;
    }

    @Override
    public final void prepare(final RenderContext renderContext) {
        vertices = shape.buildArrowShape();
    }

    @Override
    public final void draw(final RenderContext renderContext, final int phase) {
        if (phase == DrawPhase.BACKGROUND) {
            renderContext.graphics.pushStyle();
            renderContext.graphics.pushMatrix();
            applyPivotRotation(renderContext.graphics);
            shape.drawShape(renderContext, vertices);
            renderContext.graphics.popMatrix();
            renderContext.graphics.popStyle();
        }
    }

    private void applyPivotRotation(final PGraphics graphics) {
        // Pivot rotation
        graphics.translate(frame.largeCircle.position.x, frame.largeCircle.position.y);
        graphics.rotate(-pivot.arcAngle);
        graphics.translate(-frame.largeCircle.position.x, -frame.largeCircle.position.y);
        applyAnchorTransform(graphics);
    }

    private void applyAnchorTransform(final PGraphics graphics) {
        // Base rotation
        final PVector rootEndpoint = reference.getRootEndpoint();
        graphics.translate(rootEndpoint.x, rootEndpoint.y);
        graphics.rotate(-angles.angle);
        // The later rotation by PI maps each local (x, y) to (-x, -y) about this shifted origin.
        graphics.translate(-2.5F, shape.computeArrowLength());
        // Local rotation
        graphics.rotate(DynaSimAxis.PI);
    }

    public final PVector[] getTransformedVertices() {
        // vertices is null until prepare has run, so this needs a prior prepare; the output array
        // lines up index by index with vertices.
        final PVector[] output = new PVector[vertices.length];
        axis.pushMatrix();
        // Starts from identity on the axis graphics so only the marker chain applies; popMatrix
        // restores the caller's transform.
        axis.resetMatrix();
        applyPivotRotation(axis.getGraphics());
        for (int i = 0; i < vertices.length; i++)
            output[i] = DynaSimAxis.toScreenPoint(axis.getGraphics(), vertices[i]);
        axis.popMatrix();
        return output;
    }

    public final PVector getAnchorPoint() {
        // Traced through the chain with L the arrow length: rotating (-5, L) by PI gives (5, -L),
        // and the (-2.5, L) shift gives (2.5, 0), so the anchor lies 2.5 units along the rotated x
        // axis from the root endpoint.
        final PVector anchor = new PVector(-5.0F, shape.computeArrowLength());
        axis.pushMatrix();
        axis.resetMatrix();
        applyPivotRotation(axis.getGraphics());
        final PVector output = DynaSimAxis.toScreenPoint(axis.getGraphics(), anchor);
        axis.popMatrix();
        return output;
    }

}
