/*
 * Two singleton mode markers, NO_FILTER and FILTERED; with no equals override, they compare by
 * identity.
 */
package ui.shortcuts;

public final class ShortcutFilterState implements ShortcutMode {
    public static final ShortcutFilterState NO_FILTER;
    public static final ShortcutFilterState FILTERED;

    static {
        ShortcutFilterState shortcutFilterState = new ShortcutFilterState();
        NO_FILTER = shortcutFilterState;
        ShortcutFilterState shortcutFilterState2 = new ShortcutFilterState();
        FILTERED = shortcutFilterState2;
    }
}
