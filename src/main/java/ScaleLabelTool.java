/**
 * Switches the user to another edition role. It builds a TextLabel whose tooltip joins the switch
 * prompt with the role's label, whose code comes from roleToCode and whose text is the role's
 * short code. prepare runs the RoleItem logic before preparing the label, and clicks are tested
 * against the label's labelBox.
 */
final class ScaleLabelTool extends RoleItem {
  final TextLabel label;

  ScaleLabelTool(
      DynaSimAxis axis,
      AppContext context,
      LicenseManager licenseMgr,
      DataSeries data,
      UserRole choice) {

    super(licenseMgr, choice);

    final String title = context.strings().switchEditionPrompt() + " " + choice.label(context);

    this
        .label =
        new TextLabel(
            axis,
            licenseMgr,
            this.checkChanged(true),
            data,
            DynaSimAxis.roleToCode(choice),
            choice.shortCode(context),
            this.withShortcutHint(title));
  }

  @Override
  public final void prepare(RenderContext ctx) {
    super.prepare(ctx);

    this.label.prepare(ctx);
  }

  @Override
  public final void draw(RenderContext ctx, int layer) {
    this.label.draw(ctx, layer);
  }

  @Override
  public final ClickTarget getClickTarget() {
    return this.label.labelBox;
  }
}
