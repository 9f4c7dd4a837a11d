/*
 * Binds one audio filter's row in a settings list: a header with title, state icons and an expand
 * arrow, and below it a settings section that matches the filter's subtype. bindItem fills the
 * header, then calls animateExpansion, which compares the current expansion state with the state
 * recorded on the item at the previous bind and either snaps or animates between them. It then
 * switches on the AudioFilter subtype, swaps the matching lazily built section into the container,
 * and loads each control with the current value and the preset's value as its marker. Input is not
 * handled here; every control gets handler objects built from the adapter, the item and, for most,
 * a numeric code. Most float values are scaled by AF_VALUE_MULTIPLIER and rounded before they
 * reach a slider.
 */
package app.audio.effects

import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.isVisible
import app.audio.effects2.AudioFilterSettingsModel
import app.audio.settings.BandPassSettingsView
import app.audio.settings.ConfigurationSettingsView
import app.audio.settings.DelaySettingsView
import app.audio.settings.DistortionSettingsView
import app.audio.settings.DynamicProcessorSettingsView
import app.audio.settings.GraphicEqSettingsView
import app.audio.settings.HighPassSettingsView
import app.audio.settings.HighShelfSettingsView
import app.audio.settings.LimiterSettingsView
import app.audio.settings.LowPassSettingsView
import app.audio.settings.LowShelfEqView
import app.audio.settings.NBandEqView
import app.audio.settings.ParametricEqView
import app.audio.settings.PanView
import app.audio.settings.PitchView
import app.audio.settings.VolumeView
import app.continuation.StorylineEventHandler
import app.ui.binding.AudioFilterItemBinding
import audio.thumb.AudioFilterTypeTitles
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.model.DuckingType
import com.pelnodor.luma.domain.entity.filters.audio.types.ChannelsType
import kotlin.math.roundToInt
import ui.click.BaseViewHolder

/**
 * View holder for one AudioFilterSettingsModel row. adapterListener has two roles: the
 * Configuration branch reads its selection state, and every handler object receives it. binding
 * supplies all the header views and the container that bindItem writes on each bind. The settings
 * sections are fields of the holder, so a holder that binds several filter kinds over time keeps
 * every section it has already built.
 */
