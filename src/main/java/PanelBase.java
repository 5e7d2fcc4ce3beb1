// A modal panel drawn over the scene while it is active: the subclass lays it out and draws it
// only then (FeedbackPanel).
abstract class PanelBase implements Drawable
{
  // Whether the panel is shown
  private boolean active = false;
  
  PanelBase()
  {
  }
  
  // Shows or hides the panel
  public void setActive( boolean status )
  {
    active = status;
  }
  
  @Override
  public final void prepare( RenderContext context )
  {
    if (active)
    {
      drawLayout( context );
    }
  }
  
  @Override
  public final void draw( RenderContext context, int layer )
  {
    if (active)
    {
      drawContent( context, layer );
    }
  }
  
  // Lays out the panel for the current frame
  protected abstract void drawLayout( RenderContext context );
  
  // Draws the panel on the given layer
  protected abstract void drawContent( RenderContext context, int layer );
}
