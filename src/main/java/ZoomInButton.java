import processing.core.PShape;

final class ZoomInButton extends IconButton {

  private LicenseManager context;
  final ShapeLabel zoomInControl;
  ZoomInButton(
  DynaSimAxis axis,
  AppContext d,
  LicenseManager context,
  DataSeries page,
  ZoomController zoomContext
  ) {
    super(axis, zoomContext);
    this.context = context;
    PShape src = axis.loadShape(
      "sam/sam_icon_zoom_in.svg"
    );
    zoomInControl = new ShapeLabel(
      axis,
      context,
      isAllowed(true),
      page,
      3,
      src,
      hoverText(
      d.strings().detailZoomHint()
      )
      );
  }

  @Override
  public final void update(
    RenderContext d
    ) {
    zoomInControl.update(d);
    super.update(d);
  }

  @Override
  public final void draw(RenderContext d, int l) {
    zoomInControl.draw(d, l);
  }

  // =====================
  // Target
  // =====================
  @Override
  public final ClickTarget getTarget() {
    return zoomInControl.target;
  }

  @Override
  public final boolean isAllowed(boolean editMode) {
    return context.isEditAllowed(editMode);
  }
}
