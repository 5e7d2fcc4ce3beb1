final class ScaleLabelTool extends RoleChoiceBase {
  final TextLabel label;

  ScaleLabelTool(
      DynaSimAxis axis,
      AppContext context,
      LicenseManager licenseMgr,
      DataSeries data,
      UserRole choice) {

    super(licenseMgr, choice);

    final String title = context.theme().title() + " " + choice.label(context);

    this
        .label =
        new TextLabel(
            axis,
            licenseMgr,
            this.isSelected(true),
            data,
            DynaSimAxis.roleToCode(choice),
            choice.color(context),
            this.toLabel(title));
  }

  @Override
  public final void draw(RenderContext ctx) {
    super.draw(ctx);

    this.label.draw(ctx);
  }

  @Override
  public final void drawLayer(RenderContext ctx, int layer) {
    this.label.drawLayer(ctx, layer);
  }

  @Override
  public final ClickTarget getClickTarget() {
    return this.label.clickTarget;
  }
}
