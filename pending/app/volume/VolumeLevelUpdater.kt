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
