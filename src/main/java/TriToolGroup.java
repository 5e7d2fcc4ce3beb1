final class TriToolGroup extends ToolGroup {
  TriToolGroup(
      FirstTool firstTool,
      SecondTool secondTool,
      ThirdTool thirdTool,
      Drawable handlerLink) {

    super(new ToolList(firstTool, secondTool, thirdTool), handlerLink);
  }
}
