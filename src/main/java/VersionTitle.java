/*
 * Writes the version string into the window title after the app name. When ctx.mode is 2, it also
 * shows the version as a right-aligned caption near the bottom-right of the info box. drawBody
 * positions and lays out the caption on each call, and drawContent draws it.
 */
import processing.core.PVector;

import static processing.core.PConstants.CENTER;
import static processing.core.PConstants.RIGHT;

final class VersionTitle extends TitledItem
{
    private DataSeries layout;
    private CaptionMarker versionLabel;
    
    VersionTitle(DynaSimAxis axis, AppContext context, LicenseManager model, DataSeries layout)
    {
        super(context, model);
        this.layout = layout;
        final String APP_VERSION = "v1.21.0";
            
        axis.getSurface().setTitle(this.context.strings().appName() + " (" + APP_VERSION + ")");

        // Because CaptionMarker ignores the view scale, the (-10,0) offset moves the anchor 10
        // screen pixels left; padding is 0.
        versionLabel = new CaptionMarker(
            axis, APP_VERSION,
            RIGHT, CENTER, 0,
            new PVector(), -10066330, 16777215, 0.0f, new PVector(-10.0f, 0.0f), 0
        );
        versionLabel.drawPhase = DrawPhase.CONTENT;
    }
    
    @Override
    public final void drawBody(RenderContext ctx)
    {
        if (ctx.mode == 2)
        {
            final float padding = DataSeries.borderWidth(ctx);
            final float cornerRadius = DataSeries.cornerRadius(ctx);
            BoundsRect labelBox = layout.infoBox(ctx);
            // Place version label at the bottom-right corner of the info box.
            versionLabel.position = labelBox.getBottomRight();
            versionLabel.position.x -= cornerRadius;
            versionLabel.position.y -= padding * 0.5f;
            versionLabel.prepare(ctx);
        }
    }
    
    @Override
    public final void drawContent(RenderContext ctx, int phase)
    {
        if (ctx.mode == 2) versionLabel.draw(ctx, phase);
    }
}
