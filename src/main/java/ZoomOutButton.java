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
    super(axis, zoomContext);
    this.context = context;
    PShape zoomOut = axis.loadShape(
      "sam/sam_icon_zoom_out.svg"
    );
    zoomOutControl = new ShapeLabel(
      axis,
      this.context,
      isAllowed(true),
      page,
      4,
      zoomOut,
      hoverText(
        d.strings().overviewZoomHint()
      )
      );
  }

  @Override
  public final void update(
    RenderContext d
    ) {
    zoomOutControl.update(d);
    super.update(d);
  }

  @Override
  public final void draw(RenderContext d, int l) {
    zoomOutControl.draw(d, l);
  }

  // =====================
  // Target
  // =====================
  @Override
  public final ClickTarget getTarget() {
    return zoomOutControl.target;
  }
}
