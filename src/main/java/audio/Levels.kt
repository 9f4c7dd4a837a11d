package audio

import com.pelnodor.luma.widget.filters.VolumeSliderView

/** The 0..1 level at which a volume in dB is drawn (the volume slider's scale). */
fun levelOf(volumeDb: Float): Float = VolumeSliderView.volumeToLevel(volumeDb)

/** The slider value (-90..12) of a volume in dB: the inverse of VolumeSliderView.toDecibels. */
fun fromDecibels(volumeDb: Float): Float = conversion.decibelsToSliderValue(volumeDb)
