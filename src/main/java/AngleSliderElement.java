final class AngleSliderElement extends PointARadius {

    CompassDial slider;

    AngleSliderElement(DynaSimAxis axis, final AppContext appContext, LicenseManager licenseManager,
            DataSeries series, ArticulatorSetInterface articulatorSet, PointPLargeCircle pointPCircle) {
        super(axis, appContext, pointPCircle);

        slider = new CompassDial(axis, owner, licenseManager, series, articulatorSet);

        slider.valueLabel.minValue = 0;
        slider.valueLabel.maxValue = 40;
        slider.valueLabel.value = 10.0f;
        slider.valueLabel.decimals = 1;
    }

    @Override
    public final float getRadius() {
        return slider.valueLabel.value;
    }

    @Override
    public final void setRadius(float value) {
        slider.setValueAngle(value);
    }

}
