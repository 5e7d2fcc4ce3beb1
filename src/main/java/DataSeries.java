import processing.core.PVector;

// Lays out the window: the header bar, the value panels on the left, the info box, display options
// and zoom views on the right, and the scene in between. All bounds but the zoom views' are in screen pixels.
final class DataSeries
{
  final DynaSimAxis axis;

  DataSeries(DynaSimAxis origin)
  {
    this.axis = origin;
  }

  static float headerHeight(RenderContext ctx) { return 0.06f * ctx.graphics.height; }

  static float leftWidth(RenderContext ctx) { return 0.22f * ctx.graphics.width; }

  static float rightWidth(RenderContext ctx) { return 0.2f * ctx.graphics.width; }

  static float iconSize(RenderContext ctx) { return 0.03f * ctx.graphics.height; }

  static float borderWidth(RenderContext ctx) { return 0.01f * ctx.graphics.height; }

  static float cornerRadius(RenderContext ctx) { return 0.005f * ctx.graphics.height; }

  static float logoAreaWidth(RenderContext ctx) { return rightWidth(ctx); }

  /**
   * This is the default text size, whatever the context is.
   */
  static float pixelSize(RenderContext ctx) { return DynaSimAxis.defaultTextSize; }

  // The AxioSim logo in the header above the value panels
  public final BoundsRect logoBounds(RenderContext ctx, float aspectRatio)
  {
    float pad = borderWidth(ctx);
    float height = headerHeight(ctx) - 2.0f * pad;
    // The width is capped by the left panel; the height follows from width / aspectRatio. Example:
    // window height 1000 gives a header of 60 and a pad of 10, so height 40; aspect 4 gives width
    // 160 if the panel allows it.
    float width = DynaSimAxis.min(height * aspectRatio, leftWidth(ctx) - 2.0f * pad);
    return new BoundsRect(axis, pad, pad, width, width / aspectRatio);
  }

  // The licence info box at the top of the right panel
  public final BoundsRect infoBox(RenderContext ctx)
  {
    float right = rightWidth(ctx);
    return new BoundsRect(axis, ctx.graphics.width - right, headerHeight(ctx), right, 0.05f * ctx.graphics.height);
  }

  public final PVector titlePosition(RenderContext ctx)
  {
    return infoBox(ctx).getCenter();
  }

  // A button of the header bar; the edition buttons (codes above 100) stand below it, at the right of the scene
  public final BoundsRect toolBounds(RenderContext ctx, int slot)
  {
    float pad = borderWidth(ctx);
    float size = headerHeight(ctx) - 2.0f * pad;
    if (slot > 100)
    {
      // Slot 100 + UserRole.count starts at the right panel's edge, and each lower slot sits one
      // step (size + pad) further left.
      return new BoundsRect(axis, ctx.graphics.width - rightWidth(ctx) - (UserRole.count - (slot - 100)) * (size + pad), headerHeight(ctx) + pad, size, size);
    }
    return new BoundsRect(axis, leftWidth(ctx) + slot * (size + pad), pad, size, size);
  }

  // The value panel in the given row of the left panel
  public final BoundsRect barFor(RenderContext ctx, int row)
  {
    float pad = borderWidth(ctx);
    float height = 0.085f * ctx.graphics.height;
    return new BoundsRect(axis, pad, headerHeight(ctx) + pad + row * (height + pad), leftWidth(ctx) - 2.0f * pad, height);
  }

  // The axis error panel below the value panels
  public final BoundsRect barBounds(RenderContext ctx)
  {
    // The error panel starts at row 7 and reaches down to one border width above the window's
    // bottom.
    BoundsRect last = barFor(ctx, 7);
    return new BoundsRect(axis, last.origin.x, last.origin.y, last.width, ctx.graphics.height - last.origin.y - borderWidth(ctx));
  }

  // Height of the title strip of a panel
  public final float titleStripHeight(RenderContext ctx)
  {
    return 0.03f * ctx.graphics.height;
  }

