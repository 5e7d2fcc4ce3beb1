/*
 * Draws an adjustable inclination arrow anchored at the root endpoint of a BackTopTool and turned
 * by the occlusal plane's angle, with a drag handle, knob and readout label. prepare must run
 * before draw, getWorldShape or OutlineShape use it, because it rebuilds the cached polygon and
 * moves the handle from the current angle. setAngle is the only path that changes the angle, so
 * values set directly or loaded from JSON are snapped to whole degrees and kept within 0 to 50
 * degrees.
 */
import processing.core.PGraphics;
import processing.core.PVector;
import processing.data.JSONObject;

abstract class AngleArrow implements Drawable, JsonPersistable
{
    /**
     * Lower and upper clamp for angle, in radians, fixed at 0 and 50 degrees.
     */
    final float minAngle;
    final float maxAngle;
    /**
     * Snap step in radians; pow(10, 0) is 1, so the step is exactly one degree.
     */
    private float step;
    final AppContext context;
    private OcclusalPlane rotation;
    final BackTopTool backTop;
    AngleLabel angleLabel;
    private LineDrawer handle;
    FlaggedTrace knob;
    float angle;
    /**
     * Local-space polygon cached by prepare; null until the first prepare, so getWorldShape fails
     * before then.
     */
    private PVector[] shape;
    private DynaSimAxis axis;

    AngleArrow(final DynaSimAxis sketch, final AppContext context, final OcclusalPlane rotation, final BackTopTool origin, final float targetAngle) {
        this.axis = sketch;
        this.minAngle = DynaSimAxis.radians(0.0f);
        this.maxAngle = DynaSimAxis.radians(50.0f);
        this.step = DynaSimAxis.radians(1.0f / DynaSimAxis.pow(10.0f, 0.0f));
        this.context = context;
        this.rotation = rotation;
        this.backTop = origin;
        this.angleLabel = new AngleLabel(sketch, "", this.context.strings().molarCuspText(), DynaSimAxis.CENTER, DynaSimAxis.CENTER, 3, new PVector(), -13140296, 16777215);
        this.handle = new LineDrawer(0.0f, 0.0f, -13140296, 0.25f);
        this.knob = new FlaggedTrace(sketch, -13140296, this.context.strings().molarCuspInclinationLabel(), true);
        // Routed through setAngle so that the starting value is snapped and clamped like any later
        // one.
        this.setAngle(targetAngle);
    }

    @Override
    public void prepare(final RenderContext ctx) {
        this.handle.end = this.backTop.getRootEndpoint();
        // The handle runs 20 units from the root endpoint toward the arrow's current direction, PI
        // + plane angle - arrow angle, using a negative radius, and ends on the root endpoint
        // itself.
        this.handle.start = DynaSimAxis.polarPoint(this.backTop.getRootEndpoint(), DynaSimAxis.PI + this.rotation.angle - this.angle, -20.0f);
        this.knob.position = this.handle.start;
        this.knob.updateLabel(ctx, LabelBox.of(ctx, DynaSimAxis.RIGHT, DynaSimAxis.BOTTOM, new PVector(this.knob.position.x - 1.125f, this.knob.position.y - 1.125f)));
        this.shape = this.buildArrowShape();
        // The readout shows the angle rounded to whole degrees, for example 13 degrees for 0.2269
        // rad.
        this.angleLabel.text = this.context.strings().molarCuspShort() + ": " + DynaSimAxis.formatNumber(DynaSimAxis.degrees(this.angle), 0, "\u00b0");
        this.angleLabel.position = new PVector(this.handle.start.x, this.handle.start.y - 6.0f);
        this.angleLabel.prepare(ctx);
    }

    @Override
    public void draw(final RenderContext ctx, final int phase) {
        // The filled polygon draws only in the background phase, in the arrow's own translated and
        // rotated frame; push and pop keep that transform from reaching later drawables.
        if (phase == DrawPhase.BACKGROUND) {
            ctx.graphics.pushMatrix();
            this.applyTransform(ctx.graphics);
            this.drawShape(ctx, this.shape);
            ctx.graphics.popMatrix();
        }
        // Handle, knob and label are skipped while the context keeps its matrix, and the label
        // also depends on the subclass's isLabelVisible.
        if (!ctx.keepMatrix) {
            this.handle.draw(ctx, phase);
            this.knob.draw(ctx, phase);
            if (this.isLabelVisible()) {
                this.angleLabel.draw(ctx, phase);
            }
        }
    }

