/*
 * Supplies a displacement computed on demand from two pairs of points: a root endpoint against an
 * outline tip, and a marker position against a link anchor. prepare and draw do nothing, so every
 * call reads the current positions.
 */
import processing.core.PVector;

final class DisplacementVector implements Drawable {
  private FrontTopRootTool scene;
  private BackTopTool angleSource;
  private LinkShape positionSource ;
  private OutlineShape axisSource;

  DisplacementVector(
  FrontTopRootTool rootTool, 
  BackTopTool backTool,
  LinkShape linkShape,
  OutlineShape outlineShape
  ) {
    this.scene = rootTool;
    this.angleSource = backTool;
    this.positionSource = linkShape;
    this.axisSource = outlineShape;
  }

  @Override
  public final void prepare(
    RenderContext ctx
    ) {
  }
  @Override
  public final void draw(
    RenderContext ctx, 
    int phase
    ) {
  }

  // ------------------------------------------------------------
  // Source selection
  // ------------------------------------------------------------

  /**
   * Returns the longer of the two displacement vectors,
   * each scaled by 1.5.
   */
  public final PVector computeDisplacement() {
    // The static PVector.sub returns a new vector, so scaling by 1.5 leaves the source points
    // unchanged.
    PVector cuspDisp =
      PVector.sub(
      angleSource.getRootEndpoint(),
      axisSource.tip
    ).mult(1.5f);
    PVector sheerDisp =
      PVector.sub(
      scene.marker.position,
      positionSource.anchor
    ).mult(1.5f);
    boolean cuspIsSmaller =
      cuspDisp.mag()
      <
      sheerDisp.mag();
    // When the magnitudes are equal, the cusp vector is returned, because only a strictly smaller
    // cusp length selects the other.
    if (cuspIsSmaller) {
      return sheerDisp;
    } else {
      return cuspDisp;
    }
  }
}
