import processing.core.PShape;

final class ZoomInButton extends ZoomButtonBase {

  private LicenseManager context;
  final ShapeLabel zoomInControl;
  ZoomInButton(
  DynaSimAxis axis,
  AppContext d,
  LicenseManager context,
  DataSeries page,
  ZoomController zoomContext
  ) {
    super(zoomContext, 2, 'D');
    this.context = context;
    PShape src = axis.loadShape(
      "sam/sam_icon_zoom_in.svg"
    );
    zoomInControl = new ShapeLabel(
      axis,
      context,
      checkChanged(true),
      page,
      3,
      src,
      withShortcutHint(
      d.strings().detailZoomTooltip()
      )
      );
  }

  @Override
  public final void prepare(
    RenderContext d
    ) {
    zoomInControl.prepare(d);
    super.prepare(d);
  }

  @Override
  public final void draw(RenderContext d, int l) {
    zoomInControl.draw(d, l);
  }

  // =====================
  // Target
  // =====================
  @Override
  public final ClickTarget getClickTarget() {
    return zoomInControl.labelBox;
  }

  @Override
  public final boolean checkChanged(boolean editMode) {
    return context.isEditAllowed(editMode);
  }
}
