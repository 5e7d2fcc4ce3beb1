/*
 * Pairs a raw list of member tools with a drawable header.
 */
import java.util.ArrayList;

class ToolGroup {
  final ArrayList members;
  final Drawable header;

  ToolGroup(ArrayList tools, Drawable header) {
    this.members = tools;
    this.header = header;
  }
}
