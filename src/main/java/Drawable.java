// Anything that LayerList prepares once per frame and then draws phase by phase (see DrawPhase).
interface Drawable
{
  void prepare(RenderContext context);

  void draw(RenderContext context, int phase);
}
