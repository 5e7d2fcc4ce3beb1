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
}
