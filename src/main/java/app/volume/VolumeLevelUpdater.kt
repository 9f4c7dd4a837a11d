package app.volume

import com.pelnodor.luma.widget.VolumeControlView
import kotlinx.coroutines.delay

private suspend fun updateVolumeLevels(volumeControl: VolumeControlView) {
    // Цикл обновления уровней воспроизведения
    while (volumeControl.processingActive) { // Проверяем состояние аудио
        volumeControl.leftPeak = volumeControl.audioLevels.first
        volumeControl.rightPeak = volumeControl.audioLevels.second
        delay(500) // Задержка обновления
    }
}

/**
 * The level updater as the volume control launches it (`l3.R0(scope, …, VolumeLevelUpdater(view,
 * null), 3)`): a coroutine body run with the launch's continuation.
 */
class VolumeLevelUpdater(
    private val volumeControl: VolumeControlView,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { updateVolumeLevels(volumeControl) }
        return (body as (kotlin.coroutines.Continuation<Unit>) -> Any?).invoke(completion)
    }
}
