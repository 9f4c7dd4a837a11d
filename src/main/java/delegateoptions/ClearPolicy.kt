package delegateoptions

/** When a view-lifecycle delegate clears its value; DEFAULT clears it with the fragment's view. */
enum class ClearPolicy {
    DEFAULT
}
