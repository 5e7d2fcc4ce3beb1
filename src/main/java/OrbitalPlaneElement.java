/*
 * Plane element running from corner C to the centre of P's large circle, with a fixed radius of
 * 40. When corner C has a y of exactly 0, the start falls back to a point left of the centre by
 * P's radius. Example: centre (100, 50) with radius 30 gives (70, 50).
 */
import processing.core.PVector;

final class OrbitalPlaneElement extends PlaneElement {

	private Corners corners;

	private PointPLargeCircle pointP;

	OrbitalPlaneElement(DynaSimAxis axis, final AppContext appContext, LicenseManager licenseManager,
			final Corners corners, DataSeries layout, final PointPLargeCircle pointP) {
		super(axis, licenseManager, layout, 2, appContext.strings().showAoeLabel(),
				appContext.strings().showAoeTooltip(), appContext.strings().aoeSymbol(),
				appContext.strings().aoePlaneLabel(), 0xFFA0A0A0, "AxisOrbitalPlane");
		this.corners = corners;
		this.pointP = pointP;
	}

	@Override
	public final float getRadius() {
		return 40.0f;
	}

	@Override
	public final PVector getStart() {
		var start = corners.cornerC();
		if (start.y == 0) {
			// fall back to a point left of P by its radius
			start = new PVector(pointP.largeCircle.position.x - pointP.getRadius(), pointP.largeCircle.position.y);
		}
		return start;
	}

	@Override
	public final PVector getEnd() {
		return pointP.largeCircle.position;
	}
}