  // Height of the slider row of a panel
  public final float sliderRowHeight(RenderContext ctx)
  {
    return 0.035f * ctx.graphics.height;
  }

  // The "DISPLAY" header above the checkboxes
  public final BoundsRect displayHeaderBounds(RenderContext ctx)
  {
    BoundsRect info = infoBox(ctx);
    float pad = borderWidth(ctx);
    return new BoundsRect(axis, info.origin.x + pad, info.getBottom() + pad, info.width - 2.0f * pad, 0.06f * ctx.graphics.height);
  }

  // The checkbox in the given row of the display options
  public final BoundsRect checkboxBounds(RenderContext ctx, int row)
  {
    BoundsRect header = displayHeaderBounds(ctx);
    float height = 0.035f * ctx.graphics.height;
    // Rows are spaced 1.3 checkbox heights apart.
    return new BoundsRect(axis, header.origin.x, header.getBottom() + borderWidth(ctx) + row * 1.3f * height, height, height);
  }

  // The zoom view in the given row, beside the right panel below the edition buttons; a large one is wider.
  // In scene units, as the zoom views draw under the scene's transform (ZoomController)
  public final BoundsRect boundsFor(RenderContext ctx, int row, boolean large)
  {
    float pad = borderWidth(ctx);
    // The zoom views start one pad below the row of edition buttons.
    float top = toolBounds(ctx, 101).getBottom() + pad;
    // Five rows with five pads fill the remaining height.
    float size = (ctx.graphics.height - top - 5.0f * pad) / 5.0f;
    float width = large ? 1.5f * size : size;
    float scale = sceneScale(ctx);
    // This is the origin's image under the scene transform. Subtracting it and dividing by the
    // scale turns pixel positions into scene units.
    PVector offset = sceneTransform(ctx).rotate(new PVector());
    return new BoundsRect(axis, (ctx.graphics.width - rightWidth(ctx) - pad - width - offset.x) / scale, (top + row * (size + pad) - offset.y) / scale, width / scale, size / scale);
  }

  // Where the hints of the jaw movement are shown: below the scene
  public final PVector getLabelPosition(RenderContext ctx)
  {
    float left = leftWidth(ctx);
    return new PVector(left + 0.5f * (ctx.graphics.width - left - rightWidth(ctx)), 0.95f * ctx.graphics.height);
  }

  // Scale from scene millimetres to pixels: the overview fits the head, the detail view the teeth
  public final float sceneScale(RenderContext ctx)
  {
    float width = ctx.graphics.width - leftWidth(ctx) - rightWidth(ctx);
    float height = ctx.graphics.height - headerHeight(ctx);
    // 220 × 180 scene units must fit. Example: a space of 1000 × 800 gives min(4.545, 4.444) =
    // 4.444.
    float scale = DynaSimAxis.min(width / 220.0f, height / 180.0f);
    // zoomLevel 2 doubles the scale, for the detail view.
    return ctx.zoomLevel == 2 ? 2.0f * scale : scale;
  }

  // Moves the hinge axis P (the scene origin) so that the scene fills the space between the panels
  public final ShapeOp sceneTransform(RenderContext ctx)
  {
    float left = leftWidth(ctx);
    float scale = sceneScale(ctx);
    PVector focus = ctx.zoomLevel == 2 ? new PVector(-80.0f, 40.0f) : new PVector(-50.0f, 10.0f);
    PVector center = new PVector(left + 0.5f * (ctx.graphics.width - left - rightWidth(ctx)), headerHeight(ctx) + 0.5f * (ctx.graphics.height - headerHeight(ctx)));
    // The translation is center - scale * focus, so focus lands on the centre. Example: scale 4,
    // focus (-50, 10) and center (600, 400) give (800, 360).
    return new ScaleTransform(axis, scale, new PVector(center.x - scale * focus.x, center.y - scale * focus.y));
  }
}
