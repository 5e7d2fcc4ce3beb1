import processing.core.PConstants;
import processing.core.PVector;

/**
 * Result of finding the best connection point between two polygons.
 */
final class ConnectionResult {

    float angle;

    PVector point;

    ConnectionResult() {
        this.angle = PConstants.TWO_PI;
        this.point = null;
    }

}
