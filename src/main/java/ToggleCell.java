/**
 * RegistrateShape that counts as expanded while the registrate point's pressed state is enabled or
 * the point is hovered; the constructor only forwards its arguments.
 */
final class ToggleCell extends RegistrateShape
{
    ToggleCell(DynaSimAxis axis, AppContext appContext, JawAnimationState jawAnimation, FrontTopRootTool frontTop, Registrate registrate, BackTopTool backTop, AngleArrow angleArrow, RotatedMarker rotatedMarker)
    {
        super(axis, appContext, jawAnimation, frontTop, registrate, backTop, angleArrow, rotatedMarker);
    }

    @Override
    public final boolean isExpanded()
    {
        return registrate.registratePoint.pressed.enabled || registrate.registratePoint.isHovered();
    }
}
