/*
 * A horizontal slider whose bar lies between two labels showing the minimum and maximum value.
 * prepare sizes everything as fractions of the width of geometry, lays out both labels, fits the
 * bar into the space left between them and then calls the base prepare. The overridden getters
 * pass the base slider the values computed there, so they return zero until prepare has run once.
 */
import processing.core.PVector;

// -------- Start CondyleGapView
final class CondyleGapView extends SliderWidget {
	private CursorMarker rightLabel, leftLabel;
	BoundsRect geometry;			// Der Rand nimmt den ganzen Platz ein
	private PVector center;
	private float outerGap, innerGap, inset, barHeight, barWidth;
	private DynaSimAxis axis;
  
	CondyleGapView( DynaSimAxis axis, 
					BoundsRect geometry, 
					float min, 
					float init, 
					float max, 
					int decimals, 
					String unit, 
					String hint, 
					int knobColor ) {
    
		super( axis, min, init, max, decimals, unit, new PVector(), "", hint, knobColor );
		this.axis = axis;
    
		// Dark opaque text on a fully transparent background, since the alpha byte of the second
		// color is 00.
		rightLabel = new CursorMarker( axis, "", axis.RIGHT, axis.CENTER, 1, new PVector(), 0xff353839, 0x00ffffff, 0, false );
		leftLabel = new CursorMarker( axis, "", axis.LEFT, axis.CENTER, 1, new PVector(), 0xff353839, 0x00ffffff, 0, false );
    
		this.geometry = geometry;
		center = new PVector();
	}
  
	@Override
		final public void prepare( RenderContext context ) {
		// Used below to map the labels' measured widths through mapX before they are taken off
		// geometry coordinates.
		ScreenMapper currentTransformationMatrix = context.copyMatrix();
    
		// Zeichnet den rechten und linken Rand
		// und ermittelt die gesamte Breite der Balkenanzeige
		float currentLeftMargin = 0.025f * geometry.width;
		float currentRightMargin = 0.025f * geometry.width;
		float currentLabelWidth = 0.1f * geometry.width;
    
		// ----- Start linker Rand
		leftLabel.position.x = geometry.origin.x + currentLeftMargin;
		leftLabel.position.y = geometry.getCenterY();
		// Only the number is shown; the unit passed to the constructor is left out of both labels.
		leftLabel.text = DynaSimAxis.formatNumber( minValue, decimals, "" );
		leftLabel.layout( context, currentLabelWidth, -1.0f, -1.0f );
      
		// ----- Ende linker Rand
    
		// ----- Start rechter Rand
		rightLabel.position.x = geometry.getRight() - currentRightMargin;
		rightLabel.position.y = geometry.getCenterY();
		rightLabel.text = DynaSimAxis.formatNumber( maxValue, decimals, "" );
		rightLabel.layout( context, currentLabelWidth, -1.0f, -1.0f );
      
		// ----- Ende rechter Rand
    
		float leftTextWidth = currentTransformationMatrix.mapX( leftLabel.bounds.width );
		float rightTextWidth = currentTransformationMatrix.mapX( rightLabel.bounds.width );
    
		outerGap = 0.05f * geometry.width;
		innerGap = 0.02f * geometry.width;
		inset = 0.015f * geometry.width;
		barHeight = 0.05f * geometry.width;
    
		// With width 1000 and a label text 40 wide, the bar starts 25 + 40 + 15 + 50 + 20 = 150
		// right of the origin; the same on the right leaves a bar 700 wide.
		float currentLeftPosition = geometry.origin.x + currentLeftMargin + leftTextWidth + inset + outerGap + innerGap;
		float currentRightPosition = geometry.getRight() - currentRightMargin - rightTextWidth - inset - outerGap - innerGap;
    
		center.x = 0.5f * ( currentLeftPosition + currentRightPosition );
		center.y = geometry.getCenterY();
    
		// Not clamped: if the labels and gaps take more than the whole width, this goes negative.
		barWidth = currentRightPosition - currentLeftPosition;
    
		// Set before the base call so that call already sees the new size; a bar height of 50
		// gives a knob 25 across.
		knob.diameter = 0.5f * barHeight;
    
		super.prepare( context );
	}
  
	@Override
		final public void draw( RenderContext context, int phase ) {
		// The labels are drawn with their background phase during this widget's content phase,
		// before the base draw, so whatever the base slider draws in this phase lands on top of
		// them.
		if ( phase == DrawPhase.CONTENT ) {
			leftLabel.draw( context, DrawPhase.BACKGROUND );
			rightLabel.draw( context, DrawPhase.BACKGROUND );
		}
		super.draw( context, phase );
	}
  
	@Override
		final public float getArrowSize() {
		return outerGap;
	}
  
	@Override
		final public float getGap() {
		return innerGap;
	}
  
	@Override
		final public float getArrowLength() {
		return barHeight;
	}
  
	@Override
		final public float getSpan() {
		return barWidth;
	}
  
	@Override
		final public float getStrokeWidth() {
		// A bar height of 50 gives a stroke of 10.
		return 0.2f * barHeight;
	}
  
	@Override
		final public PVector getOrigin() {
		// Returns the field itself, not a copy, so a caller's changes last until the next prepare
		// recomputes it.
		return center;
	}
};
// -------- Ende CondyleGapView
