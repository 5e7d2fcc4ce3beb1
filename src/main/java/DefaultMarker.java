/*
 * Dot markers at scale 1, either at zero in a given color or at a given point in a fixed color.
 */
import processing.core.PVector;

// -------- Start DefaultMarker
final class DefaultMarker extends DotMarker {
	DefaultMarker( DynaSimAxis axis, int color ) {
		super( 0.0f, 0.0f, color, 1.0f );
	}
  
	DefaultMarker( PVector itsPosition ) {
		super( itsPosition, 0xffe41a1c, 1.0f );
	}
};
// -------- Ende DefaultMarker
