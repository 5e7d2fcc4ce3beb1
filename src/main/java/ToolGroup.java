import java.util.ArrayList;

class ToolGroup {
  final ArrayList tools;
  final Drawable drawable;

  ToolGroup(ArrayList tools, Drawable drawable) {
    this.tools = tools;
    this.drawable = drawable;
  }
}
