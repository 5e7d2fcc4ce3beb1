import processing.core.PConstants;
import processing.core.PVector;

/** Number field of a value panel, shown with its unit. Typing into it needs a licence level that allows keyboard input. */
final class InputField extends TextInput
{
    private final LicenseManager license;
    private final String unit;

    InputField(DynaSimAxis axis, LicenseManager license, String regex, String initialText, String unit, PVector pos)
    {
        super(axis, regex, initialText, "", PConstants.CENTER, PConstants.CENTER, pos, 0xff353839, 0x00ffffff, 0x33999999, 0xffffffff, 2.0f);
        this.license = license;
        this.unit = unit;
        // Drawn in the CONTENT phase.
        drawPhase = DrawPhase.CONTENT;
    }

    /** The focus is only given when the licence allows keyboard input; otherwise the licence says why not. */
    @Override
    public final void setFocused(boolean focused) {super.setFocused(focused && license.isFeatureEnabled());}

    @Override
    protected final String displayText() {return super.displayText() + " " + unit;}
}
