/**
 * Base drawable whose prepare and draw each push the matrix, reset the context's scale and pop
 * again. draw returns early when ctx.mode is 1.
 */
abstract class MatrixScopedDrawable implements Drawable {

  @Override
  public final void prepare(RenderContext ctx) {
    // Matrix push & reset
    ctx.graphics.pushMatrix();
    ctx.resetScale();

    ctx.graphics.popMatrix();
  }

  @Override
  public final void draw(RenderContext ctx, int layer) {
    if (ctx.mode == 1) return;
    // Matrix push & reset
    ctx.graphics.pushMatrix();
    ctx.resetScale();

    ctx.graphics.popMatrix();
  }
}
