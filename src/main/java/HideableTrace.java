/**
 * A circle toggle that is also Hoverable; while its pressed flag is set, it reports itself
 * inactive, returns a fixed highlight colour and is filled with the constructor's base colour with
 * no stroke. Clearing the flag restores the parent's behaviour.
 */
class HideableTrace
  extends CircleToggle implements Hoverable
{
  final FlagHolder pressed = new FlagHolder();
  int pressedFillColor;

  HideableTrace(
    final DynaSimAxis owner,
    final int baseColor,
    final String label,
    final boolean singleSample)
  {
    super(owner, 0.0F, 0.0F, baseColor, 1.5F, label, singleSample);
    pressedFillColor = baseColor;
  }

  @Override
  public final void setPressed(boolean flag) { pressed.enabled = flag; }
  @Override
  public final int getHighlightColor() { if (pressed.enabled) return 2013265715; return super.getHighlightColor(); }
  @Override
  public final boolean isActive() {
    if ((pressed.enabled) || (!super.isActive())) return false;
    return true;
  }

  @Override
  public final void applyStyle(RenderContext context)
  {
    if (pressed.enabled)
    {
      context.graphics.noStroke();
      context.graphics.fill(pressedFillColor);
    } else {
      super.applyStyle(context);
    }
  }
}
