import processing.core.PConstants;
import processing.core.PVector;

// A button with a cursor marker label.
final class TintedButton extends ActionButtonBase
{
  // The label color properties
  private int boxColor = 0xff353839;
  private int captionColor = 0xfff8f8f8;
  private int highlightColor = 0xffffd000;
  // The label painter
  final CursorMarker label;
  
  TintedButton( DynaSimAxis ui, SubmitHandler cmd, BoundsRect bounds, String caption, String hint )
  {
    super( ui, cmd, bounds, hint );
    label = new CursorMarker(
      ui,
      caption,
      PConstants.CENTER, PConstants.CENTER,
      4,
      new PVector(),
      captionColor,
      boxColor,
      0f, false );
  }
  
  // Lays out the button.
  @Override
  public final void prepare( RenderContext context )
  {
    super.prepare( context );
    
    // Center the label on the button and tint it by state
    label.position = bounds.getCenter();
    label.fillShade = boxColor;
    // Set on every prepare, so the caption color follows hover state from the next layout on.
    label.textColor = isHovered() ? highlightColor : captionColor;
    label.layout( context, bounds.width, bounds.width, bounds.height );
  }
  
  // Draws the overlay text.
  @Override
  public final void draw( RenderContext context, int layer )
  {
    // Only the label is drawn; super.draw is not called.
    label.draw( context, layer );
  }
}
