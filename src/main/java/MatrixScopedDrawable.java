abstract class MatrixScopedDrawable implements Drawable {

  @Override
  public final void prepare(RenderContext d) {
    // 1️⃣ Matrix push & reset
    d.graphics.pushMatrix();
    d.resetScale();

    d.graphics.popMatrix();
  }

  @Override
  public final void draw(RenderContext d, int layer) {
    if (d.mode == 1) return;
    // 1️⃣ Matrix push & reset
    d.graphics.pushMatrix();
    d.resetScale();

    d.graphics.popMatrix();
  }
}
