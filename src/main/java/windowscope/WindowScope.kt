package windowscope

/** The lifetime of a window bound to a fragment (window.bindWindow): VIEW = dropped with the fragment's view. */
enum class WindowScope {
    VIEW
}
