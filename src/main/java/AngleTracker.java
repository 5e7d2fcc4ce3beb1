/*
 * Derives a segment-based angle from a connector solved between an arrow's world shape and a
 * marker's transformed vertices. prepare runs the solver, keeps its angle as an offset and its
 * point as the tip, records a root endpoint as the vertex, and places an endpoint at a rotated
 * direction from the scene center. getAngle subtracts the stored offset from the arc segments'
 * first angle, so it reflects the last prepare call. Before any prepare, the offset is zero and
 * the tip is null.
 */
import processing.core.PVector;

final class AngleTracker implements AngleProvider {

  // ============================================================
  // Inputs
  // ============================================================
  private ArcElement scene;
  private BackTopTool angleSource;
  private AngleArrow axisSource;
  private ArcSegmentsElement angleTracker;
  private RotatedMarker geometry;
  private DynaSimAxis axis;
  // ============================================================
  // Outputs
  // ============================================================
  /** Point computed by the connector solver */
  PVector intersection;
  
  /** Angle computed by the connector solver */
  private float baseAngle;
  PVector vertex;
  /** Endpoint of the active segment */
  PVector endPoint;
  // ============================================================
  // Constructors
  // ============================================================
  AngleTracker(
    DynaSimAxis axis, 
    ArcElement scene,
    BackTopTool angleSource,
    AngleArrow axisSource,
    ArcSegmentsElement angleTracker,
    RotatedMarker geometry
    ) {
    this.axis = axis;
    this.scene = scene;
    this.angleSource = angleSource;
    this.axisSource = axisSource;
    this.angleTracker = angleTracker;
    this.geometry = geometry;
  }

  // ============================================================
  // Update
  // ============================================================
  @Override
  public final void prepare(
    RenderContext ctx
    ) {
    // Solve the connector between the arrow and the marker
    ConnectorSolver occlusalIntersection =
      new ConnectorSolver(
      axis,
      axisSource.getWorldShape(),
      geometry.getTransformedVertices(),
      scene.center
      );
    // The solver's angle is the offset removed both from the endpoint direction below and from the
    // reported angle, so both are measured relative to the connector.
    this.baseAngle =
      occlusalIntersection.result.angle;
    this.intersection =
      occlusalIntersection.result.point;
    // Base vertex
    this.vertex =
      angleSource.getRootEndpoint();
    // Endpoint of active segment
    this.endPoint = DynaSimAxis.polarPoint(
      scene.center,
      // direction raw angle
      DynaSimAxis.angleTo(
      angleTracker.arcElement.center,
      angleTracker.reference.registrateEnd,
      3.926991F
      ) - baseAngle,
      // length
      this.angleTracker.secondSegment.radius
      );
  }

  /**
   * Nothing is drawn here; this provider only computes values.
   */
  @Override public final void draw(
    RenderContext ctx, 
    int phase
    ) {}
    
  /** Returns the angle (radians) or -PI/4 if invalid */
  @Override
  public final float getAngle() {
    float angle =
      angleTracker.getFirstAngle() - baseAngle; 
    // A difference above PI is replaced by -QUARTER_PI, not wrapped. For example, a first angle of
    // 4.0 with offset 0.5 gives 3.5, which returns -QUARTER_PI, while a first angle of 3.5 gives
    // 3.0, which is returned as is.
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
