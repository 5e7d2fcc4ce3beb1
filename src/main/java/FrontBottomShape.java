/*
 * Draws the lower front outline loaded from front_bottom.svg and supplies the pivot transform that
 * FrontBottomAssembly also uses to place its markers. applyPivotRotation rotates about the frame's
 * large circle by the negated arcAngle and then moves to the link marker. draw applies it in the
 * background phase only, then scales, styles and draws the shape.
 */
import processing.core.PGraphics;
import processing.core.PShape;
import processing.core.PVector;

final class FrontBottomShape implements Drawable {
    private PVector offset;
    private float rotation;
    private PointPLargeCircle pivotSource;
    private FrontTopRootTool linkSource;
    private Registrate pivotRef;
    private PShape shapeFile;
    private DynaSimAxis axis;

    FrontBottomShape(final DynaSimAxis axis, final PointPLargeCircle pivotSource,
                     final FrontTopRootTool linkSource, final Registrate pivotRef) {
        this.axis = axis;
        offset = new PVector(0.12F, 0.12F);
        rotation = DynaSimAxis.radians(0.0F);
        this.pivotSource = pivotSource;
        this.linkSource = linkSource;
        this.pivotRef = pivotRef;
        shapeFile = axis.loadShape("front_bottom.svg");
        // With the file's own style disabled, the stroke and fill set in draw decide the shape's
        // colours.
        shapeFile.disableStyle();
    }

    @Override
    public final void prepare(final RenderContext renderContext) {
    }

    @Override
    public final void draw(final RenderContext renderContext, final int phase) {
        if (phase == DrawPhase.BACKGROUND) {
            renderContext.graphics.pushStyle();
            // Draw image
            renderContext.graphics.pushMatrix();
            applyPivotRotation(renderContext.graphics);
            renderContext.graphics.scale(0.245F, 0.245F);
            renderContext.graphics.rotate(rotation);
            // 2.0408163 × 0.245 ≈ 0.5, so this weight offsets the preceding 0.245 scale and
            // matches 0.5 in the pre-scale frame before unscale adjusts it.
            renderContext.graphics.strokeWeight(renderContext.unscale(2.0408163F));
            renderContext.graphics.stroke(axis.strokeColor());
            renderContext.graphics.fill(axis.textColor());
            // Move image to correct offset
            renderContext.graphics.shape(shapeFile, -offset.x, -offset.y);
            renderContext.graphics.popMatrix();
            renderContext.graphics.popStyle();
        }
    }

    public final void applyPivotRotation(final PGraphics graphics) {
        // Pivot rotation
        graphics.translate(pivotSource.largeCircle.position.x, pivotSource.largeCircle.position.y);
        // The translate, rotate and translate-back sequence turns the frame about the large
        // circle. The final translate is not undone, so later drawing starts at the link marker.
        graphics.rotate(-pivotRef.arcAngle);
        graphics.translate(-pivotSource.largeCircle.position.x, -pivotSource.largeCircle.position.y);
        // Translate to front endpoint
        graphics.translate(linkSource.marker.position.x, linkSource.marker.position.y);
    }
}
