import java.util.regex.Pattern;

import processing.core.PConstants;
import processing.core.PVector;

/**
 * Text field: a click on it gives it the keyboard focus, typed characters that match its pattern are added,
 * backspace removes the last one and Enter confirms the text.
 */
class TextInput extends CursorMarker implements Button
{
    private final Pattern accepted;
    private final String hint;
    private final int hoverShade, focusShade;
    private final HoverState hover = new HoverState();
    final FlagState focus = new FlagState();
    /** Set by Enter; the owner takes the confirmed text with takeValue. */
    boolean confirmed;

    TextInput(
        DynaSimAxis axis, String regex, String text, String hint, int hAlign, int vAlign, PVector pos,
        int text_color, int box_shade, int hover_shade, int focus_shade, float pad)
    {
        super(axis, text, hAlign, vAlign, 1, pos, text_color, box_shade, pad, false);
        // The pattern is matched against single characters (and "\n" for Enter), never against the
        // whole text.
        accepted = Pattern.compile(regex);
        this.hint = hint;
        hoverShade = hover_shade;
        focusShade = focus_shade;
    }

    public final void setText(String text) {this.text = text;}

    public final void setEnabled(boolean enabled)
    {
        hover.setEnabled(enabled);
        // Disabling also drops the focus, and setFocused grants focus only while enabled.
        if (!enabled) focus.flag = false;
    }

    /** The confirmed text as a number, or the given value when the text is no number. */
    public final float takeValue(float current)
    {
        // The confirmation is cleared even when the text does not parse.
        confirmed = false;
        // A comma counts as a decimal point, and blanks around the text are ignored: " 12,5 "
        // gives 12.5. Empty or non-numeric text returns current; forms Java accepts such as "1e2"
        // or "NaN" are parsed too.
        try {return Float.parseFloat(text.trim().replace(',', '.'));}
        catch (NumberFormatException e) {return current;}
    }

    @Override
    public final boolean contains(PVector mouse) {return hover.enabled && bounds.contains(mouse);}

    @Override
    public final void setHovered(boolean hovered, PVector mouse) {hover.setActiveIfEnabled(hovered);}

    @Override
    public final boolean isHovered() {return hover.isActive();}

    @Override
    public final boolean isFocused() {return focus.flag;}

    @Override
    public void setFocused(boolean focused) {focus.flag = focused && hover.enabled;}

    @Override
    public final void keyPressed(char key, int keyCode)
    {
        if (key == PConstants.BACKSPACE)
        {
            // Backspace on empty text does nothing.
            if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
        }
        else if ((key == PConstants.ENTER || key == PConstants.RETURN) && !accepted.matcher("\n").matches())
        {
            // Enter confirms, unless it is typed as a line break
            confirmed = true;
            setFocused(false);
        }
    }

    @Override
    public final void keyTyped(char key)
    {
        // Characters that do not match the pattern are dropped.
        if (accepted.matcher(String.valueOf(key)).matches()) text += key;
    }

    /** The pointer is on the field, so a mouse release is a click on it. */
    @Override
    public final boolean isPressed() {return hover.isActive();}

    @Override
    public final void release(PVector mouse)
    {
        // A release outside the field leaves the focus as it is.
        if (contains(mouse)) setFocused(true);
    }

    @Override
    public int getFillColor()
    {
        // While focused, the focus shade wins over the hover shade.
        if (focus.flag) return focusShade;
        return hover.isActive() ? hoverShade : fillShade;
    }

    @Override
    protected String displayText()
    {
        // The "|" caret is shown only while focused. An empty field without focus shows the hint
        // instead.
        if (focus.flag) return text + "|";
        return text.isEmpty() ? hint : text;
    }
}
