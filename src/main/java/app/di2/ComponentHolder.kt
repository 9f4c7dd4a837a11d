package app.di2

/**
 * Holds the app component for the screen that created it; each screen keeps its holder in a
 * static field once made, and reads its view model factory and providers through it.
 */
class ComponentHolder(@JvmField val component: Any, @JvmField val kind: Int)
