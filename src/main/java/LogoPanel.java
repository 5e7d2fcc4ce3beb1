/*
 * A panel that draws a framed info box, the logo and the license text title. prepare runs with the
 * view scale reset. It takes the border width and corner radius from DataSeries, widens the info
 * box to the left and insets it vertically, and scales the logo with the border width, centered in
 * the logo area near the top. It also sets the title text from the model and lays the title out.
 * drawContent draws all three in the CONTENT phase, with a stroke as wide as the border.
 */
import processing.core.PShape;
import processing.core.PVector;

import static processing.core.PConstants.CENTER;
import static processing.core.PConstants.CORNER;

final class LogoPanel extends ContextPanel
{
    private DataSeries layout;
    private CursorMarker title;
    private PShape logoShape;
    private BoundsRect logoBox, labelBox;
    private float padding, cornerRadius;
    
    private DynaSimAxis axis;
    
    LogoPanel(DynaSimAxis axis, AppContext context, LicenseManager model, DataSeries layout)
    {
        super(axis, context, model);
        this.axis = axis;
        this.layout = layout;
        logoBox = new BoundsRect(axis);
        labelBox = new BoundsRect(axis);
        // Both are zero until the first prepare.
        padding = 0.0f;
        cornerRadius = 0.0f;
        
        logoShape = axis.loadShape("sam/sam_logo_withoutR.svg");
        float logoWidth = logoShape.width;
        float logoHeight = logoShape.height;
        
        title = new CursorMarker(axis,
                                 "", CENTER, CENTER, 4,
                                 new PVector(),
                                 DynaSimAxis.inactiveColor(this.model),
                                 16777215, 0, false);
        title.drawPhase = DrawPhase.CONTENT;
    }

    @Override
    public final void prepare(RenderContext ctx)
    {
        super.prepare(ctx);
        
        ctx.graphics.pushMatrix();
        ctx.resetScale();
        padding = DataSeries.borderWidth(ctx);
        cornerRadius = DataSeries.cornerRadius(ctx);
        labelBox = layout.infoBox(ctx);
        // The left edge moves out by 1.1 × (padding + cornerRadius) while the right edge stays,
        // and the top and bottom each move in by half the padding, the stroke's half-width.
        // Example: padding 4 and radius 6 move the left edge 11 left and the top 2 down.
        labelBox.origin.x -= 1.1f * (padding + cornerRadius);
        labelBox.origin.y += padding * 0.5f;
        labelBox.width += 1.1f * (padding + cornerRadius);
        labelBox.height -= padding;
    
        // The center lies in the middle of the logo area measured from the right window edge, at
        // 3.5% of the window height.
        PVector logoCenter = new PVector(ctx.graphics.width - 0.5f * DataSeries.logoAreaWidth(ctx),
                                       ctx.graphics.height * 0.5f * 0.07f);
        // At a padding of 58.73 the logo is drawn at natural size; for example, a padding of 5.873
        // draws it at one tenth.
        final float logoScale = padding / 58.73f;
        float logoWidth = logoShape.width * logoScale;
        float logoHeight = logoShape.height * logoScale;
        logoBox = new BoundsRect(axis,
                                 logoCenter.x - 0.5f * logoWidth, logoCenter.y - 0.5f * logoHeight,
                                 logoWidth, logoHeight);

        title.text = model.getLicenseText();
        title.position = layout.titlePosition(ctx);
        // The title is laid out inside the same reset-scale matrix, so its bounds match the
        // unscaled drawing.
        title.prepare(ctx);
        ctx.graphics.popMatrix();
    }

    @Override
    public final void drawContent(RenderContext ctx, int phase)
    {
        if (phase == DrawPhase.CONTENT)
        {
            ctx.graphics.pushStyle();
            ctx.graphics.rectMode(CORNER);
            ctx.graphics.noFill();
            ctx.graphics.stroke(-12288);
            ctx.graphics.strokeWeight(padding);
            // The corner radii run top-left, top-right, bottom-right, bottom-left, so only the
            // right corners are rounded.
            ctx.graphics.rect(labelBox.origin.x, labelBox.origin.y,
                              labelBox.width, labelBox.height,
                              0.0f, cornerRadius, cornerRadius, 0.0f);
            ctx.graphics.shape(logoShape, logoBox.origin.x, logoBox.origin.y, logoBox.width, logoBox.height);
            ctx.graphics.popStyle();
            
            title.draw(ctx, phase);
        }
    }
}
