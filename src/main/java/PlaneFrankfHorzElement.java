/*
 * Plane element running from corner A to corner C, with a fixed radius of 50. Its hit area is a
 * label box anchored left and top at the marker's bottom-right corner, moved inward by the
 * marker's padding. marker.prepare runs first, so getRight and getBottom use this frame's bounds.
 */
import processing.core.PConstants;
import processing.core.PVector;

final class PlaneFrankfHorzElement extends PlaneElement {

	private Corners corners;

	PlaneFrankfHorzElement(DynaSimAxis axis, final AppContext appContext, LicenseManager licenseManager,
			final Corners corners, DataSeries layout) {
		super(axis, licenseManager, layout, 3, appContext.strings().showFhLabel(),
				appContext.strings().showFhTooltip(), appContext.strings().fhSymbol(),
				appContext.strings().frankfurterTitle(), 0xFF3E5695, "PlaneFrankfHorz");
		this.corners = corners;
	}

	@Override
	protected final float getRadius() {
		return 50.0f;
	}

	@Override
	protected final LabelBox buildHitArea(RenderContext context) {
		marker.prepare(context);
		return LabelBox.of(PConstants.LEFT, PConstants.TOP, new PVector(marker.bounds.getRight() - marker.padding,
				marker.bounds.getBottom() - marker.padding));
	}

	@Override
	protected final PVector getStart() {
		return corners.cornerA();
	}

	@Override
	protected final PVector getEnd() {
		return corners.cornerC();
	}
}
