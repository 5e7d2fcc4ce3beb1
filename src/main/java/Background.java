/**
 * Displays Processing background with configurable color
 */
abstract class Background implements Drawable {
  final LicenseManager parent;
  final int backgroundColor;
  
  Background(DynaSimAxis axis, LicenseManager licenseManager) {
    this.parent = licenseManager;
    // The color is read once here, so later changes to the axis or license are not picked up.
    this.backgroundColor = axis.licenseColor(this.parent);
  }

  /**
   * No state to update
   */
  public void prepare(RenderContext pGraphics) {
  }

  /**
   * Draws background
   */
  public void draw(RenderContext pGraphics, int pPass) {
    // Every other pass returns early, so the background clears the frame only once.
    if (pPass != DrawPhase.BACKGROUND) return;
    pGraphics.graphics.background(backgroundColor);
  }

}
