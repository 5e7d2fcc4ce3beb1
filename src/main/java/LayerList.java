import java.util.ArrayList;

final class LayerList
{
  private ArrayList drawables;
  private ArrayList pickables;
  private DynaSimAxis axis;

  LayerList(final DynaSimAxis owner)
  {
    axis = owner;
  }

  public final void rebuildLists()
  {
    drawables = new ArrayList();
    pickables = new ArrayList();
    drawables.add(axis.element14);
    pickables.add(axis.element14);
    if (!axis.licenseManager.isExpired())
    {
      drawables.add(axis.element19);
      drawables.add(axis.element15);
      drawables.add(axis.element16);
      drawables.add(axis.element11);
      drawables.addAll(axis.elements17);
      drawables.add(axis.element20);
      drawables.add(axis.element21);
      drawables.add(axis.element22);
      drawables.add(axis.element23);
      drawables.add(axis.element25);
      drawables.add(axis.element24);
      drawables.add(axis.element26);
      drawables.add(axis.element27);
      drawables.add(axis.element28);
      drawables.add(axis.element29);
      drawables.add(axis.element30);
      drawables.add(axis.element31);
      drawables.add(axis.element33);
      drawables.add(axis.element32);
      drawables.add(axis.element34);
      drawables.add(axis.element35);
      drawables.add(axis.element36);
      drawables.add(axis.element37);
      drawables.add(axis.element38);
      drawables.add(axis.element40);
      drawables.add(axis.element39);
      drawables.add(axis.element41);
      drawables.add(axis.element43);
      drawables.add(axis.element44);
      drawables.add(axis.element45);
      drawables.add(axis.element51);
      drawables.add(axis.element42);
      drawables.add(axis.element46);
      drawables.add(axis.element47);
      drawables.add(axis.element48);
      drawables.add(axis.element49);
      drawables.add(axis.element50);
      drawables.add(axis.element52);
      drawables.add(axis.element59);
      drawables.add(axis.element60);
      drawables.add(axis.element63);
      drawables.add(axis.element66);
      for (Element elem : (ArrayList<Element>) axis.group68.members)
      {
        drawables.add(elem);
      }
      drawables.add(axis.group68.header);
      for (Element elem : (ArrayList<Element>) axis.group5.members)
      {
        drawables.add(elem);
      }
      drawables.add(axis.group5.header);
      pickables.add(axis.element16);
      pickables.add(axis.element11);
      pickables.add(axis.element51);
      pickables.addAll(axis.elements17);
      pickables.add(axis.element45);
      pickables.add(axis.element28);
      pickables.add(axis.element29);
      pickables.add(axis.element30);
      pickables.add(axis.element31);
      pickables.add(axis.element15);
      pickables.add(axis.element26);
      pickables.add(axis.element37);
      pickables.add(axis.element38);
      pickables.add(axis.element21);
      pickables.add(axis.element20);
      pickables.add(axis.element22);
      pickables.add(axis.element25);
      pickables.add(axis.element24);
      pickables.add(axis.element23);
      pickables.add(axis.element44);
      pickables.add(axis.element43);
      pickables.add(axis.element27);
      pickables.add(axis.element36);
      pickables.add(axis.element41);
      pickables.add(axis.element47);
      pickables.add(axis.element46);
      pickables.add(axis.element48);
      pickables.add(axis.element49);
      pickables.add(axis.element50);
      pickables.add(axis.element19);
      pickables.add(axis.element52);
      pickables.add(axis.element59);
      pickables.add(axis.element60);
      pickables.add(axis.element63);
      pickables.add(axis.element66);
      pickables.add(axis.group68.header);
      for (Element elem : (ArrayList<Element>) axis.group68.members)
      {
        pickables.add(elem);
      }
      pickables.add(axis.group5.header);
      for (Element elem : (ArrayList<Element>) axis.group5.members)
      {
        pickables.add(elem);
      }
    }
    drawables.add(axis.element53);
    drawables.add(axis.element54);
    drawables.add(axis.element55);
    drawables.add(axis.element56);
    for (Element elem : (ArrayList<Element>) axis.group67.members)
    {
      drawables.add(elem);
    }
    drawables.add(axis.group67.header);
    drawables.add(axis.element62);
    drawables.add(axis.element64);
    drawables.add(axis.element61);
    drawables.add(axis.element65);
    drawables.add(axis.element58);
    drawables.add(axis.element57);
    pickables.add(axis.element53);
    pickables.add(axis.element54);
    pickables.add(axis.element55);
    pickables.add(axis.element56);
    pickables.add(axis.element61);
    pickables.add(axis.element62);
    pickables.add(axis.element64);
    pickables.add(axis.element65);
    pickables.add(axis.group67.header);
    for (Element elem : (ArrayList<Element>) axis.group67.members)
    {
      pickables.add(elem);
    }
    pickables.add(axis.element58);
    pickables.add(axis.element57);
  }

