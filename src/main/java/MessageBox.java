/*
 * Collects error or info text and shows it in a centred label for 3000 ms after the latest append.
 * Each append adds its text on a new line, sets the label colour for the whole text and restarts
 * the timer from axis.millis. prepare decides visibility, empties the text once the time has run
 * out and places the label at half the width and three quarters of the height in screen units.
 * draw paints only in mode 0, during the overlay phase.
 */
import processing.core.PVector;

import static processing.core.PConstants.CENTER;

/**
 * Shows a temporary in-app message near the centre of the screen.
 */
final class MessageBox implements Drawable {

    private DynaSimAxis axis;

    AngleLabel label;

    private int lastMessageMillis;

    private boolean visible;

    private String text;

    MessageBox(DynaSimAxis axis, final AppContext appContext) {
        this.axis = axis;
        // Starting 3000 ms in the past makes prepare see -3000 + 3000 = 0, which is not above the
        // clock, so nothing shows until the first append.
        lastMessageMillis = -3000;
        visible = false;
        text = "";

        label = new AngleLabel(axis, "", appContext.strings().vanishingMessage(), CENTER, CENTER, 5, new PVector(), 0xffff0000,
                0xccffffff);
    }

    @Override
    public final void prepare(RenderContext context) {
        visible = lastMessageMillis + 3000 > axis.millis();

        // Clearing the text on expiry means the next append starts a new message without a leading
        // newline.
        if (!visible) {
            text = "";
        }
        label.text = text;

        context.graphics.pushMatrix();
        context.resetScale();
        label.position = new PVector(0.5f * context.graphics.width, 0.75f * context.graphics.height);
        label.prepare(context);
        context.graphics.popMatrix();
    }

    @Override
    public final void draw(RenderContext context, int phase) {
        if (context.mode != 0) {
            return;
        }

        if (phase == DrawPhase.OVERLAY && visible) {
            context.graphics.pushMatrix();
            context.resetScale();
            // All four phases are drawn in one overlay pass, so the box ends up above everything
            // painted earlier in the frame.
            label.draw(context, DrawPhase.BACKGROUND);
            label.draw(context, DrawPhase.GRID);
            label.draw(context, DrawPhase.CONTENT);
            label.draw(context, DrawPhase.OVERLAY);
            context.graphics.popMatrix();
        }
    }

    public final void appendError(String text) {
        this.text = this.text + (this.text.equals("") ? text : "\n" + text);
        label.textColor = 0xffff0000;
        this.lastMessageMillis = axis.millis();
    }

    public final void appendInfo(String text) {
        this.text = this.text + (this.text.equals("") ? text : "\n" + text);
        label.textColor = 0xff353839;
        this.lastMessageMillis = axis.millis();
    }

}
