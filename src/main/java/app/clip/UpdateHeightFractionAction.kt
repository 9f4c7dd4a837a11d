package app.clip

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the height fraction of the clip editor's graph window the user has just resized (the audio
 * equalizer or the oscillogram, by [graphicType]) in the UI store under its key of
 * [GarvaToViewModel.garvaToSettingsRepo]; a null fraction removes the saved one. Launched by
 * GarvaToTouchListener when the drag ends.
 */
class UpdateHeightFractionAction(
    private val graphicType: GraphicType,
    private val viewModel: GarvaToViewModel,
    private val fraction: Float?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val keys = viewModel.garvaToSettingsRepo
        // The store's edit blocks: FloatSettingEffect (the equalizer's key), FloatValueSetter (the oscillogram's).
        val edit = when (graphicType) {
            GraphicType.AUDIO_EQUALIZER -> app.media3.FloatSettingEffect(keys, fraction, null)
            GraphicType.AUDIO_OSCILLOGRAM -> app.media3.FloatValueSetter(keys, fraction, null)
            else -> return
        } as suspend (MutablePreferences) -> Unit
        (keys.uiStore as DataStore<Preferences>).edit(edit)
    }
}