class AudioFilterViewHolder(
    private val adapterListener: AudioSettingsAdapter,
    private val binding: AudioFilterItemBinding
) : BaseViewHolder<AudioFilterSettingsModel>(binding.root) {

    /**
     * Returns the binding's root on every access. Its context is used to build each section, and
     * its resources resolve strings and type titles.
     */
    val containerView: View
        get() = binding.root

    /**
     * Built only the first time one of the Configuration, Distortion or DynamicsProcessor branches
     * runs. Each of those branches calls getTypeTitle with the holder's resources to turn a
     * channels type or preset type into the text of a label.
     */
    private val formatter by lazy {
        AudioFilterTypeTitles()
    }

    /**
     * Each section view below is constructed with the holder's context only when its filter kind
     * first binds to this holder, then kept and reattached on later binds. A holder that only ever
     * shows Volume never constructs the other fifteen sections.
     */
    private val audioTrackSection by lazy {
        ConfigurationSettingsView(containerView.context)
    }
    private val volumeSection by lazy {
        VolumeView(containerView.context)
    }
    private val panSection by lazy {
        PanView(containerView.context)
    }
    private val bandPassSection by lazy {
        BandPassSettingsView(containerView.context)
    }
    private val delaySection by lazy {
        DelaySettingsView(containerView.context)
    }
    private val distortionSection by lazy {
        DistortionSettingsView(containerView.context)
    }
    private val dynamicsSection by lazy {
        DynamicProcessorSettingsView(containerView.context)
    }
    private val highPassSection by lazy {
        HighPassSettingsView(containerView.context)
    }
    private val highShelfSection by lazy {
        HighShelfSettingsView(containerView.context)
    }
    private val lowPassSection by lazy {
        LowPassSettingsView(containerView.context)
    }
    private val lowShelfSection by lazy {
        LowShelfEqView(containerView.context)
    }
    /**
     * nBandEqSection has a single global-gain slider and also takes a whole band list through
     * items, with start, stop and band-change callbacks in place of per-band sliders.
     */
    private val nBandEqSection by lazy {
        NBandEqView(containerView.context)
    }
    private val pitchSection by lazy {
        PitchView(containerView.context)
    }
    private val parametricEqSection by lazy {
        ParametricEqView(containerView.context)
    }
    private val limiterSection by lazy {
        LimiterSettingsView(containerView.context)
    }
    /**
     * graphicEqSection has no sliders set here. It receives the whole band list and three
     * callbacks, so its band values are never scaled or given preset markers in this class.
     */
    private val graphicEqSection by lazy {
        GraphicEqSettingsView(containerView.context)
    }

    /**
     * Copies one flag to the selected state of six header views: delete, enabled, disabled, title,
     * arrow and the modified marker. bindItem passes isFilterExpanded, so these views report
     * selected exactly while the row is open. ivReset is not in this group and keeps whatever
     * selected state it already had.
     */
    fun setActionIconsSelected(selected: Boolean) {
        binding.ivDelete.isSelected = selected
        binding.ivEnabled.isSelected = selected
        binding.ivDisabled.isSelected = selected
        binding.titleText.isSelected = selected
        binding.arrow.isSelected = selected
        binding.tvIsModified.isSelected = selected
    }

    /**
     * Chooses between snapping and animating by comparing isFilterExpanded, the state to draw now,
     * with isExpandedBeforeUpdate, the state this item was last drawn in. When the two are equal,
     * the arrow and the expansion are set directly. When they differ, a 300 ms arrow rotation runs
     * and the expansion is called with its second flag true. The method must run on every bind,
     * because it both draws the state and records it for the next bind.
     */
    fun animateExpansion(item: AudioFilterSettingsModel) {
        if (item.audioFilter.isFilterExpanded) {
            // Expanded now and at the last bind, so nothing changed: the arrow is placed at 180
            // degrees and the expansion is opened with the second flag false, like the other
            // no-change branch.
            if (item.isExpandedBeforeUpdate) {
                binding.arrow.rotation = 180f
                binding.expansion.setExpanded(true, false)
            } else {
                // Just expanded. The section is first forced to the closed state with the flag
                // false, so the following call with the flag true always starts from closed, even
                // if this view was left open by an earlier bind of another item.
                binding.expansion.setExpanded(false, false)
                binding.expansion.setExpanded(true, true)

                // Rotates the arrow from 0 to 180 degrees over 300 ms, alongside the expansion.
                // ObjectAnimator finds the View rotation property by its name, "rotation".
                ObjectAnimator.ofFloat(binding.arrow, "rotation", 0f, 180f).apply {
                    duration = 300
                    start()
                }
            }
        } else {
            // Just collapsed. This mirrors the expand case: the arrow turns from 180 back to 0,
            // and the section is put in the open state before the call that closes it with the
            // flag true.
            if (item.isExpandedBeforeUpdate) {
                ObjectAnimator.ofFloat(binding.arrow, "rotation", 180f, 0f).apply {
                    duration = 300
                    start()
                }
                binding.expansion.setExpanded(true, false)
                binding.expansion.setExpanded(false, true)
            } else {
                // Collapsed now and at the last bind: the arrow is placed at 0 and the section
                // closed with the flag false. Binding a closed row again therefore shows no
                // motion.
                binding.arrow.rotation = 0f
                binding.expansion.setExpanded(false, false)
            }
        }
        // Records the state that was just drawn. Because of this write, a later bind of the same
        // item without an expansion change takes a no-change branch and does not replay the
        // animation. The flag lives on the model object, so it carries over only while the same
        // item instance is passed to later binds.
        item.isExpandedBeforeUpdate = item.audioFilter.isFilterExpanded
    }

    /**
     * Runs on each bind in a fixed order: header views and their listeners, then animateExpansion
     * and the selected state, then the subtype branch that fills the container, and last the
     * queued touch listener. Every listener and callback is built anew from the current item, so
     * no control keeps a handler that was built for an item bound earlier.
     */
    override fun bindItem(item: AudioFilterSettingsModel) {
        with(binding) {
            // The numeric arguments select which action the shared handler classes perform.
            itemRow.setOnClickListener(FilterItemClickListener(adapterListener, item, 0))
            titleText.setText(item.title)
            // The key-points icon is the first argument, so it goes on the start side of the
            // title. The else branch passes 0 for all four sides, which removes an icon left on
            // this view by an earlier bind.
            if (item.hasKeyPoints) {
                titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_key_points, 0, 0, 0)
            } else {
                titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            // The enabled and disabled icons exclude each other. With isEnableIconVisible true,
            // exactly one shows, chosen by isEnabled: visible true with enabled false shows only
            // ivDisabled. With isEnableIconVisible false, both are hidden whatever isEnabled
            // holds.
            ivEnabled.isVisible = item.isEnableIconVisible && item.isEnabled
            ivDisabled.isVisible = item.isEnableIconVisible && !item.isEnabled
            // Delete and reset each need their own flag and an expanded row, so a collapsed row
            // never shows either one. Their click listeners are assigned whether or not the icon
            // is visible.
            ivDelete.isVisible = item.isRemovable && item.audioFilter.isFilterExpanded
            ivDelete.setOnClickListener(FilterItemClickListener(adapterListener, item, 1))
            ivReset.isVisible = item.isResetIconVisible && item.audioFilter.isFilterExpanded
            ivReset.setOnClickListener(FilterItemClickListener(adapterListener, item, 2))
            // animateExpansion reads isExpandedBeforeUpdate before overwriting it, so it runs once
            // per bind. A second call in the same bind would always see equal states and take a
            // no-change branch.
            animateExpansion(item)
            setActionIconsSelected(item.audioFilter.isFilterExpanded)
            header.setOnClickListener(FilterItemClickListener(adapterListener, item, 3))

            // Every branch except UserFilter follows the same steps: empty the container, attach
            // this kind's section, show or hide the modified marker, cast the preset to the same
            // subtype, and then give each control its value, marker and handlers. removeAllViews
            // must come first, because the lazy section may still be a child of this container
            // from the previous bind, and ViewGroup.addView throws IllegalStateException for a
            // view that already has a parent.
            when (val audioFilter = item.audioFilter) {
                is AudioFilter.Configuration -> {
                    container.removeAllViews()
                    container.addView(audioTrackSection)

                    // tvIsModified is one header view shared by all filter kinds, so each branch
                    // that shows a section sets it from its own filter's isModified flag.
                    tvIsModified.isVisible = audioFilter.isModified

                    // Passes the adapter's selectedIndex and selectedCount to the section's
                    // updateMenuVisibility. Both values are read once, at bind time, and reach the
                    // section again only on the next bind.
                    audioTrackSection.updateMenuVisibility(adapterListener.selectedIndex, adapterListener.selectedCount)

                    // The track id fills the format argument of the audio_filter__audio_track_id
                    // string, and a null id is shown as track 1.
                    audioTrackSection.tvSelectedAudioTrack.text =
                        containerView.resources.getString(
                            R.string.audio_filter__audio_track_id,
                            audioFilter.audioTrackId ?: 1
                        )
                    // Tapping the track label sends code 1, and tapping the channel label below
                    // sends code 2, through LocationClickListener. Unlike the other handlers here,
                    // that class is given the adapter and a code but no item.
                    audioTrackSection.tvSelectedAudioTrack.setOnClickListener(
                        LocationClickListener(
                            adapterListener,
                            1
                        )
                    )

                    // A null channelsType is shown with the title for ChannelsType.Stereo, so the
                    // label is never empty.
                    audioTrackSection.tvSelectedChannel.text =
                        formatter.getTypeTitle(containerView.resources, audioFilter.channelsType ?: ChannelsType.Stereo)
                    audioTrackSection.tvSelectedChannel.setOnClickListener(
                        LocationClickListener(
                            adapterListener,
                            2
                        )
                    )

                    // Checks the button in duckingGroup whose view id matches the stored ducking
                    // type. Each of the three DuckingType values handled here has its own button.
                    when (audioFilter.duckingType) {
                        DuckingType.None -> audioTrackSection.duckingGroup.check(audioTrackSection.btnDuckingNone.id)
                        DuckingType.Auto -> audioTrackSection.duckingGroup.check(audioTrackSection.btnDuckingAuto.id)
                        DuckingType.Master -> audioTrackSection.duckingGroup.check(audioTrackSection.btnDuckingMaster.id)
                    }

                    // The three ducking buttons get codes 4, 5 and 6, in the order None, Auto,
                    // Master. Here the item is passed before the adapter, the reverse of the
                    // header listeners above.
                    audioTrackSection.btnDuckingNone.setOnClickListener(
                        FilterItemClickListener(
                            item,
                            adapterListener,
                            4
                        )
                    )
                    audioTrackSection.btnDuckingAuto.setOnClickListener(
                        FilterItemClickListener(
                            item,
                            adapterListener,
                            5
                        )
                    )
                    audioTrackSection.btnDuckingMaster.setOnClickListener(
                        FilterItemClickListener(
                            item,
                            adapterListener,
                            6
                        )
                    )
                }

                is AudioFilter.Volume -> {
                    container.removeAllViews()
                    container.addView(volumeSection)

                    tvIsModified.isVisible = audioFilter.isModified

                    // The preset must have the same subtype as the current filter, or the cast
                    // throws ClassCastException; every branch with a preset depends on this.
                    // Volume and its marker go to the volume view unscaled, with no
                    // AF_VALUE_MULTIPLIER step.
                    val preset = item.presetFilter as AudioFilter.Volume
                    volumeSection.volumeView.volume = audioFilter.volume
                    volumeSection.volumeView.markerValue = preset.volume
                    // The volume view has three callbacks: MenuActionHandler with code 3 when a
                    // drag starts, FloatValueHandler with code 7 when it stops, and VolumeSetter
                    // for each change while dragging.
                    volumeSection.volumeView.onStartTrackingTouch =
                        MenuActionHandler(
                            adapterListener,
                            item,
                            3
                        )
                    volumeSection.volumeView.onStopTrackingTouch =
                        FloatValueHandler(adapterListener, item, 7)
                    volumeSection.volumeView.onVolumeChanged =
                        VolumeSetter(item, adapterListener)
                }

                is AudioFilter.Pan -> {
                    container.removeAllViews()
                    container.addView(panSection)

                    tvIsModified.isVisible = audioFilter.isModified

                    // Only the right level is given to the pan view, both as the value and as the
                    // marker. No left level is set here.
                    val preset = item.presetFilter as AudioFilter.Pan
                    panSection.panView.rightLevel = audioFilter.rightLevel
                    panSection.panView.markerRightLevelValue = preset.rightLevel
                    // Pan's start handler is MenuActionHandler with code 15, the same class that
                    // Volume uses with code 3.
                    panSection.panView.onStartTrackingTouch =
                        MenuActionHandler(
                            adapterListener,
                            item,
                            15
                        )
                    // The stop-tracking handler comes from another package. Its constructor takes
                    // the code 2 first, before the adapter and item, and it is cast to (Boolean,
                    // Int) -> Unit for this slot.
                    panSection.panView.onStopTrackingTouch =
                        StorylineEventHandler(2, adapterListener, item) as (Boolean, Int) -> Unit
                    panSection.panView.onPanChanged =
                        PanUpdate(item, adapterListener)
                }

                is AudioFilter.BandPass -> {
                    container.removeAllViews()
                    container.addView(bandPassSection)

                    tvIsModified.isVisible = audioFilter.isModified

                    val preset = item.presetFilter as AudioFilter.BandPass
                    with(bandPassSection) {
                        // Float values become slider positions here. A centerFreq of 12.34 gives
                        // 1234, so the slider moves in steps of a hundredth. roundToInt rounds
                        // ties toward positive infinity: 0.125 gives 12.5 and then 13. The preset
                        // marker goes through the same conversion, so value and marker share one
                        // scale. A NaN value would make roundToInt throw IllegalArgumentException.
                        centerFreq.value = (AF_VALUE_MULTIPLIER * audioFilter.centerFreq).roundToInt()
                        centerFreq.markerValue = (AF_VALUE_MULTIPLIER * preset.centerFreq).roundToInt()
                        // The band-pass sliders start with MenuActionHandler codes 26 and 27 and
                        // stop with FloatValueHandler codes 22 and 23. Changes go through one
                        // handler per slider.
                        centerFreq.onStartTrackingTouch =
                            MenuActionHandler(
                                adapterListener,
                                item,
                                26
                            )
                        centerFreq.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 22)
                        centerFreq.onProgressChanged =
                            BandPassFrequencyUpdate(item, adapterListener)

                        // bandWidth is scaled the same way as the center frequency: a bandwidth of
                        // 2.5 puts the slider at 250.
                        bandwidth.value = (AF_VALUE_MULTIPLIER * audioFilter.bandWidth).roundToInt()
                        bandwidth.markerValue = (AF_VALUE_MULTIPLIER * preset.bandWidth).roundToInt()
                        bandwidth.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 27)
                        bandwidth.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 23)
                        bandwidth.onProgressChanged =
                            BandPassQUpdate(item, adapterListener)
                    }
                }

                is AudioFilter.Delay -> {
                    container.removeAllViews()
                    container.addView(delaySection)

                    tvIsModified.isVisible = audioFilter.isModified

                    val preset = item.presetFilter as AudioFilter.Delay
                    with(delaySection) {
                        // dryWet is scaled like the other floats: a mix of 0.5 puts the slider at
                        // 50, and the preset's mix becomes the marker on the same scale.
                        delayDryWetMix.value = (AF_VALUE_MULTIPLIER * audioFilter.dryWet).roundToInt()
                        delayDryWetMix.markerValue = (AF_VALUE_MULTIPLIER * preset.dryWet).roundToInt()
                        delayDryWetMix.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 28)
                        delayDryWetMix.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 24)
                        delayDryWetMix.onProgressChanged =
                            DelayDryWetListener(item, adapterListener)

                        // delayTimeSec is kept in hundredths on the slider. A delay of 0.25 gives
                        // 25, and any value that scales to below 0.5 rounds to position 0.
                        delayTime.value = (AF_VALUE_MULTIPLIER * audioFilter.delayTimeSec).roundToInt()
                        delayTime.markerValue = (AF_VALUE_MULTIPLIER * preset.delayTimeSec).roundToInt()
                        delayTime.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 29)
                        delayTime.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 25)
                        delayTime.onProgressChanged =
                            DelayTimeUpdate(item, adapterListener)

                        // feedBack and its preset are assigned as stored, without the scaling that
                        // the other three delay sliders use.
                        delayFeedback.value = audioFilter.feedBack
                        delayFeedback.markerValue = preset.feedBack
                        // From here, start handlers are ToolActionHandler objects instead of
                        // MenuActionHandler. Their codes run from 0 through the Distortion sliders
                        // up to 23 in the DynamicsProcessor branch.
                        delayFeedback.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 0)
                        delayFeedback.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 26)
                        delayFeedback.onProgressChanged =
                            DelayFeedbackSetter(item, adapterListener)

                        // Scaling applies to large values too: a stored cutoff of 8000 puts the
                        // slider at 800000, and the preset marker is multiplied the same way.
                        delayLowpassCutoffFreq.value = (AF_VALUE_MULTIPLIER * audioFilter.lowpassCutoffFreq).roundToInt()
                        delayLowpassCutoffFreq.markerValue = (AF_VALUE_MULTIPLIER * preset.lowpassCutoffFreq).roundToInt()
                        delayLowpassCutoffFreq.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 1)
                        delayLowpassCutoffFreq.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 27)
                        delayLowpassCutoffFreq.onProgressChanged =
                            DelayFeedbackUpdate(item, adapterListener)
                    }
                }

                is AudioFilter.Distortion -> {
                    container.removeAllViews()
                    container.addView(distortionSection)

                    tvIsModified.isVisible = audioFilter.isModified

                    with(distortionSection) {
                        // The distortion preset type is shown as text from the formatter. Tapping
                        // it sends LocationClickListener code 3, while the dynamics preset label
                        // further down uses code 0.
                        tvPresetDistortion.text = formatter.getTypeTitle(containerView.resources, audioFilter.type)
                        tvPresetDistortion.setOnClickListener(
                            LocationClickListener(
                                adapterListener,
                                3
                            )
                        )

                        val preset = item.presetFilter as AudioFilter.Distortion
                        // Distortion mixes two conventions. delay, decay, both ring-mod
                        // frequencies, the linear, squared and cubic terms and softClipGain are
                        // scaled by 100. delayMix, ringModBalance, ringModMix, decimation,
                        // rounding, decimationMix, polynomialMix and wetDryMix go to the slider as
                        // stored.
                        distortionDelay.value = (AF_VALUE_MULTIPLIER * audioFilter.delay).roundToInt()
                        distortionDelay.markerValue = (AF_VALUE_MULTIPLIER * preset.delay).roundToInt()
                        distortionDelay.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 2)
                        // The first two distortion sliders stop with FloatValueHandler codes 28
                        // and 29, which continue the 24 to 27 used by the delay sliders.
                        distortionDelay.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 28)
                        distortionDelay.onProgressChanged =
                            DistortionDriveSetter(item, adapterListener)

                        // decay is scaled like delay: a decay of 1.5 puts the slider at 150, with
                        // the preset marker on the same scale.
                        distortionDecay.value = (AF_VALUE_MULTIPLIER * audioFilter.decay).roundToInt()
                        distortionDecay.markerValue = (AF_VALUE_MULTIPLIER * preset.decay).roundToInt()
                        distortionDecay.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 3)
                        distortionDecay.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 29)
                        distortionDecay.onProgressChanged =
                            DistortionMixSetter(item, adapterListener)

                        // delayMix is assigned without scaling, so whatever is stored becomes the
                        // slider position directly.
                        distortionDelayMix.value = audioFilter.delayMix
                        distortionDelayMix.markerValue = preset.delayMix
                        distortionDelayMix.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 4)
                        // From delayMix on, stop handlers are FilterValueAction objects with codes
                        // 0 to 13, one per slider in the order they appear. Every slider in this
                        // branch also gets its own change-handler class.
                        distortionDelayMix.onStopTrackingTouch =
                            FilterValueAction(adapterListener, item, 0)
                        distortionDelayMix.onProgressChanged =
                            DistortionRateSetter(item, adapterListener)

                        // Both ring-mod frequencies are multiplied by 100 before rounding, so a
                        // frequency of 440 is shown at position 44000.
                        distortionRingModFreq1.value = (AF_VALUE_MULTIPLIER * audioFilter.ringModFreq1).roundToInt()
                        distortionRingModFreq1.markerValue = (AF_VALUE_MULTIPLIER * preset.ringModFreq1).roundToInt()
                        distortionRingModFreq1.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 5)
                        distortionRingModFreq1.onStopTrackingTouch =
                            FilterValueAction(adapterListener, item, 1)
                        distortionRingModFreq1.onProgressChanged =
                            DistortionOutputSetter(item, adapterListener)

                        distortionRingModFreq2.value = (AF_VALUE_MULTIPLIER * audioFilter.ringModFreq2).roundToInt()
                        distortionRingModFreq2.markerValue = (AF_VALUE_MULTIPLIER * preset.ringModFreq2).roundToInt()
                        distortionRingModFreq2.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 6)
                        distortionRingModFreq2.onStopTrackingTouch =
                            FilterValueAction(adapterListener, item, 2)
                        distortionRingModFreq2.onProgressChanged =
                            DistortionShapeSetter(item, adapterListener)

                        // ringModBalance, ringModMix, decimation, rounding and decimationMix all
                        // follow the unscaled pattern: the stored value and the preset value are
                        // assigned unchanged.
                        distortionRingModBalance.value = audioFilter.ringModBalance
                        distortionRingModBalance.markerValue = preset.ringModBalance
                        distortionRingModBalance.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 7)
                        distortionRingModBalance.onStopTrackingTouch =
                            FilterValueAction(adapterListener, item, 3)
                        distortionRingModBalance.onProgressChanged =
                            DistortionSampleRateSetter(item, adapterListener)

                        distortionRingModMix.value = audioFilter.ringModMix
                        distortionRingModMix.markerValue = preset.ringModMix
                        distortionRingModMix.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 8)
                        distortionRingModMix.onStopTrackingTouch =
                            FilterValueAction(adapterListener, item, 4)
                        distortionRingModMix.onProgressChanged =
                            DistortionBitDepthSetter(item, adapterListener)

                        distortionDecimation.value = audioFilter.decimation
                        distortionDecimation.markerValue = preset.decimation
                        distortionDecimation.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 9)
                        distortionDecimation.onStopTrackingTouch =
                            FilterValueAction(adapterListener, item, 5)
                        distortionDecimation.onProgressChanged =
                            DistortionHarmonicsSetter(item, adapterListener)

                        distortionRounding.value = audioFilter.rounding
                        distortionRounding.markerValue = preset.rounding
                        distortionRounding.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 10)
                        distortionRounding.onStopTrackingTouch =
                            FilterValueAction(adapterListener, item, 6)
                        distortionRounding.onProgressChanged =
                            DistortionOrderSetter(item, adapterListener)

                        distortionDecimationMix.value = audioFilter.decimationMix
                        distortionDecimationMix.markerValue = preset.decimationMix
                        distortionDecimationMix.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 11)
                        distortionDecimationMix.onStopTrackingTouch =
                            FilterValueAction(adapterListener, item, 7)
                        distortionDecimationMix.onProgressChanged =
                            DistortionFilterSetter(item, adapterListener)

                        // The polynomial terms can be negative. A linear term of -0.125 gives
                        // -12.5, which roundToInt rounds toward positive infinity to -12, not -13.
                        distortionLinearTerm.value = (AF_VALUE_MULTIPLIER * audioFilter.linearTerm).roundToInt()
                        distortionLinearTerm.markerValue = (AF_VALUE_MULTIPLIER * preset.linearTerm).roundToInt()
                        distortionLinearTerm.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 12)
                        distortionLinearTerm.onStopTrackingTouch =
                            FilterValueAction(adapterListener, item, 8)
                        distortionLinearTerm.onProgressChanged =
                            DistortionCurveSetter(item, adapterListener)

                        distortionSquaredTerm.value = (AF_VALUE_MULTIPLIER * audioFilter.squaredTerm).roundToInt()
                        distortionSquaredTerm.markerValue = (AF_VALUE_MULTIPLIER * preset.squaredTerm).roundToInt()
                        distortionSquaredTerm.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 13)
                        distortionSquaredTerm.onStopTrackingTouch =
                            FilterValueAction(adapterListener, item, 9)
                        distortionSquaredTerm.onProgressChanged =
                            DistortionUpdate1(item, adapterListener)

                        distortionCubicTerm.value = (AF_VALUE_MULTIPLIER * audioFilter.cubicTerm).roundToInt()
                        distortionCubicTerm.markerValue = (AF_VALUE_MULTIPLIER * preset.cubicTerm).roundToInt()
                        distortionCubicTerm.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 14)
                        distortionCubicTerm.onStopTrackingTouch =
                            FilterValueAction(adapterListener, item, 10)
                        distortionCubicTerm.onProgressChanged =
                            DistortionUpdate2(item, adapterListener)

                        // polynomialMix and wetDryMix below go to the slider unscaled, like the
                        // other mix values in this branch.
                        distortionPolynomialMix.value = audioFilter.polynomialMix
                        distortionPolynomialMix.markerValue = preset.polynomialMix
                        distortionPolynomialMix.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 15)
                        distortionPolynomialMix.onStopTrackingTouch =
                            FilterValueAction(adapterListener, item, 11)
                        distortionPolynomialMix.onProgressChanged =
                            DistortionDriveUpdate(item, adapterListener)

                        // softClipGain is scaled: a gain of -6.125 gives -612.5 and then -612
                        // after rounding, with the preset marker converted the same way.
                        distortionSoftClipGain.value = (AF_VALUE_MULTIPLIER * audioFilter.softClipGain).roundToInt()
                        distortionSoftClipGain.markerValue = (AF_VALUE_MULTIPLIER * preset.softClipGain).roundToInt()
                        distortionSoftClipGain.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 16)
                        distortionSoftClipGain.onStopTrackingTouch =
                            FilterValueAction(adapterListener, item, 12)
                        distortionSoftClipGain.onProgressChanged =
                            DistortionOutputUpdate(item, adapterListener)

                        distortionWetDryMix.value = audioFilter.wetDryMix
                        distortionWetDryMix.markerValue = preset.wetDryMix
                        distortionWetDryMix.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 17)
                        distortionWetDryMix.onStopTrackingTouch =
                            FilterValueAction(adapterListener, item, 13)
                        distortionWetDryMix.onProgressChanged =
                            DistortionMixUpdate(item, adapterListener)
                    }
                }

                is AudioFilter.DynamicsProcessor -> {
                    container.removeAllViews()
                    container.addView(dynamicsSection)

                    tvIsModified.isVisible = audioFilter.isModified

                    with(dynamicsSection) {
                        // Tapping the dynamics preset label sends LocationClickListener code 0
                        // through the same kind of listener the Distortion and Configuration
                        // labels use.
                        tvPresetDynamicProcessor.text = formatter.getTypeTitle(containerView.resources, audioFilter.type)
                        tvPresetDynamicProcessor.setOnClickListener(
                            LocationClickListener(
                                adapterListener,
                                0
                            )
                        )

                        val preset = item.presetFilter as AudioFilter.DynamicsProcessor
                        // All seven dynamics values are scaled by 100. A threshold of -20.5 puts
                        // the slider at -2050, and each marker uses the preset's matching field.
                        dynamicProcessorCompressionThreshold.value = (AF_VALUE_MULTIPLIER * audioFilter.compressionThreshold).roundToInt()
                        dynamicProcessorCompressionThreshold.markerValue = (AF_VALUE_MULTIPLIER * preset.compressionThreshold).roundToInt()
                        // Dynamics start handlers continue the ToolActionHandler codes at 18 to
                        // 23. Stop handlers continue FilterValueAction at 14 to 18 for the first
                        // five sliders.
                        dynamicProcessorCompressionThreshold.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 18)
                        dynamicProcessorCompressionThreshold.onStopTrackingTouch =
                            FilterValueAction(adapterListener, item, 14)
                        dynamicProcessorCompressionThreshold.onProgressChanged =
                            DynamicsThresholdUpdate(item, adapterListener)

                        dynamicProcessorHeadroom.value = (AF_VALUE_MULTIPLIER * audioFilter.headroom).roundToInt()
                        dynamicProcessorHeadroom.markerValue = (AF_VALUE_MULTIPLIER * preset.headroom).roundToInt()
                        dynamicProcessorHeadroom.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 19)
                        dynamicProcessorHeadroom.onStopTrackingTouch =
                            FilterValueAction(adapterListener, item, 15)
                        dynamicProcessorHeadroom.onProgressChanged =
                            DynamicsAttackUpdate(item, adapterListener)

                        dynamicProcessorExpansionRatio.value = (AF_VALUE_MULTIPLIER * audioFilter.expansionRatio).roundToInt()
                        dynamicProcessorExpansionRatio.markerValue = (AF_VALUE_MULTIPLIER * preset.expansionRatio).roundToInt()
                        dynamicProcessorExpansionRatio.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 20)
                        dynamicProcessorExpansionRatio.onStopTrackingTouch =
                            FilterValueAction(adapterListener, item, 16)
                        dynamicProcessorExpansionRatio.onProgressChanged =
                            DynamicsReleaseUpdate(item, adapterListener)

                        dynamicProcessorExpansionThreshold.value = (AF_VALUE_MULTIPLIER * audioFilter.expansionThreshold).roundToInt()
                        dynamicProcessorExpansionThreshold.markerValue = (AF_VALUE_MULTIPLIER * preset.expansionThreshold).roundToInt()
                        dynamicProcessorExpansionThreshold.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 21)
                        dynamicProcessorExpansionThreshold.onStopTrackingTouch =
                            FilterValueAction(adapterListener, item, 17)
                        dynamicProcessorExpansionThreshold.onProgressChanged =
                            DynamicsKneeUpdate(item, adapterListener)

                        dynamicProcessorAttackTime.value = (AF_VALUE_MULTIPLIER * audioFilter.attackTime).roundToInt()
                        dynamicProcessorAttackTime.markerValue = (AF_VALUE_MULTIPLIER * preset.attackTime).roundToInt()
                        dynamicProcessorAttackTime.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 22)
                        dynamicProcessorAttackTime.onStopTrackingTouch =
                            FilterValueAction(adapterListener, item, 18)
                        dynamicProcessorAttackTime.onProgressChanged =
                            DynamicsMakeupUpdate(item, adapterListener)

                        dynamicProcessorReleaseTime.value = (AF_VALUE_MULTIPLIER * audioFilter.releaseTime).roundToInt()
                        dynamicProcessorReleaseTime.markerValue = (AF_VALUE_MULTIPLIER * preset.releaseTime).roundToInt()
                        dynamicProcessorReleaseTime.onStartTrackingTouch =
                            ToolActionHandler(adapterListener, item, 23)
                        // releaseTime stops with FloatValueHandler code 0, and masterGain below
                        // uses FloatValueHandler code 1 to stop and MenuActionHandler code 0 to
                        // start.
                        dynamicProcessorReleaseTime.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 0)
                        dynamicProcessorReleaseTime.onProgressChanged =
                            DynamicsRatioUpdate(item, adapterListener)

                        dynamicProcessorMasterGain.value = (AF_VALUE_MULTIPLIER * audioFilter.masterGain).roundToInt()
                        dynamicProcessorMasterGain.markerValue = (AF_VALUE_MULTIPLIER * preset.masterGain).roundToInt()
                        dynamicProcessorMasterGain.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 0)
                        dynamicProcessorMasterGain.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 1)
                        dynamicProcessorMasterGain.onProgressChanged =
                            DynamicsGainUpdate(item, adapterListener)
                    }
                }

                is AudioFilter.GraphicEQ -> {
                    container.removeAllViews()
                    container.addView(graphicEqSection)

                    tvIsModified.isVisible = audioFilter.isModified

                    with(graphicEqSection) {
                        // The filter's whole band list is handed to the section as items. Edits
                        // come back as a whole list through onBandListChanged, between the start
                        // and stop callbacks with MenuActionHandler codes 24 and 25.
                        items = audioFilter.graphicEQList
                        onStartUserUpdating =
                            MenuActionHandler(adapterListener, item, 24)
                        onStopUserUpdating =
                            MenuActionHandler(adapterListener, item, 25)
                        onBandListChanged =
                            GraphicEqBandsUpdate(item, adapterListener)
                    }
                }

                is AudioFilter.HighPass -> {
                    container.removeAllViews()
                    container.addView(highPassSection)

                    tvIsModified.isVisible = audioFilter.isModified

                    val preset = item.presetFilter as AudioFilter.HighPass
                    with(highPassSection) {
                        // The high-pass cutoff and resonance are both scaled by 100, so a
                        // resonance of 0.7 puts the slider at 70. Their handlers use
                        // MenuActionHandler codes 1 and 2 and FloatValueHandler codes 2 and 3.
                        highPassCutoffFreq.value = (AF_VALUE_MULTIPLIER * audioFilter.cutoffFreq).roundToInt()
                        highPassCutoffFreq.markerValue = (AF_VALUE_MULTIPLIER * preset.cutoffFreq).roundToInt()
                        highPassCutoffFreq.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 1)
                        highPassCutoffFreq.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 2)
                        highPassCutoffFreq.onProgressChanged =
                            HighPassFrequencyUpdate(item, adapterListener)

                        highPassResonance.value = (AF_VALUE_MULTIPLIER * audioFilter.resonance).roundToInt()
                        highPassResonance.markerValue = (AF_VALUE_MULTIPLIER * preset.resonance).roundToInt()
                        highPassResonance.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 2)
                        highPassResonance.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 3)
                        highPassResonance.onProgressChanged =
                            HighPassQUpdate(item, adapterListener)
                    }
                }

                is AudioFilter.HighShelf -> {
                    container.removeAllViews()
                    container.addView(highShelfSection)

                    tvIsModified.isVisible = audioFilter.isModified

                    val preset = item.presetFilter as AudioFilter.HighShelf
                    with(highShelfSection) {
                        // The high-shelf cutoff and gain use MenuActionHandler codes 4 and 5, and
                        // FloatValueHandler codes 4 and 5 when a drag ends.
                        highShelfCutoffFreq.value = (AF_VALUE_MULTIPLIER * audioFilter.cutoffFreq).roundToInt()
                        highShelfCutoffFreq.markerValue = (AF_VALUE_MULTIPLIER * preset.cutoffFreq).roundToInt()
                        highShelfCutoffFreq.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 4)
                        highShelfCutoffFreq.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 4)
                        highShelfCutoffFreq.onProgressChanged =
                            HighShelfFrequencySetter(item, adapterListener)

                        // A gain of -6.125 gives -612.5 and then -612 after rounding, because ties
                        // go toward positive infinity. The preset gain is converted the same way.
                        highShelfGain.value = (AF_VALUE_MULTIPLIER * audioFilter.gain).roundToInt()
                        highShelfGain.markerValue = (AF_VALUE_MULTIPLIER * preset.gain).roundToInt()
                        highShelfGain.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 5)
                        highShelfGain.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 5)
                        highShelfGain.onProgressChanged =
                            HighShelfGainSetter(item, adapterListener)
                    }
                }

                is AudioFilter.LowPass -> {
                    container.removeAllViews()
                    container.addView(lowPassSection)

                    tvIsModified.isVisible = audioFilter.isModified

                    val preset = item.presetFilter as AudioFilter.LowPass
                    with(lowPassSection) {
                        // The low-pass cutoff and resonance follow the high-pass pattern with
                        // scaled values. Start codes are 6 and 7, and stop codes are 6 and 8.
                        lowPassCutoffFreq.value = (AF_VALUE_MULTIPLIER * audioFilter.cutoffFreq).roundToInt()
                        lowPassCutoffFreq.markerValue = (AF_VALUE_MULTIPLIER * preset.cutoffFreq).roundToInt()
                        lowPassCutoffFreq.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 6)
                        lowPassCutoffFreq.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 6)
                        lowPassCutoffFreq.onProgressChanged =
                            LowPassCutoffSetter(item, adapterListener)

                        lowPassResonance.value = (AF_VALUE_MULTIPLIER * audioFilter.resonance).roundToInt()
                        lowPassResonance.markerValue = (AF_VALUE_MULTIPLIER * preset.resonance).roundToInt()
                        lowPassResonance.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 7)
                        lowPassResonance.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 8)
                        lowPassResonance.onProgressChanged =
                            LowPassResonanceSetter(item, adapterListener)
                    }
                }

                is AudioFilter.LowShelf -> {
                    container.removeAllViews()
                    container.addView(lowShelfSection)

                    tvIsModified.isVisible = audioFilter.isModified

                    val preset = item.presetFilter as AudioFilter.LowShelf
                    with(lowShelfSection) {
                        // The low-shelf cutoff and gain are scaled by 100. Their start codes are 8
                        // and 9, and their stop codes are 9 and 10.
                        lowShelfCutoffFreq.value = (AF_VALUE_MULTIPLIER * audioFilter.cutoffFreq).roundToInt()
                        lowShelfCutoffFreq.markerValue = (AF_VALUE_MULTIPLIER * preset.cutoffFreq).roundToInt()
                        lowShelfCutoffFreq.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 8)
                        lowShelfCutoffFreq.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 9)
                        lowShelfCutoffFreq.onProgressChanged =
                            LowShelfFrequencySetter(item, adapterListener)

                        lowShelfGain.value = (AF_VALUE_MULTIPLIER * audioFilter.gain).roundToInt()
                        lowShelfGain.markerValue = (AF_VALUE_MULTIPLIER * preset.gain).roundToInt()
                        lowShelfGain.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 9)
                        lowShelfGain.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 10)
                        lowShelfGain.onProgressChanged =
                            LowShelfGainSetter(item, adapterListener)
                    }
                }

                is AudioFilter.NBandEQ -> {
                    container.removeAllViews()
                    container.addView(nBandEqSection)

                    tvIsModified.isVisible = audioFilter.isModified

                    val preset = item.presetFilter as AudioFilter.NBandEQ
                    with(nBandEqSection) {
                        // globalGain is the one scaled slider in the N-band section. A gain of
                        // 3.25 puts it at 325, and the preset's global gain becomes the marker.
                        nBandEQGlobalGain.value = (AF_VALUE_MULTIPLIER * audioFilter.globalGain).roundToInt()
                        nBandEQGlobalGain.markerValue = (AF_VALUE_MULTIPLIER * preset.globalGain).roundToInt()
                        nBandEQGlobalGain.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 10)
                        nBandEQGlobalGain.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 11)
                        nBandEQGlobalGain.onProgressChanged =
                            NBandEQGainSetter(item, adapterListener)

                        // As in the graphic EQ section, the band list is passed whole, with no
                        // scaling and no markers. Edits return through onBandListChanged, between
                        // MenuActionHandler codes 11 and 12.
                        items = audioFilter.bandEQList
                        onStartUserUpdating =
                            MenuActionHandler(adapterListener, item, 11)
                        onStopUserUpdating =
                            MenuActionHandler(adapterListener, item, 12)
                        onBandListChanged =
                            NBandEQBandsSetter(item, adapterListener)
                    }
                }

                is AudioFilter.Pitch -> {
                    container.removeAllViews()
                    container.addView(pitchSection)

                    tvIsModified.isVisible = audioFilter.isModified

                    val preset = item.presetFilter as AudioFilter.Pitch
                    with(pitchSection) {
                        // pitchScale is scaled: a scale of 1.5 puts the slider at 150. Its stop
                        // handler uses FloatValueHandler code 12.
                        pitchScale.value = (AF_VALUE_MULTIPLIER * audioFilter.pitchScale).roundToInt()
                        pitchScale.markerValue = (AF_VALUE_MULTIPLIER * preset.pitchScale).roundToInt()
                        pitchScale.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 13)
                        pitchScale.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 12)
                        pitchScale.onProgressChanged =
                            PitchSemitonesSetter(item, adapterListener)

                        // overlap is scaled the same way. A value that is already whole, such as
                        // 8, becomes 800.
                        pitchOverlap.value = (AF_VALUE_MULTIPLIER * audioFilter.overlap).roundToInt()
                        pitchOverlap.markerValue = (AF_VALUE_MULTIPLIER * preset.overlap).roundToInt()
                        pitchOverlap.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 14)
                        pitchOverlap.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 13)
                        pitchOverlap.onProgressChanged =
                            PitchCentsSetter(item, adapterListener)

                        // Peak locking is a Boolean shown on a slider as 1 for true and 0 for
                        // false. The preset marker uses the same mapping, so the two can be
                        // compared on one scale.
                        pitchPeakLocking.value = if (audioFilter.isPeakLocking) 1 else 0
                        pitchPeakLocking.markerValue = if (preset.isPeakLocking) 1 else 0
                        pitchPeakLocking.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 16)
                        pitchPeakLocking.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 14)
                        pitchPeakLocking.onProgressChanged =
                            PitchEnabledSetter(item, adapterListener)
                    }
                }

                is AudioFilter.ParametricEQ -> {
                    container.removeAllViews()
                    container.addView(parametricEqSection)

                    tvIsModified.isVisible = audioFilter.isModified

                    val preset = item.presetFilter as AudioFilter.ParametricEQ
                    with(parametricEqSection) {
                        // The parametric EQ center frequency, Q and gain are all scaled by 100.
                        // Their start codes are 17 to 19 and their stop codes are 15 to 17.
                        parametricEQCenterFreq.value = (AF_VALUE_MULTIPLIER * audioFilter.centerFreq).roundToInt()
                        parametricEQCenterFreq.markerValue = (AF_VALUE_MULTIPLIER * preset.centerFreq).roundToInt()
                        parametricEQCenterFreq.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 17)
                        parametricEQCenterFreq.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 15)
                        parametricEQCenterFreq.onProgressChanged =
                            ParametricEQSetter(item, adapterListener)

                        // A Q of 0.707 gives 70.7, which rounds to 71, so Q values that differ by
                        // less than half a hundredth can end up at the same slider position.
                        parametricEQQ.value = (AF_VALUE_MULTIPLIER * audioFilter.q).roundToInt()
                        parametricEQQ.markerValue = (AF_VALUE_MULTIPLIER * preset.q).roundToInt()
                        parametricEQQ.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 18)
                        parametricEQQ.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 16)
                        parametricEQQ.onProgressChanged =
                            ParametricEqQListener(item, adapterListener)

                        parametricEQGain.value = (AF_VALUE_MULTIPLIER * audioFilter.gain).roundToInt()
                        parametricEQGain.markerValue = (AF_VALUE_MULTIPLIER * preset.gain).roundToInt()
                        parametricEQGain.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 19)
                        parametricEQGain.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 17)
                        parametricEQGain.onProgressChanged =
                            ParametricEqUpdate2(item, adapterListener)
                    }
                }

                // A user preset has no settings section of its own.
                is AudioFilter.UserFilter -> container.removeAllViews()

                is AudioFilter.Limiter -> {
                    container.removeAllViews()
                    container.addView(limiterSection)

                    tvIsModified.isVisible = audioFilter.isModified

                    val preset = item.presetFilter as AudioFilter.Limiter
                    with(limiterSection) {
                        // Limiter times are scaled like the other floats, so short times lose
                        // detail: an attack of 0.002 gives 0.2, which rounds to position 0, while
                        // 0.006 gives 0.6 and rounds to 1.
                        limiterAttackTime.value = (AF_VALUE_MULTIPLIER * audioFilter.attackTime).roundToInt()
                        limiterAttackTime.markerValue = (AF_VALUE_MULTIPLIER * preset.attackTime).roundToInt()
                        // The limiter sliders use MenuActionHandler codes 20 to 23 to start and
                        // FloatValueHandler codes 18 to 21 to stop, one of each per slider in
                        // order.
                        limiterAttackTime.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 20)
                        limiterAttackTime.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 18)
                        limiterAttackTime.onProgressChanged =
                            LimiterUpdate(item, adapterListener)

                        limiterReleaseTime.value = (AF_VALUE_MULTIPLIER * audioFilter.releaseTime).roundToInt()
                        limiterReleaseTime.markerValue = (AF_VALUE_MULTIPLIER * preset.releaseTime).roundToInt()
                        limiterReleaseTime.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 21)
                        limiterReleaseTime.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 19)
                        limiterReleaseTime.onProgressChanged =
                            LimiterLevelUpdate(item, adapterListener)

                        // preGain and limitingAmount are scaled the same way: a pre-gain of -1.5
                        // puts the slider at -150.
                        limiterPreGain.value = (AF_VALUE_MULTIPLIER * audioFilter.preGain).roundToInt()
                        limiterPreGain.markerValue = (AF_VALUE_MULTIPLIER * preset.preGain).roundToInt()
                        limiterPreGain.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 22)
                        limiterPreGain.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 20)
                        limiterPreGain.onProgressChanged =
                            LimiterAttackUpdate(item, adapterListener)

                        limiterLimitingAmount.value = (AF_VALUE_MULTIPLIER * audioFilter.limitingAmount).roundToInt()
                        limiterLimitingAmount.markerValue = (AF_VALUE_MULTIPLIER * preset.limitingAmount).roundToInt()
                        limiterLimitingAmount.onStartTrackingTouch =
                            MenuActionHandler(adapterListener, item, 23)
                        limiterLimitingAmount.onStopTrackingTouch =
                            FloatValueHandler(adapterListener, item, 21)
                        limiterLimitingAmount.onProgressChanged =
                            LimiterReleaseUpdate(item, adapterListener)
                    }
                }
            }
            // post queues this block on the view's message queue, so the touch listener is
            // installed after bindItem has returned, not during it. The listener is set again on
            // every bind, and each assignment replaces the previous one.
            container.post {
                // The suppressed lint check flags touch listeners that never call performClick.
                // This listener performs no click.
                @Suppress("ClickableViewAccessibility")
                container.setOnTouchListener { _, _ ->
                    // just eat the touches, do nothing else
                    true
                }
            }
        }
    }

    /**
     * AF_VALUE_MULTIPLIER is private, so the scale factor used by every scaled slider in bindItem
     * can be changed in this one place. Changing it changes both slider values and preset markers
     * together.
     */
    companion object {

        const val ZERO = 0

        // Slider positions are the filter values scaled by this factor.
        private const val AF_VALUE_MULTIPLIER = 100
    }
}
