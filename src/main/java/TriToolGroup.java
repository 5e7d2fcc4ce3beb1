final class TriToolGroup extends ToolGroup {
  TriToolGroup(
      LeftModeButton firstTool,
      CenterModeButton secondTool,
      RightModeButton thirdTool,
      Drawable handlerLink) {

    super(new ToolList(firstTool, secondTool, thirdTool), handlerLink);
  }
}
