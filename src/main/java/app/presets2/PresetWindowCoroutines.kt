package app.presets2

import android.view.View
import app.videofilter2.ClosedFilterItemState
import app.videofilter2.ClosedNameEditState
import app.videofilter2.OpenedFilterItemState
import app.videofilter2.OpenedNameEditState
import app.videofilter2.RenameUserPresetState
import app.videofilter2.SaveUserPresetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The coroutines the preset name windows launch (RenamePresetWindow.applyState, SavePresetWindow.applyState):
 * each runs the continuation class of the same package that holds its body.
 */

/** The rename window closed: its text is selected for typing (FocusEditTextContinuation). */
class ClosedStateCoroutine(
    private val window: RenamePresetWindow,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FocusEditTextContinuation(window).run()
}

/** The rename window opened for [state]: shown with its name, then focused (DelayedSearchContinuation). */
class OpenedStateCoroutine(
    private val window: RenamePresetWindow,
    private val state: RenameUserPresetState,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DelayedSearchContinuation(window, state).run()
}

/** The save window opened for [state] at [anchor] (DelayedFocusContinuation). */
class SaveStateCoroutine(
    private val window: SavePresetWindow,
    private val anchor: View,
    private val state: SaveUserPresetState,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DelayedFocusContinuation(window, anchor, state).run()
}

// The names those continuations read: the states' name and focus, the windows' text field.

val RenameUserPresetState.name: String
    get() = when (this) {
        is OpenedFilterItemState -> name
        is ClosedFilterItemState -> oldName
        else -> ""
    }

val RenameUserPresetState.isFocused: Boolean get() = (this as? OpenedFilterItemState)?.isFocused ?: false

val SaveUserPresetState.name: String
    get() = when (this) {
        is OpenedNameEditState -> name
        is ClosedNameEditState -> name
        else -> ""
    }

val SaveUserPresetState.isFocused: Boolean get() = (this as? OpenedNameEditState)?.isFocused ?: false

/** The name field of the rename window (its binding's first view). */
val app.ui.binding.PanelItemBinding.etEditText: com.google.android.material.textfield.TextInputEditText
    get() = firstView as com.google.android.material.textfield.TextInputEditText

/** The name field of the save window (its binding's first view). */
val app.ui.binding.GroupViewBinding.etEditText: com.google.android.material.textfield.TextInputEditText
    get() = firstView as com.google.android.material.textfield.TextInputEditText
