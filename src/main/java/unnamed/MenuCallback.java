/*
 * Declares two hooks; onOpenSubMenu returns a boolean whose meaning this interface does not fix.
 */
package unnamed;

/** Called as a menu closes or opens a sub-menu. */
public interface MenuCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel menu);
}
