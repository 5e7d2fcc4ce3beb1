import processing.core.PShape;

/**
 * Outlines a rounded rectangle over its bounds. When a shape is given, it also fills that shape,
 * stretched to the same bounds. Drawing happens only in the CONTENT phase. strokeColor and
 * fillColor both return the single color and can be overridden.
 */
class RectFrame
  implements Drawable
{
  private PShape shape;
  float cornerRadius;
  BoundsRect bounds;
  int color;
  ScreenMapper matrix = new ScreenMapper();

  RectFrame(
    final BoundsRect bounds,
    final float cornerRadius,
    final int color,
    final PShape shape)
  {
    this.shape = shape;
    this.bounds = bounds;
    this.cornerRadius = cornerRadius;
    this.color = color;
  }

  @Override
  public void prepare(final RenderContext renderContext)
  {
  }

  @Override
  public void draw(final RenderContext renderContext, final int phase)
  {
    // The mapper is refreshed in every phase, not just CONTENT.
    matrix = renderContext.matrixFor(matrix);
    if (phase == DrawPhase.CONTENT)
    {
      renderContext.graphics.pushStyle();
      renderContext.graphics.noFill();
      // The stroke weight shrinks as scale grows; for example, scale 4 gives a weight of 0.5.
      renderContext.graphics.strokeWeight(2.0f / renderContext.scale);
      renderContext.graphics.stroke(strokeColor());
      renderContext.graphics.rect(bounds.origin.x, bounds.origin.y, bounds.width, bounds.height, cornerRadius);
      if (shape != null)
      {
        renderContext.graphics.noStroke();
        renderContext.graphics.fill(fillColor());
        renderContext.graphics.shape(shape, bounds.origin.x, bounds.origin.y, bounds.width, bounds.height);
      }
      // Restores the stroke and fill settings that were saved by pushStyle.
      renderContext.graphics.popStyle();
    }
  }

  public int strokeColor()
  {
    return color;
  }

  public int fillColor()
  {
    return color;
  }
}
