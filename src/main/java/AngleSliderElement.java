/**
 * Radius source backed by a CompassDial whose distance slider holds the radius. The constructor
 * sets that slider to the range 0 to 40, with 1 decimal, starting at 10. getRadius reads the
 * slider value, and setRadius passes the value to the dial's setValueAngle.
 */
final class AngleSliderElement extends PointARadius {

    CompassDial slider;

    AngleSliderElement(DynaSimAxis axis, final AppContext appContext, LicenseManager licenseManager,
            DataSeries series, ArticulatorSetInterface articulatorSet, PointPLargeCircle pointPCircle) {
        super(axis, appContext, pointPCircle);

        slider = new CompassDial(axis, owner, licenseManager, series, articulatorSet);

        slider.distanceSlider.minValue = 0;
        slider.distanceSlider.maxValue = 40;
        slider.distanceSlider.value = 10.0f;
        slider.distanceSlider.decimals = 1;
    }

    @Override
    public final float getRadius() {
        return slider.distanceSlider.value;
    }

    @Override
    public final void setRadius(float value) {
        slider.setValueAngle(value);
    }

}
