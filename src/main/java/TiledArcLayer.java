/*
 * Background layer. It fills the screen with a tiled watermark whose text and colour depend on the
 * license level. In the content stage it paints bars along the left, top and right edges, with
 * negative-arc shapes at the right bar's inner corners. The constructor builds the TilingPattern,
 * prepare rescales it for the current pixel density, and draw uses it. Nothing of its own is drawn
 * while the license is expired.
 */
import processing.core.PShape;

final class TiledArcLayer extends Background {
    private AppContext labelSource;
    private DataSeries layout;
    private TilingPattern tiling;
    private PShape negativeArc;
    private DynaSimAxis simAxis;

    TiledArcLayer(DynaSimAxis simAxis, AppContext labelSource, LicenseManager parentLicense, DataSeries layout) {
        super(simAxis, parentLicense);
        this.simAxis = simAxis;
        this.labelSource = labelSource;
        this.layout = layout;

        LicenseManager licenseM = parent;

        String watermark;

        // A license short text always wins over the label chosen by level.
        if (licenseM.shortText != null) {
            watermark = licenseM.shortText;
        } else {
            // WDS and LEHRANSTALT share the institution label, and any unlisted level falls back
            // to the test label.
            switch (licenseM.currentLevel()) {
                case TEST:
                    watermark = labelSource.strings().testLabel();
                    break;
                case WDS:
                    watermark = labelSource.strings().roleInstitution();
                    break;
                case LEHRANSTALT:
                    watermark = labelSource.strings().roleInstitution();
                    break;
                case REFERENT:
                    watermark = labelSource.strings().roleInstructor();
                    break;
                case ANWENDER:
                    watermark = labelSource.strings().userRole();
                    break;
                case STUDENT:
                    watermark = labelSource.strings().studentRole();
                    break;
                case KURSTEILNEHMER:
                    watermark = labelSource.strings().courseParticipantRole();
                    break;
                default:
                    watermark = labelSource.strings().testLabel();
                    break;
            }
        }

        // A pixel density of 2 gives a scale of 1.5.
        float strokeScale = 3f / simAxis.pixelDensity;

        int bgColor = backgroundColor;
        LicenseManager colorPicker = parent;

        int strokeColor;

        // The watermark stroke colour is picked per level, with TEST and any unlisted level
        // sharing the default.
        switch (colorPicker.currentLevel()) {
            case WDS:
            case LEHRANSTALT:
            case REFERENT: {
                strokeColor = -1513240;
                break;
            }
            case ANWENDER: {
                strokeColor = -2960686;
                break;
            }
            case STUDENT:
            case KURSTEILNEHMER: {
                strokeColor = -5592406;
                break;
            }
            case TEST:
            default: {
                strokeColor = -11184811;
                break;
            }
        }

        this.tiling = new TilingPattern(simAxis, "sam/sam_tiling_sam.svg", "sam/sam_tiling_dot.svg", watermark, strokeScale, bgColor, strokeColor);
        this.negativeArc = simAxis.loadShape("sam/sam_negative_arc.svg");
        // Disabling the SVG's own style lets the shape take the fill set just before drawing it,
        // which is labelColor.
        negativeArc.disableStyle();
    }

    @Override
    public final void prepare(RenderContext rc) {
        float strokeScale = 3f / rc.graphics.pixelDensity;
        // updateScale does nothing unless the density-derived scale actually changed.
        tiling.updateScale(strokeScale);
    }

    @Override
    public final void draw(RenderContext rc, int stage) {
        super.draw(rc, stage);

        if (parent.isExpired()) {
            return;
        }

        if (stage == DrawPhase.BACKGROUND) {
            if (parent.backgroundEnabled) {
                final int height = rc.graphics.height;
                final int width = rc.graphics.width;

                rc.graphics.pushMatrix();
                // Resetting the scale lays tiles out in raw pixels, matching the buffer sizes.
                rc.resetScale();

                // every other row starts shifted so the tiles interleave
                boolean tilingOdd = true;
                for (int y = 0; y < height; y += tiling.bufferHeight) {
                    int x = 0;
                    if (tilingOdd) {
                        // This start is negative, half a tile left of the edge, so shifted rows
                        // still cover x=0. Example: cellWidth 100 and padding 4 give bufferWidth
                        // 208 and centerOffset 104, so the row starts at x=-104.
                        x = tiling.centerOffset - tiling.bufferWidth;
                    }

                    while (x < width) {
                        // Mode 2 redraws the vector pattern at each tile instead of blitting the
                        // cached buffer image.
                        if (rc.mode == 2) {
                            rc.graphics.pushMatrix();
                            rc.graphics.translate(x, y);
                            tiling.drawPattern(rc.graphics);
                            rc.graphics.popMatrix();
                        } else {
                            rc.graphics.image(tiling.tileBuffer, x, y, tiling.bufferWidth, tiling.bufferHeight);
                        }
                        x += tiling.bufferWidth;
                    }

                    tilingOdd = !tilingOdd;
                }

                rc.graphics.popMatrix();
            }
        }

        if (stage == DrawPhase.CONTENT) {
            rc.graphics.pushMatrix();
            rc.graphics.pushStyle();

            rc.resetScale();

            int limitColor = simAxis.licenseColor(parent);
            int labelColor = simAxis.secondaryColor(parent);

            rc.graphics.noStroke();

            rc.graphics.fill(limitColor);
            BoundsRect lb = new BoundsRect(layout.axis, 0, 0, DataSeries.leftWidth(rc), rc.graphics.height);
            rc.graphics.rect(lb.origin.x, lb.origin.y, lb.width, lb.height);
            rc.graphics.fill(labelColor);
            // The top bar takes 6% of the height.
            BoundsRect tb = new BoundsRect(layout.axis, 0, 0, rc.graphics.width, rc.graphics.height * 0.06f);
            rc.graphics.rect(tb.origin.x, tb.origin.y, tb.width, tb.height);
            float rightWidth = DataSeries.rightWidth(rc);
            BoundsRect rb = new BoundsRect(layout.axis, rc.graphics.width - rightWidth, 0, rightWidth, rc.graphics.height);
            rc.graphics.rect(rb.origin.x, rb.origin.y, rb.width, rb.height);
            float sc = DataSeries.iconSize(rc);

            // Fills the bottom-left corner of the right bar, drawn in the sc×sc square just left
            // of it.
            rc.graphics.shape(negativeArc, rb.origin.x - sc, rc.graphics.height - sc, sc, sc);
            rc.graphics.translate(rb.origin.x - sc, tb.getBottom() + sc);
            rc.graphics.rotate(-DynaSimAxis.HALF_PI);
            // After translating and rotating -90°, the square spans x from rb.origin.x-sc to
            // rb.origin.x and y from tb.getBottom() to sc below it. That fills the corner where
            // the top bar meets the right bar.
            rc.graphics.shape(negativeArc, 0, 0, sc, sc);

            rc.graphics.popStyle();
            rc.graphics.popMatrix();
        }
    }
}
