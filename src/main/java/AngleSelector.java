/**
 * Selects the functionally relevant angle between:
 * - an axis-based angular measure
 * - a two-segment angular measure
 *
 * The displayed angle is the larger of the two.
 */
final class AngleSelector implements Drawable {
  /**
   * Ties go to the axis-based tracker. Both trackers report -QUARTER_PI when invalid, so a valid
   * angle above that wins.
   */
  private AxisAngleTracker primary;
  private AngleTracker secondary;

  AngleSelector(
  AxisAngleTracker axisBased,
  AngleTracker segmentBased
  ) {
    this.primary = axisBased;
    this.secondary = segmentBased;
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
   * Returns true if the axis-based angle is not smaller
   * than the segment-based angle.
   */
  public final boolean prefersPrimary() {
    if (primary.getAngle() >= secondary.getAngle()) {
      return true;
    }
    return false;
  }

  // ------------------------------------------------------------
  // Angle
  // ------------------------------------------------------------
  /**
   * Returns the final displayed angle.
   * The larger of the two values is selected.
   */
  public final float getAngle() {
    // Reads values from each tracker's last prepare, so call it only after both have been prepared
    // this frame.
    AngleProvider chosen =
      prefersPrimary() ?
      primary : secondary;
    return chosen.getAngle();
  }
}
