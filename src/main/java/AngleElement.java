/**
 * Angle element that shows its value in a degree field.
 */
final class AngleElement extends OcclusalPlane implements Hoverable2, Bindable {

    final ValueField degreeLabel;

    private ValueBinder labelDrawer;

    @Override
    public final ValueField getValueField() {
        return degreeLabel;
    }

    AngleElement(DynaSimAxis axis, final AppContext appContext, LicenseManager licenseManager, DataSeries series,
            FrontTopRootTool rootTool, float radius) {
        super(axis, appContext, rootTool, radius);
        this.degreeLabel = new ValueField(axis, licenseManager, series, 2, 0.0f, 0.0f, 0.0f, 0, "\u00b0",
                appContext.getSettings().getDegreeColorA(), appContext.getSettings().getDegreeColorB(), 0xFF377EB8);
        this.labelDrawer = new ValueBinder(degreeLabel, this);
    }

    @Override
    public final void draw(RenderContext context) {
        labelDrawer.draw(context);
        super.draw(context);
    }

    @Override
    public final void handle(RenderContext context, int phase) {
        labelDrawer.drawLayer(context, phase);
        super.handle(context, phase);
    }

    /**
     * Determines whether the angle should be shown.
     * 
     * @return true when the point is active or its label reports contact, false otherwise.
     */
    @Override
    public final boolean isValid() {
        if (!pointA.pointA.active && !pointA.label.isContacting()) {
            return false;
        }

        return true;
    }

    @Override
    public final float getStartDegrees() {
        return DynaSimAxis.degrees(reference.startAngle);
    }

    @Override
    public final float getEndDegrees() {
        return DynaSimAxis.degrees(endAngle);
    }

    @Override
    public final float getSweepDegrees() {
        return DynaSimAxis.degrees(sweepAngle);
    }

    @Override
    public final void setDegrees(float degrees) {
        setAngle(DynaSimAxis.radians(degrees));
    }
}
