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
            this.isSelected(true),
            data,
            10,
            shape,
            this.toLabel(context.theme().installLabel()));
  }

  @Override
  public final void draw(RenderContext ctx) {
    this.labelItem.draw(ctx);
  }

  @Override
  public final void drawLayer(RenderContext ctx, int layer) {
    this.labelItem.drawLayer(ctx, layer);
  }

  @Override
  public final LabelLayer getLabelLayer() {
    return this.labelItem.labelLayer;
  }
}
