import processing.core.PShape;

final class ZoomOutButton extends ZoomButtonBase {

  private LicenseManager context;
  final ShapeLabel zoomOutControl;

  ZoomOutButton(
  DynaSimAxis axis,
  AppContext d,
  LicenseManager context,
  DataSeries page,
  ZoomController zoomContext
  ) {
    super(zoomContext, 1, 'V');
    this.context = context;
    PShape zoomOut = axis.loadShape(
      "sam/sam_icon_zoom_out.svg"
    );
    zoomOutControl = new ShapeLabel(
      axis,
      this.context,
      checkChanged(true),
      page,
      4,
      zoomOut,
      withShortcutHint(
        d.strings().overviewZoomTooltip()
      )
      );
  }

  @Override
  public final void prepare(
    RenderContext d
    ) {
    zoomOutControl.prepare(d);
    super.prepare(d);
  }

  @Override
  public final void draw(RenderContext d, int l) {
    zoomOutControl.draw(d, l);
  }

  // =====================
  // Target
  // =====================
  @Override
  public final ClickTarget getClickTarget() {
    return zoomOutControl.labelBox;
  }
}
