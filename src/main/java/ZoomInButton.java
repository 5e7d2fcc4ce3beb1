/*
 * Zoom-in control wrapping a ShapeLabel built from an SVG icon and a tooltip with a shortcut hint;
 * it passes 2 and 'D' to the zoom base. prepare updates the label before the base, draw delegates
 * to the label, and clicks target the label's box.
 */
import processing.core.PShape;

final class ZoomInButton extends ZoomButtonBase {

  private LicenseManager license;
  final ShapeLabel zoomInControl;
  ZoomInButton(
  DynaSimAxis axis,
  AppContext appContext,
  LicenseManager license,
  DataSeries page,
  ZoomController zoom
  ) {
    super(zoom, 2, 'D');
    // license must be assigned before the label is built, because checkChanged reads it during
    // construction.
    this.license = license;
    PShape icon = axis.loadShape(
      "sam/sam_icon_zoom_in.svg"
    );
    zoomInControl = new ShapeLabel(
      axis,
      license,
      checkChanged(true),
      page,
      3,
      icon,
      withShortcutHint(
      appContext.strings().detailZoomTooltip()
      )
      );
  }

  @Override
  public final void prepare(
    RenderContext ctx
    ) {
    zoomInControl.prepare(ctx);
    super.prepare(ctx);
  }

  @Override
  public final void draw(RenderContext ctx, int layer) {
    zoomInControl.draw(ctx, layer);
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
    // Permission comes from the license. The constructor calls this with true to seed the label.
    return license.isEditAllowed(editMode);
  }
}
