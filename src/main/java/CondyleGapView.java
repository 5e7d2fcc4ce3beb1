import processing.core.PVector;

// -------- Start CondyleGapView
final class CondyleGapView extends SliderWidget {
	private TextView rightLabel, leftLabel;
	BoundsRect geometry;			// Der Rand nimmt den ganzen Platz ein
	private PVector center;
	private float outerGap, innerGap, inset, barHeight, barWidth;
	private DynaSimAxis axis;
  
	CondyleGapView( DynaSimAxis axis, 
					BoundsRect geometry, 
					float currentValue, 
					float minValue, 
					float maxValue, 
					int sliderStyle, 
					String title, 
					String hint, 
					int decimals ) {
    
		super( axis, currentValue, minValue, maxValue, sliderStyle, title, new PVector(), "", hint, decimals );
		this.axis = axis;
    
		knob.decimals = decimals;
		leftArrow.decimals = decimals;
		rightArrow.decimals = decimals;
          
		rightLabel = new TextView( axis, "", axis.RIGHT, axis.CENTER, 1, new PVector(), 0xff353839, 0x00ffffff, 0, false );
		leftLabel = new TextView( axis, "", axis.LEFT, axis.CENTER, 1, new PVector(), 0xff353839, 0x00ffffff, 0, false );
    
		this.geometry = geometry;
		center = new PVector();
	}
  
	@Override
		final public void draw( RenderContext context ) {
		ScreenMapper currentTransformationMatrix = context.copyMatrix();
    
		// Zeichnet den rechten und linken Rand
		// und ermittelt die gesamte Breite der Balkenanzeige
		float currentHorizontalMargin = 0.025f * geometry.width;
		float currentVerticalMargin = 0.025f * geometry.width;
		float currentLabelWidth = 0.1f * geometry.width;
    
		// ----- Start linker Rand
		leftLabel.position.x = geometry.origin.x + currentHorizontalMargin;
		leftLabel.position.y = geometry.measureCenterY();
		leftLabel.text = DynaSimAxis.formatNumber( leftValue, decimals, "" );
		leftLabel.draw( context, currentLabelWidth, -1.0f, -1.0f );
      
		// ----- Ende linker Rand
    
		// ----- Start rechter Rand
		rightLabel.position.x = geometry.getRight() - currentVerticalMargin;
		rightLabel.position.y = geometry.measureCenterY();
		rightLabel.text = DynaSimAxis.formatNumber( rightValue, decimals, "" );
		rightLabel.draw( context, currentLabelWidth, -1.0f, -1.0f );
      
		// ----- Ende rechter Rand
    
		float leftTextWidth = currentTransformationMatrix.mapX( leftLabel.bounds.width );
		float rightTextWidth = currentTransformationMatrix.mapX( rightLabel.bounds.width );
    
		outerGap = 0.05f * geometry.width;
		innerGap = 0.02f * geometry.width;
		inset = 0.015f * geometry.width;
		barHeight = 0.05f * geometry.width;
    
		float currentLeftPosition = geometry.origin.x + currentHorizontalMargin + leftTextWidth + inset + outerGap + innerGap;
		float currentRightPosition = geometry.getRight() - currentVerticalMargin - rightTextWidth - inset - outerGap - innerGap;
    
		center.x = 0.5f * ( currentLeftPosition + currentRightPosition );
		center.y = geometry.measureCenterY();
    
		barWidth = currentRightPosition - currentLeftPosition;
    
		knob.diameter = 0.5f * barHeight;
    
		super.draw( context );
	}
  
	@Override
		final public void drawOnCurrentTransformationMatrix( RenderContext context, int drawStrategy ) {
		if ( drawStrategy == DrawStrategy.REGULAR_SHAPES ) {
			leftLabel.drawOnCurrentTransformationMatrix( context, DrawStrategy.BACKGROUND_LAYER_ONLY );
			rightLabel.drawOnCurrentTransformationMatrix( context, DrawStrategy.BACKGROUND_LAYER_ONLY );
		}
		super.drawOnCurrentTransformationMatrix( context, drawStrategy );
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
		return 0.2f * barHeight;
	}
  
	@Override
		final public PVector getOrigin() {
		return center;
	}
};
// -------- Ende CondyleGapView
