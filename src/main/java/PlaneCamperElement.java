/*
 * Plane element running from corner B to corner D, built with the camper strings, its own colour
 * and the id PlaneCamper. Its hit area is a label box anchored right and bottom at the marker's
 * bounds origin, moved inward by the marker's padding. The marker is prepared first, so its bounds
 * are current when the box is built.
 */
import processing.core.PConstants;
import processing.core.PVector;

final class PlaneCamperElement extends PlaneElement {

    private Corners corners;

    PlaneCamperElement(DynaSimAxis axis, final AppContext appContext, LicenseManager licenseManager,
            final Corners corners, DataSeries layout) {
        super(axis, licenseManager, layout, 5, appContext.strings().showCeLabel(),
                appContext.strings().showCeTooltip(), appContext.strings().cePlaneSymbol(),
                appContext.strings().camperPlaneTitle(), 0xFFEF7C00, "PlaneCamper");
        this.corners = corners;
    }

    @Override
    protected final PVector getStart() {
        return corners.cornerB();
    }

    @Override
    protected final PVector getEnd() {
        return corners.cornerD();
    }

    @Override
    protected final LabelBox buildHitArea(RenderContext context) {
        marker.prepare(context);
        return LabelBox.of(PConstants.RIGHT, PConstants.BOTTOM, new PVector(marker.bounds.origin.x + marker.padding,
                marker.bounds.origin.y + marker.padding));
    }
}
