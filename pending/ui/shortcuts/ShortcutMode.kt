package ui.shortcuts

/**
 * Display mode of the shortcuts list (ShortcutViewModel.setMode / modeFlow); its two values are
 * the ShortcutFilterState singletons NO_FILTER and FILTERED, compared by identity.
 */
interface ShortcutMode
