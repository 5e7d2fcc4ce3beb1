final class ModeHolder {ViewState mode = ViewState.IF_HOVERED;}
