import processing.core.PVector;

/**
 * Gives corner positions of something to draw
 */
abstract class Corners implements Drawable {
  final LicenseManager parent;

  Corners(LicenseManager pParent) {
    parent = pParent;
  }

  /**
   * Nothing to update here
   */
  public void prepare(RenderContext pGraphics) {}

  
  public void draw(RenderContext pGraphics, int pPass) {}

  /**
   * Returns position of top left corner
   */
  public abstract PVector cornerA();
  
  /**
   * Returns position of top right corner
   */
  public abstract PVector cornerB();
  
  /**
   * Returns position of bottom left corner
   */
  public abstract PVector cornerC();
  
  /**
   * Returns position of bottom right corner
   */
  public abstract PVector cornerD();
  
  /**
   * Returns position of center
   */
  public abstract PVector cornerE();
}
