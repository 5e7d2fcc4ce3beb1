/**
 * Displays Processing background with configurable color
 */
abstract class Background implements Drawable {
  final LicenseManager parent;
  final int backgroundColor;
  
  Background(DynaSimAxis context, LicenseManager chartColor) {
    this.parent = chartColor;
    this.backgroundColor = context.licenseColor(this.parent);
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
    if (pPass != DrawPhase.BACKGROUND) return;
    pGraphics.graphics.background(backgroundColor);
  }

}
