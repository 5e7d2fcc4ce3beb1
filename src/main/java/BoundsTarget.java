import processing.core.PVector;

// The hover region of a toolbar: the rectangle `target` behind its buttons.
final class BoundsTarget implements Widget
{
  BoundsRect target;
  private boolean hovered;
  private ScreenMapper matrix = new ScreenMapper();

  BoundsTarget(DynaSimAxis axis, BoundsRect target)
  {
    this.target = target;
  }

  // Takes over the current transformation for mapping the mouse position
  public final void prepare(RenderContext ctx)
  {
    matrix = ctx.matrixFor(matrix);
  }

  @Override
  public final boolean contains(PVector mouse)
  {
    return target.contains(matrix.mapPoint(mouse));
  }

  @Override
  public final void setHovered(boolean hovered, PVector mouse)
  {
    this.hovered = hovered;
  }

  @Override
  public final boolean isHovered()
  {
    return hovered;
  }
}
