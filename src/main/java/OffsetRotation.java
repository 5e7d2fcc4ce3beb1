/*
 * A ShapeOp that moves by offset, rotates by angle in radians, then moves by pivot; because
 * Processing composes these onto the current matrix, shapes are shifted by pivot first, in the
 * rotated frame. It never scales, so getScale returns 1.
 */
import processing.core.PGraphics;
import processing.core.PVector;

// ------- Start OffsetRotation
final class OffsetRotation extends ShapeOp {
	private PVector offset, pivot;
	private float angle;
  
	public OffsetRotation( DynaSimAxis axis, PVector itsOffset, float itsAngle, PVector itsPivot ) {
		super( axis );
      
		offset = itsOffset;
		angle = itsAngle;
		pivot = itsPivot;
	}
  
	@Override
		final public void apply( PGraphics graphics ) {
		graphics.translate( offset.x, offset.y );
		graphics.rotate( angle );
		graphics.translate( pivot.x, pivot.y );
	}
  
	@Override
		final public float getScale() { return 1.0f; }
};
// -------- Ende OffsetRotation
