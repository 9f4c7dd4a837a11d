package loading

/**
 * A screen's loading flag, as e_2 kind 5 clears it before its error callback runs:
 * copy(state, false, 2) gives the state with the flag replaced (mask bit 1 would keep it).
 */
data class LoadingState(@JvmField val isLoading: Boolean = false) {
    companion object {
        @JvmStatic
        fun copy(state: LoadingState, isLoading: Boolean, mask: Int): LoadingState =
            state.copy(isLoading = if (mask and 1 != 0) state.isLoading else isLoading)
    }
}