    public final void drawShape(final RenderContext ctx, final PVector[] polygon) {
        ctx.graphics.pushStyle();
        ctx.graphics.stroke(this.axis.strokeColor());
        // unscale keeps the outline at a constant on-screen width at any zoom level.
        ctx.graphics.strokeWeight(ctx.unscale(0.5f));
        ctx.graphics.fill(this.axis.textColor());
        ctx.graphics.beginShape();
        for (int i = 0; i < polygon.length; ++i) {
            ctx.graphics.vertex(polygon[i].x, polygon[i].y);
        }
        ctx.graphics.endShape(DynaSimAxis.CLOSE);
        ctx.graphics.popStyle();
    }

    /**
     * Rise of the slanted top edge over a half-width of 2.5; at 45 degrees tan is 1, so the length
     * is 2.5, and at 0 degrees the top edge is flat.
     */
    public final float computeArrowLength() {
        final float size = 2.5f;
        return size * DynaSimAxis.tan(this.angle);
    }

    /**
     * Seven local vertices: a 10-by-7 base below the x axis (indices 2 to 5) and a top that rises
     * from the origin to points at x = 2.5 and x = -2.5, both at the computed height. OutlineShape
     * reads indices 2 to 5 by position, so the order must not change.
     */
    public final PVector[] buildArrowShape() {
        final float size = 5.0f;
        final float width = 7.0f;
        final PVector start = new PVector(0.0f, 0.0f);
        final float arrow = this.computeArrowLength();
        final PVector leftTop = new PVector(size / 2.0f, arrow);
        final PVector rightTop = new PVector(size, 0.0f);
        final PVector rightBottom = new PVector(size, -width);
        final PVector leftBottom = new PVector(-size, -width);
        final PVector middleLeft = new PVector(-size, 0.0f);
        final PVector middleRight = new PVector(-size / 2.0f, arrow);
        return new PVector[] { start, leftTop, rightTop, rightBottom, leftBottom, middleLeft, middleRight };
    }

    private void applyTransform(final PGraphics g) {
        final PVector location = this.backTop.getRootEndpoint();
        g.translate(location.x, location.y);
        g.rotate(-this.rotation.angle);
    }

    /**
     * Resets the sketch matrix to identity before applying only the arrow's transform, so the
     * vertices come out in that frame rather than under the current view scale; popMatrix restores
     * the caller's matrix.
     */
    public final PVector[] getWorldShape() {
        final PVector[] result = new PVector[this.shape.length];
        this.axis.pushMatrix();
        this.axis.resetMatrix();
        this.applyTransform(this.axis.getGraphics());
        for (int i = 0; i < this.shape.length; ++i) {
            result[i] = DynaSimAxis.toScreenPoint(this.axis.getGraphics(), this.shape[i]);
        }
        this.axis.popMatrix();
        return result;
    }

    public final void setAngle(final float newAngle) {
        // Rounds to the nearest step and then clamps. For example, 12.6 degrees becomes 13
        // degrees, and 60 degrees becomes 50 degrees.
        this.angle = DynaSimAxis.constrain(this.step * DynaSimAxis.round(newAngle / this.step), this.minAngle, this.maxAngle);
    }

    final PVector getTipPosition() {
        // Local point (5, 0) is the base's upper right corner, mapped through the same isolated
        // transform as getWorldShape.
        final PVector localTip = new PVector(5.0f, 0.0f);
        this.axis.pushMatrix();
        this.axis.resetMatrix();
        this.applyTransform(this.axis.getGraphics());
        final PVector worldTip = DynaSimAxis.toScreenPoint(this.axis.getGraphics(), localTip);
        this.axis.popMatrix();
        return worldTip;
    }

    public abstract boolean isLabelVisible();

    @Override
    public final void save(final JSONObject json) {
        final JSONObject arrowJson = new JSONObject();
        arrowJson.setFloat("frAngle", this.angle);
        json.setJSONObject("TooBackTop", arrowJson);
    }

    @Override
    public final void load(final JSONObject json) {
        // If the key is absent the current angle stays as it is; a missing inner value also falls
        // back to the current angle.
        if (json.isNull("TooBackTop")) {
            return;
        }
        final JSONObject arrowJson = json.getJSONObject("TooBackTop");
        // The stored value passes through setAngle again, so out-of-range or fractional saved
        // angles are snapped on load.
        this.setAngle(arrowJson.getFloat("frAngle", this.angle));
    }
}
