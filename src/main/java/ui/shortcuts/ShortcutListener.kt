package ui.shortcuts

/**
 * The host of the shortcuts dialog (MainActivity): ShortcutsInfoDialog keeps it as its listener
 * when attached, and a picked shortcut is handed to the activity's handlers (CallbackAdapter case 24).
 */
interface ShortcutListener
