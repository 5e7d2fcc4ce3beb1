/*
 * Draws a visibility checkbox at a screen position taken from its layout row, independent of zoom,
 * and stores its toggle state under the visible key. prepare relocates the toggle every frame
 * before preparing it, and draw is skipped in render mode 1.
 */
import processing.core.PShape;
import processing.data.JSONObject;

abstract class CheckboxTool implements Drawable, JsonPersistable {
  final LabeledToggle body;
  private int row;
  private DataSeries layout;
  private int color;

  CheckboxTool(
      DynaSimAxis axis,
      LicenseManager licenseMgr,
      DataSeries layout,
      int row,
      String title,
      String text,
      int color) {

    this.layout = layout;
    this.row = row;
    this.color = color;

    final BoundsRect bounds = new BoundsRect(axis);

    final PShape shape = axis.loadShape("sam/sam_checkbox_visible.svg");
    // disableStyle drops the SVG's own colours so the colours passed to the toggle are used
    // instead.
    shape.disableStyle();

    this
        .body =
        new LabeledToggle(
            axis,
            bounds,
            this.color,
            axis.licenseColor(licenseMgr),
            title,
            text,
            this.color,
            shape);
  }

  @Override
  public void prepare(RenderContext ctx) {
    ctx.graphics.pushMatrix();
    // Ignore zoom.
    ctx.resetScale();

    this.body.bounds = this.layout.checkboxBounds(ctx, this.row);

    // While the box is toggled on but the tool is not active, hover is cleared before the toggle
    // is prepared.
    if (this.body.toggleState.value && !this.isActive()) {
      this.body.setHovered(false);
    }

    this.body.prepare(ctx);

    ctx.graphics.popMatrix();
  }

  @Override
  public void draw(RenderContext ctx, int layer) {
    if (ctx.mode != 1) {
      ctx.graphics.pushMatrix();
      // Ignore zoom.
      ctx.resetScale();

      this.body.draw(ctx, layer);

      ctx.graphics.popMatrix();
    }
  }

  public final void readVisible(JSONObject json) {
    // A missing visible key keeps the current toggle state.
    final boolean visible = json.getBoolean("visible", this.body.toggleState.value);

    this.body.setHovered(visible);
  }

  public final void writeVisible(JSONObject json) {
    json.setBoolean("visible", this.body.toggleState.value);
  }

  public boolean isActive() {
    return true;
  }

  public final boolean isVisible() {
    return this.body.toggleState.value;
  }
}
