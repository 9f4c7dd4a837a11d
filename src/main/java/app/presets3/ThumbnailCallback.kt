/*
 * Adapts the thumbs grabber's callbacks to a suspended continuation, with kind choosing the role.
 * Kinds 0 and 2, and any kind outside 0–3, take a PlayerException; a coroutine launched in the
 * view model's scope waits briefly and then resumes with an error state whose type depends on
 * kind. Kinds 1 and 3 take a finished thumbnail map, merge it into userVeldaDexThumbMap (kind 1)
 * or frameThumbMap (kind 3), and resume at once with Complete.
 */
package app.presets3

import android.graphics.Bitmap
import app.editor.state.Complete
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

class ThumbnailCallback(
    private val cache: PresetsViewModel,
    private val continuation: Continuation<Any?>,
    private val kind: Int,
) : Function1<Object, Unit> {

    fun onError(error: PlayerException) {
        when (kind) {
            // The resume happens inside a launched coroutine because the delayed builders are
            // suspend functions.
            0 -> cache.coroutineScope.launch { continuation.resume(delayedPlayerError(error)) }
            2 -> cache.coroutineScope.launch { continuation.resume(delayedPlayerFailure(error)) }
            else -> cache.coroutineScope.launch { continuation.resume(delayedPlayerError2(error)) }
        }
    }

    fun onCompleted(completedMap: Map<String, Bitmap?>) {
        val state = PresetsViewModel.getState(cache)
        val base = if (kind == 1) state.userVeldaDexThumbMap else state.frameThumbMap
        val map1 = base.toMutableMap()

        val map2 = LinkedHashMap<String, Bitmap?>()
        // Null entries remove keys and non-null entries add or overwrite. With base {a, b} and
        // completed {a: null, c: bmp}, the result is {b, c}.
        for (entry in completedMap.entries) {
            if (entry.value == null) {
                map2[entry.key] = entry.value
            }
        }

        for (key in map2.keys) {
            map1.remove(key)
        }

        val map3 = LinkedHashMap<String, Bitmap?>()
        for (entry in completedMap.entries) {
            if (entry.value != null) {
                map3[entry.key] = entry.value
            }
        }

        val map4 = LinkedHashMap<String, Bitmap>(CollectionParsingUtilsKt.mapCapacity(map3.size))

        for (entry in map3.entries) {
            val key = entry.key
            val value = entry.value
            map4[key] = value as Bitmap
        }

        map1.putAll(map4)
        // A continuation may be resumed only once. This resume ends the suspendCoroutine in
        // loadThumbnailBatches with the merged map.
        continuation.resume(Complete(map1))
    }

    override fun invoke(arg: Object) {
        when (kind) {
            0, 2 -> onError(arg as PlayerException)
            1, 3 -> onCompleted(arg as Map<String, Bitmap?>)
            else -> onError(arg as PlayerException)
        }
    }
}
