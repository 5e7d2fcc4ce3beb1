import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import processing.core.PConstants;
import processing.core.PGraphics;

// Header button that exports the scene of a layer list as a PDF file into the program's folder
// (DynaSimAxis.appDataPath()) and opens it; the RenderContext mode 2 is the PDF pass.
abstract class LayerButtonBase extends ShortcutComponent
{
  final LicenseManager license;
  // The sketch and the layers it draws
  final AxisHolder holder;
  
  LayerButtonBase( DynaSimAxis axis, LicenseManager license, LayerList layers )
  {
    this.license = license;
    this.holder = new AxisHolder( axis, layers );
  }
  
  @Override
  public final char shortcutKey()
  {
    return 'E';
  }
  
  // PDF export needs a licence level that allows editing
  @Override
  public final boolean checkChanged( boolean quiet )
  {
    if (license.isEditAllowed( true )) return true;
    if (!quiet) license.showMessage( String.format( license.appContext.strings().pdfDenied(), license.levelLabel( license.appContext ) ) );
    return false;
  }
  
  @Override
  protected final void onRefresh()
  {
    DynaSimAxis axis = holder.axis;
    new File( DynaSimAxis.appDataPath() ).mkdirs();
    String path = DynaSimAxis.appDataPath() + "/AxioSim_" + new SimpleDateFormat( "yyyy-MM-dd_HH-mm-ss" ).format( new Date() ) + ".pdf";
    try
    {
      PGraphics pdf = axis.createGraphics( axis.width, axis.height, PConstants.PDF, path );
      pdf.beginDraw();
      RenderContext context = new RenderContext( axis, pdf, 2, axis.zoomController.zoomLevel, ViewState.NEVER );
      context.resetScale();
      holder.owner.drawAll( context );
      pdf.dispose();
      pdf.endDraw();
      axis.link( new File( path ).toURI().toString() );
    }
    catch (Exception e)
    {
      license.showMessage( e.getMessage() );
    }
  }
}
