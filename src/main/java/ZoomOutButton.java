/*
 * Zoom-out control wrapping a ShapeLabel with its own icon and tooltip; it passes 1 and 'V' to the
 * zoom base and uses label index 4. The label is prepared before the base, drawing goes to the
 * label, and clicks target its box.
 */
import processing.core.PShape;

final class ZoomOutButton extends ZoomButtonBase {

  private LicenseManager license;
  final ShapeLabel zoomOutControl;

  ZoomOutButton(
  DynaSimAxis axis,
  AppContext appContext,
  LicenseManager license,
  DataSeries page,
  ZoomController zoom
  ) {
    super(zoom, 1, 'V');
    this.license = license;
    PShape zoomOut = axis.loadShape(
      "sam/sam_icon_zoom_out.svg"
    );
    // The label gets the inherited checkChanged(true), which this class does not override.
    zoomOutControl = new ShapeLabel(
      axis,
      this.license,
      checkChanged(true),
      page,
      4,
      zoomOut,
      withShortcutHint(
        appContext.strings().overviewZoomTooltip()
      )
      );
  }

  @Override
  public final void prepare(
    RenderContext ctx
    ) {
    zoomOutControl.prepare(ctx);
    super.prepare(ctx);
  }

  @Override
  public final void draw(RenderContext ctx, int layer) {
    zoomOutControl.draw(ctx, layer);
  }

  // =====================
  // Target
  // =====================
  @Override
  public final ClickTarget getClickTarget() {
    return zoomOutControl.labelBox;
  }
}
