/**
 * Passes the left, center and right mode buttons to ToolList in that order, under a header.
 */
final class TriToolGroup extends ToolGroup {
  TriToolGroup(
      LeftModeButton firstTool,
      CenterModeButton secondTool,
      RightModeButton thirdTool,
      Drawable header) {

    super(new ToolList(firstTool, secondTool, thirdTool), header);
  }
}
