@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package vl

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import androidx.lifecycle.savedStateHandlesVM

/**
 * Facade for the shrunk Kotlin/androidx helpers that the files call under this name: x0 -> `lazy`,
 * T -> androidx.core `ViewGroup.children`, v0 -> kotlinx.coroutines `joinAll`. The app helpers under this
 * name (E0, u1) are not here; o1 (float frame -> PCM16 bytes) hands on to PcmUtils. t1 -> `until`, l1 -> `step` (AudioEncoder2's channel ranges).
 */
object e0_2 {
    /** f0 -> androidx.lifecycle SavedStateHandleSupport.getSavedStateHandlesVM (the lambda that makes the owner's SavedStateHandlesVM). */
    @JvmStatic
    fun f0(owner: androidx.lifecycle.ViewModelStoreOwner): androidx.lifecycle.ViewModel =
        owner.savedStateHandlesVM

    @JvmStatic
    fun <T> x0(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun T(viewGroup: ViewGroup): Sequence<View> = viewGroup.children

    @JvmStatic
    fun t1(from: Int, to: Int): IntRange = from until to

    /** An app helper under this name: the export progress text's times (ExportStateRenderer) = timecode.formatTimecode. */
    @JvmStatic
    fun E0(frameRate: Float, positionMs: Long): String = timecode.formatTimecode(frameRate, positionMs)

    @JvmStatic
    fun l1(progression: IntProgression, step: Int): IntProgression = progression step step

    @JvmStatic
    suspend fun v0(jobs: Collection<Job>) = jobs.joinAll()

    /** An app helper under this name: AudioEncoder2's mixed float frame as PCM16 bytes (app.audio.pcm.PcmUtils.toByteBuffer). */
    @JvmStatic
    fun o1(samples: FloatArray): java.nio.ByteBuffer = app.audio.pcm.PcmUtils.toByteBuffer(samples)
}
