/*
 * Builds a vertical volume control for all tracks from a mute checkbox and a VolumeControlView,
 * both read and written together as one AllTracksVolumeState. Slider drags report through
 * onStateChangingListener, while committed slider changes and mute clicks report through
 * onStateChangedListener. Each report rebuilds the state from the current controls, so listeners
 * always see what the widgets show. Setting the state pushes the mute flag to both controls and
 * the dB value to the slider.
 */
package com.pelnodor.luma.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import com.pelnodor.luma.widget.VolumeControlView
import app.volume.Orientation

class AllTrackVolumeView(
    context: Context,
    attributeSet: AttributeSet?,
) : LinearLayout(context, attributeSet, 0) {

    private val muteButton: AppCompatCheckBox
    private val volumeControl: VolumeControlView
    var onStateChangingListener: ((AllTracksVolumeState) -> Unit)? = null
    var onStateChangedListener: ((AllTracksVolumeState) -> Unit)? = null

    init {
        // With attachToRoot true the layout becomes this view's children and inflate returns this
        // view, so the lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.track_volume_control_custom_view_vertical, this, true).run {
            muteButton = findViewById(R.id.btnMute)
            volumeControl = findViewById(R.id.volumeControl)

            volumeControl.orientation = Orientation.VERTICAL

            muteButton.tooltipText = context.getString(R.string.tooltip_mute)
            muteButton.tag = "72dp"
            muteButton.setOnClickListener {
                // The checkbox has already toggled before its click listener runs, so the reported
                // state carries the new mute value.
                onStateChangedListener?.invoke(allTracksVolumeState)
            }

            volumeControl.setOnVolumeChanged {
                // A committed volume change unmutes both the slider and the mute checkbox, so the
                // reported state matches what the controls show.
                volumeControl.isMuted = false
                muteButton.isChecked = false
                onStateChangedListener?.invoke(allTracksVolumeState)
            }

            volumeControl.setOnVolumeChanging {
                onStateChangingListener?.invoke(allTracksVolumeState)
            }
        }
    }

    /**
     * Has no backing field: every read builds a new state from the checkbox and the slider.
     */
    var allTracksVolumeState: AllTracksVolumeState
        get() {
            return AllTracksVolumeState(
                isMuted = muteButton.isChecked,
                volumeDb = volumeControl.getVolumeDb()
            )
        }
        set(value) {
            muteButton.isChecked = value.isMuted
            volumeControl.isMuted = value.isMuted
            volumeControl.setVolumeDb(value.volumeDb)
        }

    /**
     * The backing field keeps the last pair so reads return what was last forwarded to the slider.
     */
    var audioLevels: Pair<Float, Float> = Pair(0f, 0f)
        set(value) {
            volumeControl.audioLevels = value
            field = value
        }

    fun setProcessingActive(active: Boolean) {
        volumeControl.setProcessingActive(active)
    }

    /**
     * The grandparent is told to stop intercepting touches on down and allowed again on up; the
     * event itself is never consumed here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                parent?.parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP -> {
                parent?.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
