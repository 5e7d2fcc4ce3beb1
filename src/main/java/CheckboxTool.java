import processing.core.PShape;
import processing.data.JSONObject;

abstract class CheckboxTool implements Drawable, JsonPersistable {
  final CheckboxBody body;
  private int choice;
  private Callback callback;
  private int color;

  CheckboxTool(
      DynaSimAxis axis,
      LicenseManager licenseMgr,
      Callback callback,
      int choice,
      String title,
      String text,
      int color) {

    this.callback = callback;
    this.choice = choice;
    this.color = color;

    final BoundsRect bounds = new BoundsRect(axis);

    final PShape shape = axis.loadShape("sam/sam_checkbox_visible.svg");
    shape.disableStyle();

    this
        .body =
        new CheckboxBody(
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
  public void draw(RenderContext ctx) {
    ctx.graphics.pushMatrix();
    // Ignore zoom.
    ctx.resetScale();

    this.body.state = this.callback.evaluateChoice(ctx, this.choice);

    if (this.body.toggleState.enabled && !this.isActive()) {
      this.body.setHovered(false);
    }

    this.body.draw(ctx);

    ctx.graphics.popMatrix();
  }

  @Override
  public void drawLayer(RenderContext ctx, int layer) {
    if (ctx.mode != 1) {
      ctx.graphics.pushMatrix();
      // Ignore zoom.
      ctx.resetScale();

      this.body.drawLayer(ctx, layer);

      ctx.graphics.popMatrix();
    }
  }

  public final void readVisible(JSONObject json) {
    final boolean visible = json.getBoolean("visible", this.body.toggleState.enabled);

    this.body.setHovered(visible);
  }

  public final void writeVisible(JSONObject json) {
    json.setBoolean("visible", this.body.toggleState.enabled);
  }

  public boolean isActive() {
    return true;
  }

  public final boolean isVisible() {
    return this.body.toggleState.enabled;
  }
}
