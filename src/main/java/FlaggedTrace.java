final class FlaggedTrace
  extends HideableTrace
{
  FlaggedTrace(
    final DynaSimAxis owner,
    final int baseColor,
    final String label,
    final boolean singleSample)
  {
    super(owner, baseColor, label, singleSample);
  }

  // A marker in the colour of point P
  FlaggedTrace(
    final DynaSimAxis owner,
    final String label)
  {
    this(owner, -11686070, label, true);
  }
}
