class HideableTrace
  extends CircleToggle implements Hoverable
{
  final FlagHolder hidden = new FlagHolder();
  int fillColor2;

  HideableTrace(
    final DynaSimAxis owner,
    final int baseColor,
    final String label,
    final boolean singleSample)
  {
    super(owner, 0.0F, 0.0F, baseColor, 1.5F, label, singleSample);
    fillColor2 = baseColor;
  }

  @Override
  public final void setPressed(boolean flag) { hidden.enabled = flag; }
  @Override
  public final int getHighlightColor() { if (hidden.enabled) return 2013265715; return super.getHighlightColor(); }
  @Override
  public final boolean isActive() {
    if ((hidden.enabled) || (!super.isActive())) return false;
    return true;
  }

  @Override
  public final void applyStyle(RenderContext context)
  {
    if (hidden.enabled)
    {
      context.graphics.noStroke();
      context.graphics.fill(fillColor2);
    } else {
      super.applyStyle(context);
    }
  }
}
