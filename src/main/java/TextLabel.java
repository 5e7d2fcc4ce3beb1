/**
 * ColoredSegment showing the given text through a TextElement; other arguments pass through.
 */
final class TextLabel extends ColoredSegment
{
    TextLabel(DynaSimAxis axis, LicenseManager license, boolean licensed, DataSeries data, int slot, String text, String hint)
    {
        super(axis, license, licensed, data, slot, new TextElement(axis, text), hint);
    }
}
