/*
 * Toolbar button for installing a license. It hands prepare, draw and hit-testing to an
 * AxisLabelItem built from slot 10 of the data series, the install icon and a tooltip that carries
 * its shortcut hint.
 */
import processing.core.PShape;

final class InstallLicenseButton extends LicenseButtonBase {
  private AxisLabelItem labelItem;

  InstallLicenseButton(
      DynaSimAxis axis,
      AppContext context,
      LicenseManager licenseMgr,
      DataSeries data) {

    super(licenseMgr);

    final PShape shape = axis.loadShape("sam/sam_icon_install_license.svg");

    this
        .labelItem =
        new AxisLabelItem(
            axis,
            this,
            licenseMgr,
            this.checkChanged(true),
            data,
            10,
            shape,
            this.withShortcutHint(context.strings().installLicenseTooltip()));
  }

  @Override
  public final void prepare(RenderContext ctx) {
    this.labelItem.prepare(ctx);
  }

  @Override
  public final void draw(RenderContext ctx, int layer) {
    this.labelItem.draw(ctx, layer);
  }

  @Override
  public final ClickTarget getClickTarget() {
    // Clicks are tested against the item's actionButton rather than against this object.
    return this.labelItem.actionButton;
  }
}
