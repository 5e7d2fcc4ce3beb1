/**
 * Holds a view mode, which starts as IF_HOVERED.
 */
final class ModeHolder {ViewState view = ViewState.IF_HOVERED;}
