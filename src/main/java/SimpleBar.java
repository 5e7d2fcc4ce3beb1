/**
 * Abstract ColoredBar subclass whose constructor forwards its arguments and passes outlineColor as
 * both of the last two color arguments.
 */
abstract class SimpleBar extends ColoredBar {
  protected SimpleBar(
      DynaSimAxis axis,
      LicenseManager license,
      DataSeries data,
      String shortLabel,
      String tooltip,
      int outlineColor) {
    super(axis, license, data, shortLabel, tooltip, outlineColor, outlineColor);
  }
}
