/** Menu item for a single level. */
abstract class RoleItem extends ShortcutComponent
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
    public void prepare(RenderContext ctx)
    {
        // A pending selection triggers the item before the check mark is updated.
        if (getClickTarget().consumeSelection())
        {
            trigger();
        }
        
        // Update the state of the check mark:
        boolean checked = owner.currentLevel() == choice;
        getClickTarget().setSelected(checked);
    }
    
    @Override
    protected final void onRefresh()
    {
        LicenseManager owner = this.owner;
        UserRole choice = this.choice;
        final LicenseManager manager = owner;
        final UserRole level = choice;
        // Sets the effective level and raises the app's firstFrame flag.
        manager.effectiveLevel = level; manager.app.firstFrame = true;
    }
    
    @Override
    public final char shortcutKey()
    {
        // The shortcut is the level's ordinal written as one digit, so ordinal 2 gives '2'. The
        // assert limits ordinals to 0 through 9.
        int digit = choice.ordinal();
        assert 0 <= digit && digit < 10;
        
        return Integer.toString(digit).charAt(0);
    }
    
    @Override
    public final boolean checkChanged(boolean actualSelected) { return owner.isBaseLevelAllowed(actualSelected); }
}
