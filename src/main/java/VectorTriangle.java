/*
 * Draws a filled triangle with its apex at origin and its base set back length along direction,
 * width across. Corners are rebuilt from the fields at construction and on every prepare, so
 * changes to origin, direction, length or width appear only after the next prepare. draw renders
 * only in the layer equal to drawMode, inside pushStyle and popStyle. Subclasses can override
 * applyStyle to change stroke or fill.
 */
import processing.core.PConstants;
import processing.core.PVector;

class VectorTriangle implements Drawable {

  // ============================================================
  // Configuration
  // ============================================================

  int drawMode = DrawPhase.BACKGROUND;

  // ============================================================
  // Base geometry
  // ============================================================

  PVector origin;
  PVector direction;
  float length;
  float width;
  int color;

  // ============================================================
  // Internal state (per frame)
  // ============================================================

  PVector leftPoint;
  PVector rightPoint;

  // ============================================================
  // Constructor
  // ============================================================

  VectorTriangle(
    PVector origin,
    PVector direction,
    float length,
    float width,
    int color
  ) {
    this.origin    = origin;
    this.direction = direction;
    this.length    = length;
    this.width     = width;
    this.color     = color;

    updateGeometry();
  }

  // ============================================================
  // Update
  // ============================================================

  @Override
  public void prepare(RenderContext ctx) {
    updateGeometry();
  }

  // ============================================================
  // Draw
  // ============================================================

  @Override
  public void draw(RenderContext ctx, int layer) {
    // Any layer other than drawMode is skipped; the default is the background phase.
    if (layer != drawMode) return;
    ctx.graphics.pushStyle();
    applyStyle(ctx);
    ctx.graphics.beginShape();
    ctx.graphics.vertex(origin.x, origin.y);
    ctx.graphics.vertex(leftPoint.x, leftPoint.y);
    ctx.graphics.vertex(rightPoint.x, rightPoint.y);
    ctx.graphics.endShape(PConstants.CLOSE);
    ctx.graphics.popStyle();
  }

  // ============================================================
  // Geometry builder
  // ============================================================

  private void updateGeometry() {
    // The perpendicular is direction turned a quarter turn: direction (1,0) gives (0,-1).
    // direction is not normalised, so its length scales both the set-back and the half-width.
    PVector perpendicular = new PVector(direction.y, -direction.x);
    PVector base = PVector.add(origin, PVector.mult(direction, -length));
    // Example: origin (0,0), direction (1,0), length 10 and width 4 give base (-10,0), left
    // (-10,-2) and right (-10,2).
    leftPoint = PVector.add(base, PVector.mult(perpendicular, 0.5f * width));
    rightPoint = PVector.add(base, PVector.mult(perpendicular, -0.5f * width));
  }

  // ============================================================
  // Styling hook (override if needed)
  // ============================================================

  public void applyStyle(RenderContext ctx) {
    ctx.graphics.noStroke();
    ctx.graphics.fill(color);
  }
}
