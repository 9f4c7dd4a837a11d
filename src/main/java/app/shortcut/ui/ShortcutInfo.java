/*
 * Common shape for cells in the shortcut grid: a view type code, a group and an optional title
 * resource.
 */
package app.shortcut.ui;

import com.pelnodor.luma.keyboard.shortcuts.IShortcut;

public interface ShortcutInfo {
    int getViewType();
    IShortcut.GroupType getGroup();
    Integer getTitleRes();
}
