import processing.core.PVector;

// A circular button element with a state.
class CircleToggle extends DotMarker
  implements Widget
{
  /**
   * Hover state. It also gates hit testing, because contains rejects every point while it is
   * disabled.
   */
  final HoverState toggle = new HoverState();
  // The label painter
  private HoverTooltip label;
  // Determines whether to show a circle behind the label
  private boolean highlight;
  // The transformation to apply before hit detection
  ScreenMapper pointerTransform = new ScreenMapper();
  
  CircleToggle( DynaSimAxis ui, float x, float y, int fillColor, float diameter, String caption, boolean highlight )
  {
    super( x, y, fillColor, diameter );
    this.drawPhase = DrawPhase.CONTENT;
    
    this.highlight = highlight;
    this.label = new HoverTooltip( ui, caption, fillColor );
  }
    
  @Override
  public final void prepare( RenderContext context )
  {
    // Specify the label position and text style
    updateLabel(
      context,
      LabelBox.of( context, position )
    );
  }
  
  public final void updateLabel( RenderContext context, LabelBox baseLayout )
  {
    label.update(
      context,
      isActive(),
      baseLayout );
  }
  
  // Draws the selector and its label on the given layer
  @Override
    public void draw( RenderContext context, int layer )
  {
    if (layer == DrawPhase.CONTENT)
    {
      // Refreshed on each content draw, so contains maps the pointer with the latest frame's
      // transform. Before the first draw it uses a default mapper.
      this.pointerTransform = context.matrixFor( this.pointerTransform );
      // Draw a highlight circle behind the selector
      if (context.mode != 2 && !context.keepMatrix)
      {
        if (highlight)
        {
          float margin = pointerTransform.mapLength( 5f );
          
          // Twice the diameter plus margin, so the circle reaches the same extent as the hit
          // radius in contains. A diameter of 10 and a margin of 5 give a 30-wide circle.
          float adjustedWidth = 2f * (diameter + margin);
          // Draw the layer
          context.graphics.pushStyle();
          context.graphics.noStroke();
          context.graphics.fill( getHighlightColor() );
          context.graphics.ellipse( position.x, position.y, adjustedWidth, adjustedWidth );
          context.graphics.popStyle();
        }
      }
    }
    super.draw( context, layer );
    // Draw the marker label last
    label.drawLayer(
      context,
      layer,
      isActive() );
  }
  
  @Override
  public final boolean contains( PVector mousePos )
  {
    boolean hit = false;
    if (!toggle.enabled)
    {
      return false;
    }
    PVector currentPointerPosition = pointerTransform.mapPoint( mousePos );
    float margin = pointerTransform.mapLength( 5f );
    
    // The hit radius is the diameter plus the mapped 5-unit margin, matching the highlight
    // circle's extent.
    float radius = diameter + margin;
    if (PVector.sub( currentPointerPosition, position ).mag() < radius)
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
  
  @Override
  public final void setHovered( boolean state, PVector mouse )
  {
    toggle.setActiveIfEnabled( state );
    label.offset = mouse;
  }
  
  public int getHighlightColor()
  {
    return
      toggle.isActive()
        ?
        0x77fcb383
        :
        0x77ceeb93;
  }
  
  public boolean isActive()
  {
    return toggle.isActive();
  }
}
