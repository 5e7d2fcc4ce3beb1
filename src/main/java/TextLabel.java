final class TextLabel extends ColoredSegment
{
    TextLabel(DynaSimAxis ax0, LicenseManager lic0, boolean horizontalX0, DataSeries trydialog0, int barColor0, String textContent0, String segmentLabel0)
    {
        super(ax0, lic0, horizontalX0, trydialog0, barColor0, new TextElement(ax0, textContent0), segmentLabel0);
    }
}
