/*
 * A clickable star icon loaded from an SVG. It is drawn at a set height, with the width taken from
 * the file's aspect ratio, and its fill shows the hover and highlight state.
 */
import processing.core.PShape;
import processing.core.PVector;

// -------- Start FeedbackStarIcon
final class FeedbackStarIcon extends ButtonLike {
	private PShape icon;
	private float aspect;
  
	float size;
	PVector position = new PVector();					
	boolean highlighted = false;
	private DynaSimAxis axis;
  
	FeedbackStarIcon( DynaSimAxis axis, float size ) {
		super( axis, new BoundsRect( axis ), "", 0x00ffffff );
		this.axis = axis;
      
		this.size = size;
		icon = axis.loadShape( "sam/sam_icon_feedback_star.svg" ); 
		aspect = icon.width / icon.height;
    
		// Drops the SVG's own styles so that the fill chosen in draw applies.
		icon.disableStyle();
	}
  
	@Override
		public final void prepare( RenderContext context ) {
		// Shares the position object, so moving position also moves the bounds.
		bounds.origin = position;
		bounds.height = size;
		bounds.width = scaledWidth();
      
		super.prepare( context );
	}
  
	@Override
		public final void draw( RenderContext context, int phase ) {
		super.draw( context, phase );
      
		if ( phase == DrawPhase.CONTENT ) {
			axis.noStroke();
			// Hover takes priority over highlight; with neither, the star is dark gray.
			axis.fill( isHovered() ? 0xff999999 : ( highlighted ? 0xffffd000 : 0xff333333 ) );
			context.graphics.shape( icon, bounds.origin.x, bounds.origin.y, bounds.width, bounds.height );
		}
	}
  
	public final float scaledWidth() { return size * aspect; }
};
// -------  Ende FeedbackStarIcon
