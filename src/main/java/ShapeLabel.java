import processing.core.PShape;

final class ShapeLabel extends ColoredSegment
{
    ShapeLabel(DynaSimAxis ax0, LicenseManager lic0, boolean horizontalX0, DataSeries trydialog0, int barColor0, PShape shape0, String segmentLabel0)
    {
        super(ax0, lic0, horizontalX0, trydialog0, barColor0, new ShapeElement(ax0, shape0), segmentLabel0);
    }
}
