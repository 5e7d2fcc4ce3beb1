import processing.core.PVector;

final class AxisAngleTracker implements AngleProvider {

  // ============================================================
  // Inputs
  // ============================================================
  private ArcElement scene;
  private ArcSegmentsElement tracker;

  private FrontTopTool source;
  // ============================================================
  // Outputs
  // ============================================================
  PVector intersection;
  private float angle;
  // ============================================================
  // Construction
  // ============================================================
  AxisAngleTracker(
    DynaSimAxis axis,
    ArcElement scene,
    FrontTopTool source,
    ArcSegmentsElement tracker
    ) {
    this.scene = scene;
    this.source = source;
    this.tracker = tracker;
  }

  // ============================================================
  // Update
  // ============================================================
  @Override
  public final void update(
    RenderContext d
    ) {
    // default: invalid angle
    this.angle = 6.2831855F;
    // 1️⃣ Intersect the axis segment with the draggable circle
    CircleLineIntersection hit =
      new CircleLineIntersection(
        // Circle center + radius
      source.rootArc.center,          
      source.rootArc.radius,
      // Segment start + length
      scene.center,               
      tracker.getFirstLength()
      );
    // no intersection found
    if (
      ! hit.hasRoots
      ) {
      return;
    }
    // 2️⃣ take the first intersection point
    this.intersection = hit.roots[0];
    // 3️⃣ Compute angle from the first segment origin
    // base vertex = first segment origin
    this.angle =
      DynaSimAxis.angleTo(
        tracker.firstSegment.origin,
        intersection,
        3.926991F
    );
  }
  @Override public final void draw(
    RenderContext d, 
    int g
    ) {}
    
  // ============================================================
  // Public API
  // ============================================================
  /** Returns the angle (radians) or -PI/4 if invalid */
  @Override
  public final float getAngle() {
    if (angle > 3.1415927F) {
      return -0.7853982F;
    }

    return angle;
  }

  @Override
  public final PVector getPivot() {
    return intersection;
  }
}
