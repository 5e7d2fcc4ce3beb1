/**
 * Displays Processing background with configurable color
 */
abstract class Background implements Drawable {
  final LicenseManager color;
  final int backgroundColor;
  
  Background(DynaSimAxis context, LicenseManager chartColor) {
    this.color = chartColor;
    this.backgroundColor = context.licenseColor(this.color);
  }

  /**
   * No state to update
   */
  public void onUpdate(RenderContext pGraphics) {
  }

  /**
   * Draws background
   */
  public void draw(RenderContext pGraphics, int pPass) {
    if (pPass != DrawPhase.BACKGROUND) return;
    pGraphics.graphics.background(backgroundColor);
  }

}
