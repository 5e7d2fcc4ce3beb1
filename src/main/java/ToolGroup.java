import java.util.ArrayList;

class ToolGroup {
  final ArrayList members;
  final Drawable header;

  ToolGroup(ArrayList tools, Drawable drawable) {
    this.members = tools;
    this.header = drawable;
  }
}
