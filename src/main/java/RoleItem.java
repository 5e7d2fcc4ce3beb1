/** Menu item for a single level. */
abstract class RoleItem extends MenuItem
{
    private LicenseManager owner;
    private UserRole choice;
    
    RoleItem(LicenseManager owner, UserRole choice)
    {
        super();
        this.owner = owner;
        this.choice = choice;
    }
    
    @Override
    public void update(RenderContext ctx)
    {
        if (checkBox().wasClicked())
        {
            LicenseManager owner = this.owner;
            UserRole choice = this.choice;
            final LicenseManager manager = owner;
            final UserRole level = choice;
            if (owner.isBaseLevelAllowed(false)) {manager.effectiveLevel = level; manager.axis.firstFrame = true;}
        }
        
        // Update the state of the check mark:
        boolean checked = owner.currentLevel() == choice;
        checkBox().setChecked(checked);
    }
    
    @Override
    public final char choiceChar()
    {
        int di = choice.ordinal();
        assert 0 <= di && di < 10;
        
        return Integer.toString(di).charAt(0);
    }
    
    @Override
    public final boolean isSelected(boolean actualSelected) { return owner.isBaseLevelAllowed(actualSelected); }
}
