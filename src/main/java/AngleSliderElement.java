final class AngleSliderElement extends PointARadius {

    CompassDial slider;

    AngleSliderElement(DynaSimAxis axis, final AppContext appContext, LicenseManager licenseManager,
            DataSeries series, ArticulatorSetInterface articulatorSet, PointPLargeCircle axis2) {
        super(axis, appContext, axis2);

        slider = new CompassDial(axis, owner, licenseManager, series, articulatorSet);

        var n = slider;
        n.valueLabel.minValue = 0;
        n.valueLabel.maxValue = 40;
        n.valueLabel.value = 10.0f;
        n.valueLabel.decimals = 1;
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
