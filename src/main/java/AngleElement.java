/**
 * Angle element that shows its value in a degree field.
 */
final class AngleElement extends OcclusalPlane implements ValueFieldOwner, Bindable {

    /**
     * Value field shown with a degree suffix. It has 2 decimals, and the symbol, name and colour
     * are passed in the constructor. getTarget hands it to callers.
     */
    final ValueField degreeLabel;

    /**
     * Binder built from the field and this element, so the field can read and write the angle
     * through getValue and setValue.
     */
    private ValueBinder labelDrawer;

    @Override
    public final ValueField getTarget() {
        return degreeLabel;
    }

    AngleElement(DynaSimAxis axis, final AppContext appContext, LicenseManager licenseManager, DataSeries series,
            FrontTopRootTool rootTool, float radius) {
        super(axis, appContext, rootTool, radius);
        this.degreeLabel = new ValueField(axis, licenseManager, series, 2, 0.0f, 0.0f, 0.0f, 0, "\u00b0",
                appContext.strings().occlusalPlaneTiltSymbol(), appContext.strings().occlusalPlaneTiltName(), 0xFF377EB8);
        this.labelDrawer = new ValueBinder(degreeLabel, this);
    }

    /**
     * The binder is prepared before the superclass, so the label is laid out before the plane
     * itself.
     */
    @Override
    public final void prepare(RenderContext context) {
        labelDrawer.prepare(context);
        super.prepare(context);
    }

    /**
     * Draws the bound label first in each phase, then the superclass.
     */
    @Override
    public final void draw(RenderContext context, int phase) {
        labelDrawer.draw(context, phase);
        super.draw(context, phase);
    }

    /**
     * Determines whether the angle should be shown.
     * 
     * @return true when the point is active or its label reports contact, false otherwise.
     */
    @Override
    public final boolean isValid() {
        // Only the handle is checked: true when its pressed state is enabled or it is hovered,
        // false otherwise.
        if (!handle.pressed.enabled && !handle.isHovered()) {
            return false;
        }

        return true;
    }

    @Override
    public final float getMinValue() {
        // Limits and value are stored in radians and reported through DynaSimAxis.degrees.
        // setValue goes back through DynaSimAxis.radians, so the two directions mirror each other.
        return DynaSimAxis.degrees(minAngle);
    }

    @Override
    public final float getMaxValue() {
        return DynaSimAxis.degrees(maxAngle);
    }

    @Override
    public final float getValue() {
        return DynaSimAxis.degrees(angle);
    }

    @Override
    public final void setValue(float degrees) {
        setAngle(DynaSimAxis.radians(degrees));
    }
}
