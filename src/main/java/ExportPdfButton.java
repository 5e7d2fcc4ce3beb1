/*
 * Toolbar button for PDF export. It hands prepare, draw and hit-testing to an AxisLabelItem built
 * from slot 2 of the data series, the export icon and a tooltip that carries its shortcut hint.
 */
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
            this.checkChanged(true),
            data,
            2,
            shape,
            this.withShortcutHint(context.strings().exportPdfTooltip()));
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
