/*
 * ColoredSegment showing the given PShape through a ShapeElement; other arguments pass straight
 * through.
 */
import processing.core.PShape;

final class ShapeLabel extends ColoredSegment
{
    ShapeLabel(DynaSimAxis ax0, LicenseManager lic0, boolean licensed0, DataSeries data0, int slot0, PShape shape0, String tooltip0)
    {
        super(ax0, lic0, licensed0, data0, slot0, new ShapeElement(ax0, shape0), tooltip0);
    }
}
