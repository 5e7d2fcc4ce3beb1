import processing.core.PGraphics;

/**
 * Draws each segment as a dotted line through DynaSimAxis.drawDottedLine, and hands its color and
 * fixed numbers to LineDrawer.
 */
final class PointMarker
  extends LineDrawer
{
  PointMarker(
    final DynaSimAxis owner,
    final int color)
  {
    super(0.0f, 0.0f, color, 0.5f);
  }

  @Override
  public final void drawLine(
    final PGraphics graphics,
    final float x1,
    final float y1,
    final float x2,
    final float y2)
  {
    DynaSimAxis.drawDottedLine(graphics, x1, y1, x2, y2);
  }
}
