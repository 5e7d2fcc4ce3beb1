// Stand-in for Processing's PDF library renderer (processing.pdf.PGraphicsPDF), which no registry serves here and which
// createGraphics(w, h, PDF, path) and beginRecord(PDF, path) load by name: Processing's Java2D renderer drawing into
// OpenPDF's Graphics2D, one page of the graphics' size, written to the path when the graphics is disposed.
package processing.pdf;

import java.awt.Graphics2D;
import java.io.FileOutputStream;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import processing.awt.PGraphicsJava2D;

public class PGraphicsPDF extends PGraphicsJava2D
{
  private Document document;

  // Java2D's beginDraw takes its g2 from here: the PDF page's Graphics2D, opened once
  @Override
  public Graphics2D checkImage()
  {
    if (document == null)
    {
      document = new Document(new Rectangle(width, height), 0, 0, 0, 0);
      try
      {
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(path));
        document.open();
        g2 = writer.getDirectContent().createGraphics(width, height);
      }
      catch (Exception e)
      {
        document = null;
        throw new RuntimeException("Couldn't write the PDF file " + path + " (" + e.getMessage() + ")");
      }
    }
    return g2;
  }

  // The page stays open until dispose(); there are no pixels to read back
  @Override
  public void endDraw()
  {
  }

  // Finishes the page and writes the file
  @Override
  public void dispose()
  {
    if (document != null)
    {
      g2.dispose();
      document.close();
      document = null;
    }
  }

  @Override
  public boolean displayable()
  {
    return false;
  }
}
