import processing.core.PVector;

/**
 * Axis-based angle at the point where the guide line meets a circle about the scene center. The
 * circle radius is the first segment length, while the angle is measured from the first segment
 * center.
 */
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
  /**
   * TWO_PI marks an invalid angle. Any value above PI reads as -QUARTER_PI.
   */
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
  public final void prepare(
    RenderContext ctx
    ) {
    // default: invalid angle
    this.angle = DynaSimAxis.TWO_PI;
    // Intersect the incisal guide line with the circle about A
    CircleLineIntersection hit =
      new CircleLineIntersection(
        // Guide line start + end
      source.guideLine.start,          
      source.guideLine.end,
      // Circle center + radius
      scene.center,               
      tracker.getFirstLength()
      );
    // no intersection found
    if (
      ! hit.hasRoots
      ) {
      // Leaves angle at TWO_PI. intersection keeps its previous value, which is null before any
      // hit.
      return;
    }
    // take the first intersection point
    this.intersection = hit.roots[0];
    // Compute angle from the first segment origin
    // base vertex = first segment origin
    this.angle =
      DynaSimAxis.angleTo(
        tracker.firstSegment.center,
        intersection,
        3.926991F
    );
  }
  @Override public final void draw(
    RenderContext ctx, 
    int phase
    ) {}
    
  // ============================================================
  // Public API
  // ============================================================
  /** Returns the angle (radians) or -PI/4 if invalid */
  @Override
  public final float getAngle() {
    // E.g. the default TWO_PI returns about -0.785.
    if (angle > DynaSimAxis.PI) {
      return -DynaSimAxis.QUARTER_PI;
    }

    return angle;
  }

  @Override
  public final PVector getTip() {
    return intersection;
  }
}
