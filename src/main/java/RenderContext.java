/*
 * Holds the graphics target and per-pass settings that a draw call needs, with helpers that map
 * between drawing and screen scale. All fields are final; host is taken but not stored.
 */
import processing.core.PGraphics;

final class RenderContext
{
  final int mode;
  final int zoomLevel;
  final PGraphics graphics;
  final boolean keepMatrix;
  final float scale;
  final ViewState view;

  RenderContext(
    final DynaSimAxis host,
    final PGraphics target,
    final int mode,
    final int pass,
    final boolean keepMatrix,
    final float scale,
    final ViewState viewState)
  {
    this.mode = mode;
    this.zoomLevel = pass;
    graphics = target;
    this.keepMatrix = keepMatrix;
    this.scale = scale;
    view = viewState;
  }

  RenderContext(
    final DynaSimAxis host,
    final PGraphics target,
    final int mode,
    final int pass,
    final ViewState viewState)
  {
    // Defaults to keepMatrix false and a scale of 1.
    this(host, target, mode, pass, false, 1.0f, viewState);
  }

  public final float unscale(float value)
  {
    // Never divides by less than 1: scale 4 turns 8 into 2, while scale 0.5 leaves 8 as 8.
    return value / DynaSimAxis.max(scale, 1.0f);
  }

  public final ScreenMapper copyMatrix()
  {
    return new ScreenMapper(graphics.getMatrix(), graphics.pixelDensity);
  }

  public final ScreenMapper matrixFor(ScreenMapper existing)
  {
    if (keepMatrix)
    {
      // With keepMatrix, the caller's mapper is reused instead of a snapshot of the current
      // graphics matrix.
      return existing;
    }
    return copyMatrix();
  }

  public final void resetScale()
  {
    graphics.resetMatrix();
    // In mode 2 with pixel density 2, this scales by 0.5.
    graphics.scale(1.0f / pixelScale());
  }

  public final float pixelScale()
  {
    if (mode == 2)
    {
      return graphics.pixelDensity;
    }
    return 1.0f;
  }
}
