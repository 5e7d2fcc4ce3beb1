/*
 * Draws a framed shape as a toggle whose stroke color and tooltip follow the hover state kept in a
 * HoverState, so a disabled toggle reports no hit and cannot become active.
 */
import processing.core.PShape;
import processing.core.PVector;

// A rectangular toggle button showing a shape.
class ShapeToggle extends RectFrame
  implements Widget
{
  final HoverState toggle = new HoverState();
  // The stroke color while active
  int activeColor;
  // The label renderer
  private HoverTooltip label;
  
  ShapeToggle( DynaSimAxis ui, BoundsRect bounds, float radius, int strokeColor, int strokeHighlightColor, String caption, int textFillShade, PShape shape )
  {
    super( bounds, radius, strokeColor, shape );
    this.activeColor = strokeHighlightColor;
    this.label = new HoverTooltip( ui, caption, textFillShade );
    // The tooltip starts hidden; prepare updates it from the hover state on each layout.
    this.label.visible = false;
  }
  
  @Override
  public void prepare( RenderContext context )
  {
    LabelBox baseLayout = LabelBox.of( context, bounds.getCenter() );
    super.prepare( context );
    this.label.update(
      context,
      this.toggle.isActive(),
      baseLayout );
  }

  @Override
  public void draw( RenderContext context, int layer )
  {
    super.draw( context, layer );
    this.label.drawLayer(
      context,
      layer,
      this.toggle.isActive() );
  }

  @Override
  public final boolean contains( PVector mousePos )
  {
    boolean hit = false;
    if (!toggle.enabled)
    {
      return false;
    }
    // The pointer is mapped through the frame's transform, then tested against the bounds shrunk
    // by cornerRadius on every side. With origin (10, 10), size 100 by 40 and radius 5, x must lie
    // between 15 and 105 and y between 15 and 45.
    PVector currentPointerPosition = matrix.mapPoint( mousePos );
    if (currentPointerPosition.x >= bounds.origin.x + cornerRadius &&
          currentPointerPosition.x <= bounds.origin.x + bounds.width - cornerRadius &&
          currentPointerPosition.y >= bounds.origin.y + cornerRadius &&
          currentPointerPosition.y <= bounds.origin.y + bounds.height - cornerRadius)
    {
      hit = true;
    }
    return hit;
  }

  @Override
  public final boolean isHovered()
  {
    return toggle.isActive();
  }
  
  public final void setEnabled( boolean enabled )
  {
    toggle.setEnabled( enabled );
  }
  
  @Override
  public final void setHovered( boolean state, PVector caretPos )
  {
    toggle.setActiveIfEnabled( state );
    // The tooltip is anchored at the caret position passed with each hover change.
    label.offset = caretPos;
  }
  
  @Override
  public int strokeColor()
  {
    return this.toggle.isActive() ? this.activeColor : this.color;
  }
}
