/*
 * A plane element whose line runs from the source's corner B to its corner E, with a fixed radius
 * of 10. The constructor passes its label, tooltip, symbol, title, colour and identifier to
 * PlaneElement.
 */
import processing.core.PVector;

final class PlanePatientHorzElement extends PlaneElement {

	private Corners source;

	PlanePatientHorzElement(DynaSimAxis axis, final AppContext appContext, LicenseManager licenseManager, final Corners source, DataSeries callback) {
		super(axis, licenseManager, callback, 4, appContext.strings().showPhLabel(), appContext.strings().showPhTooltip(), appContext.strings().phSymbol(), appContext.strings().patientHorizonTitle(), 0xFF007337, "PlanePatientHorz");
		this.source = source;
	}

	@Override
	public final float getRadius() {
		return 10.0f;
	}

	@Override
	public final PVector getStart() {
		return source.cornerB();
	}

	@Override
	public final PVector getEnd() {
		return source.cornerE();
	}
}
