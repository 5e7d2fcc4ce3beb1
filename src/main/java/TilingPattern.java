/*
 * Builds one cached tile image. The left cell holds a centred row of tile shapes, and the right
 * cell holds the label, or the dot shape when the label is empty, each cell padded. updateScale
 * recomputes sizes and the font and re-renders tileBuffer, skipping near-identical scales.
 * drawPattern paints the same content into any graphics, for the buffer or direct drawing.
 * bufferWidth, bufferHeight and centerOffset tell a tiler how to step and offset rows.
 */
import processing.core.PFont;
import processing.core.PGraphics;
import processing.core.PShape;

final class TilingPattern {
    PGraphics tileBuffer;

    private PShape tileShape;
    private PShape dotShape;
    private int backgroundColor;
    private int patternColor;

    private PFont labelFont;
    private final String label;
    private int fontSize;

    private int tileHeight;
    private int cellWidth;
    private int gap;
    private int padding;

    public int bufferWidth;
    public int bufferHeight;
    public int centerOffset;

    private float scale;

    // rounds up to the next even integer
    private static int evenCeil(float f) { return ((DynaSimAxis.ceil(f) + 1) / 2) << 1; } 
    private DynaSimAxis simAxis;

    public TilingPattern(DynaSimAxis simAxis, String tilePath, String dotPath, String label, float scale, int bgColor, int fgColor) {
        this.simAxis = simAxis;
        this.backgroundColor = bgColor;
        this.label = label;
        this.patternColor = fgColor;

        tileShape = simAxis.loadShape(tilePath);
        dotShape = simAxis.loadShape(dotPath);

        // Both shapes are drawn at the same tileHeight, so they are expected to share a height.
        assert (DynaSimAxis.abs(tileShape.height - dotShape.height) < 0.001f);
        updateScale(scale);
    }

    public final void updateScale(float newScale) {
        // The scale field starts at 0, so a first call with a scale near 0 returns without ever
        // creating tileBuffer.
        if (DynaSimAxis.abs(newScale - scale) < 0.001f) { return; }

        this.tileHeight = DynaSimAxis.round(tileShape.height * newScale);
        // Re-deriving the scale from the rounded height keeps gap and padding consistent. Height
        // 40 at scale 1.51 gives 60.4, rounded to 60, so the scale used is 1.5, giving gap 15 and
        // padding 3.
        float normalizedScale = tileHeight / tileShape.height;
        this.gap = DynaSimAxis.round(10f * normalizedScale);
        this.padding = DynaSimAxis.round(2f * normalizedScale);

        Pair defaultFont = simAxis.defaultFont(true);
        // The second value of the default-font pair is a font size as a fraction of tile height.
        this.fontSize = DynaSimAxis.round(tileHeight * (Float) defaultFont.second);
        this.labelFont = simAxis.createFont((String) defaultFont.first, fontSize, true);

        simAxis.pushStyle();
        simAxis.textFont(labelFont);
        float labelWidth = simAxis.textWidth(label);
        simAxis.popStyle();

        cellWidth = evenCeil(DynaSimAxis.max(tileShape.width * normalizedScale, labelWidth));

        bufferWidth = 2 * cellWidth + 2 * padding;
        bufferHeight = tileHeight + gap;
        centerOffset = cellWidth + padding;

        tileBuffer = simAxis.createGraphics(bufferWidth, bufferHeight);
        tileBuffer.beginDraw();
        drawPattern(tileBuffer);
        tileBuffer.endDraw();

        // The scale is stored last, so the early-return check compares against the scale actually
        // rendered.
        scale = newScale;
    }

    public final void drawPattern(PGraphics g) {
        g.pushStyle();
        g.noStroke();
        g.fill(backgroundColor);
        g.rect(0, 0, bufferWidth, bufferHeight);
        g.fill(patternColor);
        g.shapeMode(DynaSimAxis.CENTER);

        final float tH = tileHeight;
        final float tW = (tH * tileShape.width) / tileShape.height;
        final float gW = 0.25f * tH;
        // This counts the tiles that fit the cell with gaps of a quarter tile height, at least
        // one, and spreads the leftover space evenly. With cellWidth 100, tH 60 and tW 30: 115/45
        // gives 2 tiles, blank (100-60)/3 = 13.33, and centres at 28.33 and 71.67.
        final int inlines = DynaSimAxis.max(1, DynaSimAxis.floor((cellWidth + gW) / (tW + gW)));
        final float blank = (cellWidth - (inlines * tW)) / (inlines + 1);

        float posX = blank + 0.5f * tW;
        for (int i = 0; i < inlines; i++) {
            g.shape(tileShape, posX, 0.5f * bufferHeight, tW, tH);
            posX += blank + tW;
        }

        if (label.isEmpty()) {
            float dotWidth = (tileHeight * dotShape.width) / dotShape.height;
            g.shape(dotShape, padding + 1.5f * cellWidth, 0.5f * bufferHeight, dotWidth, tileHeight);
        } else {
            g.textFont(labelFont);
            g.textAlign(DynaSimAxis.CENTER, DynaSimAxis.CENTER);
            // The text is centred in the right cell and lifted by the buffer font's descent.
            g.text(label, padding + 1.5f * cellWidth, (0.5f * bufferHeight) - tileBuffer.textDescent());
        }

        g.popStyle();
    }
}
