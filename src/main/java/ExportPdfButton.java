import processing.core.PShape;

final class ExportPdfButton extends LayerButtonBase {
  private AxisLabelItem labelItem;

  ExportPdfButton(
      DynaSimAxis axis,
      AppContext context,
      LicenseManager licenseMgr,
      DataSeries data,
      LayerList layerManager) {

    super(axis, licenseMgr, layerManager);

    final PShape shape = axis.loadShape("sam/sam_icon_export_pdf.svg");

    this
        .labelItem =
        new AxisLabelItem(
            axis,
            this,
            licenseMgr,
            this.isSelected(true),
            data,
            2,
            shape,
            this.toLabel(context.theme().exportLabel()));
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
