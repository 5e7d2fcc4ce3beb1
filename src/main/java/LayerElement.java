// The content of a ToolButton (a text or an icon), laid out in the button's bounds and drawn phase by phase.
interface LayerElement
{
  void update(RenderContext context, BoundsRect bounds, int color);

  void draw(RenderContext context, int phase);
}
