// A toolbar button: a rounded box in toolbar slot `slot` (screen coordinates, unaffected by zoom)
// showing its content (a text or an icon). Its colours follow the licence; the subclasses pick them.
abstract class ToolButton implements Drawable
{
  private DynaSimAxis axis;
  private DataSeries data;
  private int slot;
  private LayerElement content;
  final LicenseManager license;
  // Whether the button's action is licensed (else it is drawn greyed out)
  final boolean licensed;
  BoundsRect bounds;
  // The corner radius of the box
  float cornerRadius;

  ToolButton(DynaSimAxis axis, LicenseManager license, boolean licensed, DataSeries data, int slot, LayerElement content)
  {
    this.axis = axis;
    this.license = license;
    this.licensed = licensed;
    this.data = data;
    this.slot = slot;
    this.content = content;
    // An empty box until prepare sets the slot's bounds.
    this.bounds = new BoundsRect(axis);
  }

  @Override
  public void prepare(RenderContext ctx)
  {
    // The push and pop keep the scale reset from reaching the elements drawn after this button.
    ctx.graphics.pushMatrix();
    // Ignore zoom.
    ctx.resetScale();
    // Recomputed on every prepare, so the box follows window size changes.
    bounds = data.toolBounds(ctx, slot);
    cornerRadius = DataSeries.cornerRadius(ctx);
    // The same enlarge and emphasize as in draw, so the content lines up with the box.
    content.update(ctx, emphasize(enlarge(bounds)), getTextColor());
    ctx.graphics.popMatrix();
  }

  @Override
  public void draw(RenderContext ctx, int phase)
  {
    // Only on screen
    if (ctx.mode != 0)
    {
      return;
    }
    ctx.graphics.pushMatrix();
    ctx.resetScale();
    // The box is drawn only in the CONTENT phase; the content is drawn in every phase.
    if (phase == DrawPhase.CONTENT)
    {
      BoundsRect box = emphasize(enlarge(bounds));
      ctx.graphics.pushStyle();
      ctx.graphics.fill(getFillColor());
      ctx.graphics.stroke(getStrokeColor());
      ctx.graphics.strokeWeight(0.25f * DataSeries.borderWidth(ctx));
      ctx.graphics.rect(box.origin.x, box.origin.y, box.width, box.height, cornerRadius);
      ctx.graphics.popStyle();
    }
    content.draw(ctx, phase);
    ctx.graphics.popMatrix();
  }

  public abstract int getStrokeColor();

  public abstract int getFillColor();

  // The colour of the content: the highlight colour on a dark box, else dark grey
  public int getTextColor()
  {
    // Example: a fill of 0xff202020 has brightness 32, below 128, so the content gets the
    // highlight colour.
    return axis.brightness(getFillColor()) < 128 ? getHighlightColor() : 0xff333333;
  }

  public int getHighlightColor()
  {
    return 0xffffd000;
  }

  // The box for the bounds of the slot
  public BoundsRect enlarge(BoundsRect boundsRect)
  {
    return boundsRect;
  }

  // The box while hovered or selected
  public BoundsRect emphasize(BoundsRect boundsRect)
  {
    return boundsRect;
  }
}
