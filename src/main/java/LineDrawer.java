/*
 * Draws one straight line as a Drawable, only in the BACKGROUND draw phase and between pushStyle
 * and popStyle, so its stroke settings are undone afterwards. The public constructor fixes the
 * start at the origin.
 */
import processing.core.PConstants;
import processing.core.PGraphics;
import processing.core.PVector;

// -------- Start LineDrawer
class LineDrawer implements Drawable {
	final float weight;
	final int cap;
	private int color;
  
	int phase;
	PVector start, end;
  
	LineDrawer( float itsX, float itsY, int itsColor, float itsWeight ) {
		this( new PVector( itsX, itsY ), new PVector( 0, 0 ), itsColor, itsWeight, PConstants.ROUND );
	}
  
	private LineDrawer( PVector itsEnd, PVector itsStart, int itsColor, float itsWeight, int itsCap ) {
		weight = itsWeight;
		cap = PConstants.ROUND;
		color = itsColor;
		phase = DrawPhase.BACKGROUND;
    
		start = itsStart;
		end = itsEnd;
	}
    
	@Override
		public void prepare( RenderContext context ) {}
  
	@Override
		public void draw( RenderContext context, int layer ) {
		if ( layer == phase ) {
			context.graphics.pushStyle();
			context.graphics.noFill();
			context.graphics.stroke( color );
			context.graphics.strokeCap( cap );
			// The weight is multiplied by uiScale and divided by context.scale: weight 2 at
			// uiScale 1 and scale 2 gives 1 in drawing units.
			context.graphics.strokeWeight( weight * DynaSimAxis.uiScale / context.scale );
      
			drawLine( context.graphics, end.x, end.y, start.x, start.y );
      
			context.graphics.popStyle();
		}
	}
  
	public void drawLine( PGraphics graphics, float x1, float y1, float x2, float y2 ) {
		graphics.line( x1, y1, x2, y2 ); 
	}
};
// -------- Ende LineDrawer