  public final void drawAll(RenderContext renderContext)
  {
    float dynamicScale = DynaSimAxis.smallTextSize + (DynaSimAxis.largeTextSize - DynaSimAxis.smallTextSize) / (DynaSimAxis.maxWidth - DynaSimAxis.minWidth) * (renderContext.graphics.width - DynaSimAxis.minWidth);
    float scaledHeight = DynaSimAxis.smallTextSize + (DynaSimAxis.largeTextSize - DynaSimAxis.smallTextSize) / (DynaSimAxis.maxHeight - DynaSimAxis.minHeight) * (renderContext.graphics.height - DynaSimAxis.minHeight);
    float textScale = DynaSimAxis.max(DynaSimAxis.smallTextSize, DynaSimAxis.min(DynaSimAxis.largeTextSize, DynaSimAxis.min(dynamicScale, scaledHeight)));
    float desiredSize = textScale / renderContext.pixelScale();
    Pair fontInfo = axis.defaultFont(false);
    DynaSimAxis.size100 = DynaSimAxis.round(desiredSize * (Float)fontInfo.second);
    DynaSimAxis.size90 = DynaSimAxis.round(0.9f * desiredSize * (Float)fontInfo.second);
    DynaSimAxis.size80 = DynaSimAxis.round(0.8f * desiredSize * (Float)fontInfo.second);
    DynaSimAxis.size70 = DynaSimAxis.round(0.7f * desiredSize * (Float)fontInfo.second);
    DynaSimAxis.size60 = DynaSimAxis.round(0.6f * desiredSize * (Float)fontInfo.second);
    DynaSimAxis.size50 = DynaSimAxis.round(0.5f * desiredSize * (Float)fontInfo.second);
    DynaSimAxis.font100 = axis.createFont((String)fontInfo.first, DynaSimAxis.size100);
    DynaSimAxis.font90 = axis.createFont((String)fontInfo.first, DynaSimAxis.size90);
    DynaSimAxis.font80 = axis.createFont((String)fontInfo.first, DynaSimAxis.size80);
    DynaSimAxis.font70 = axis.createFont((String)fontInfo.first, DynaSimAxis.size70);
    DynaSimAxis.font60 = axis.createFont((String)fontInfo.first, DynaSimAxis.size60);
    DynaSimAxis.font50 = axis.createFont((String)fontInfo.first, DynaSimAxis.size50);
    DynaSimAxis.titleFont = axis.createFont((String)axis.defaultFont(false).first, 32.0f);
    for (Drawable drawable : (ArrayList<Drawable>) drawables)
    {
      drawable.prepare(renderContext);
    }
    for (Drawable drawable : (ArrayList<Drawable>) pickables)
    {
      drawable.draw(renderContext, DrawPhase.BACKGROUND);
    }
    for (Drawable drawable : (ArrayList<Drawable>) pickables)
    {
      drawable.draw(renderContext, DrawPhase.GRID);
    }
    for (Drawable drawable : (ArrayList<Drawable>) pickables)
    {
      drawable.draw(renderContext, DrawPhase.CONTENT);
    }
    for (Drawable drawable : (ArrayList<Drawable>) pickables)
    {
      drawable.draw(renderContext, DrawPhase.OVERLAY);
    }
  }
}
