final class ToggleCell extends RegistrateShape
{
    ToggleCell(DynaSimAxis ax0, AppContext app0, JawAnimationState liftup0, FrontTopRootTool fronttop0, Registrate registrateArc0, BackTopTool backtop0, AngleArrow angleArrow0, RotatedMarker rotatedMarker0)
    {
        super(ax0, app0, liftup0, fronttop0, registrateArc0, backtop0, angleArrow0, rotatedMarker0);
    }

    @Override
    public final boolean isExpanded()
    {
        return registrate.registratePoint.hidden.enabled || registrate.registratePoint.isHovered();
    }
}
