/*
 * Binds one expandable settings row in a list. accept casts the item to VeldaDexSettingsModel and
 * passes it to bindItem, which sets the header title and key-point icon, updates the expand state
 * and then swaps in the settings view that matches the model's VeldaDex subtype. The four settings
 * views are created lazily, one of each per holder, and reused; every bind clears rootLayout and
 * re-adds the one needed. Slider values come from the current VeldaDex, and slider markers come
 * from presetVeldaDex, which must be the same subtype. The model's isExpandedBeforeUpdate carries
 * the expand state from one bind to the next.
 */
package app.sylevan

import kotlin.math.roundToInt
import ui.click.BaseViewHolder
import ui.click.ViewClickListener
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.b_2
import app.ui.binding.ExpandableBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.veldadex.BlendModeType
import com.pelnodor.luma.domain.entity.veldadex.FitModeType
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import app.model.transform.VeldaDexSettingsModel
import net.cachapa.expandablelayout.ExpandableLayout
import ui.BlendModeLabels
import ui.sylevan.BlendingVeldaDexSettingsView
import ui.sylevan.CroppingVeldaDexSettingsView
import ui.sylevan.FitModeVeldaDexSettingsView
import ui.sylevan.SizePositionVeldaDexSettingsView

/**
 * Holds the callbacks that every listener it creates reports to, and the binding whose views it
 * casts to their concrete widget types on each bind.
 */
class VeldaDexViewHolder2(
    val callbacks: VeldaDexCallbacks,
    val binding: ExpandableBinding,
) : BaseViewHolder<Any>(binding.root as RelativeLayout) {

    /**
     * Created on first use, which happens only when a Blending item is bound.
     */
    val blendModeNames by lazy { BlendModeLabels() }

    /**
     * Throws if obj is null or not a VeldaDexSettingsModel, so this holder must only be given such
     * models.
     */
    override fun accept(obj: Any?) {
        bindItem((obj as VeldaDexSettingsModel))
    }

    /**
     * Runs top to bottom on each bind: header, then expand state, then type-specific content. It
     * writes isExpandedBeforeUpdate back into the model, so binding the same model twice in a row
     * never animates the second time.
     */
    fun bindItem(veldaDexSettingsModel: VeldaDexSettingsModel) {
        (binding.headerLayout as RelativeLayout).setOnClickListener(
            ViewClickListener(19, callbacks, veldaDexSettingsModel)
        )
        val titleView = binding.titleView as TextView
        titleView.text = veldaDexSettingsModel.title
        // The else branch clears the left icon, which matters because a recycled row may still
        // show the icon from an earlier item.
        if (veldaDexSettingsModel.hasKeyPoints) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_key_points, 0, 0, 0)
        } else {
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        // Animate only when the expanded state changed since the previous bind
        val contentView = binding.contentView as ExpandableLayout
        val expandView = binding.expandView as ImageView
        val isExpanded = veldaDexSettingsModel.isExpanded
        if (isExpanded) {
            // Collapsing without animation first makes the expand always animate from closed, even
            // if a recycled view was left open by another item. The arrow turns from 0 to 180
            // degrees over 300 ms alongside it.
            if (!veldaDexSettingsModel.isExpandedBeforeUpdate) {
                contentView.setExpanded(false, false)
                contentView.setExpanded(true, true)
                val ofFloat = ObjectAnimator.ofFloat(
                    expandView,
                    "rotation",
                    *floatArrayOf(0.0f, 180.0f)
                )
                ofFloat.duration = 300
                ofFloat.start()
            } else {
                // No change since the last bind, so the arrow and content snap to the open state
                // with no animation.
                expandView.rotation = 180.0f
                contentView.setExpanded(true, false)
            }
        } else if (veldaDexSettingsModel.isExpandedBeforeUpdate) {
            // Expanded before and collapsed now, so the arrow turns back from 180 to 0 degrees
            // over 300 ms.
            val ofFloat2 = ObjectAnimator.ofFloat(
                expandView,
                "rotation",
                *floatArrayOf(
                    180.0f,
                    0.0f
                )
            )
            ofFloat2.duration = 300
            ofFloat2.start()
            // Forcing the open state first makes the collapse animate from fully open, whatever
            // the reused view showed before.
            contentView.setExpanded(true, false)
            contentView.setExpanded(false, true)
        } else {
            // Collapsed before and now, so both snap to the closed state.
            expandView.rotation = 0.0f
            contentView.setExpanded(false, false)
        }
        // This must come after the checks above, because the next bind compares against it. For
        // example, true then false animates the collapse, while false then false does not.
        veldaDexSettingsModel.isExpandedBeforeUpdate = isExpanded

        titleView.isSelected = isExpanded
        expandView.isSelected = isExpanded

        val veldaDex = veldaDexSettingsModel.veldaDex
        val rootLayout = binding.rootLayout as RelativeLayout
        // Each branch removes whatever settings view rootLayout held and adds its own. If veldaDex
        // matches none of the four subtypes, rootLayout keeps its earlier children.
        if (veldaDex is VeldaDex.FitMode) {
            rootLayout.removeAllViews()
            val fitModeContainer = fitModeView as FitModeVeldaDexSettingsView
            rootLayout.addView(fitModeContainer)

            // All four options are cleared before one is selected, since the view is reused across
            // binds and would otherwise keep the previous choice. A type outside the four cases
            // leaves none selected.
            fitModeContainer.tvFit.setSelected(false)
            fitModeContainer.tvFill.setSelected(false)
            fitModeContainer.tvFocus.setSelected(false)
            fitModeContainer.tvStretch.setSelected(false)
            when (veldaDex.type) {
                FitModeType.Fit -> {
                    fitModeContainer.tvFit.setSelected(true)
                }

                FitModeType.Fill -> {
                    fitModeContainer.tvFill.setSelected(true)
                }

                FitModeType.Focus -> {
                    fitModeContainer.tvFocus.setSelected(true)
                }

                FitModeType.Stretch -> {
                    fitModeContainer.tvStretch.setSelected(true)
                }

                else -> {
                }
            }

            // Each option passes a fixed index to FitModeClickListener: Fit 0, Fill 1, Focus 2,
            // Stretch 3.
            fitModeContainer.tvFit.setOnClickListener(
                FitModeClickListener(
                    callbacks,
                    0
                )
            )
            fitModeContainer.tvFill.setOnClickListener(
                FitModeClickListener(
                    callbacks,
                    1
                )
            )
            fitModeContainer.tvFocus.setOnClickListener(
                FitModeClickListener(
                    callbacks,
                    2
                )
            )
            fitModeContainer.tvStretch.setOnClickListener(
                FitModeClickListener(
                    callbacks,
                    3
                )
            )

        } else {
            if (veldaDex is VeldaDex.Cropping) {
                rootLayout.removeAllViews()
                val croppingContainer = croppingView as CroppingVeldaDexSettingsView
                rootLayout.addView(croppingContainer)

                // Only the cropping branch reports the expanded state through this optional
                // callback; if the callback is null, nothing is called.
                callbacks.onExpandedChanged?.invoke(isExpanded)

                val origin: VeldaDex? = veldaDexSettingsModel.presetVeldaDex
                // Throws ClassCastException when presetVeldaDex is null or a different subtype;
                // the preset must match the current frame fit type.
                val originData: VeldaDex.Cropping = origin as VeldaDex.Cropping

                // Sliders work in integers at ten times the model value, so a left of 1.26 becomes
                // 12.6 and rounds to 13. The marker uses the preset's value on the same scale.
                val sliderLeft = croppingContainer.leftSlider
                sliderLeft.value = (veldaDex.left * 10f).roundToInt();
                sliderLeft.markerValue = (originData.left * 10f).roundToInt();
                // Start and stop tracking each get a listener holding the model and a fixed code.
                // The progress listener gets the model and callbacks.
                sliderLeft.setOnStartTrackingTouch(ItemActionListener(callbacks, veldaDexSettingsModel, 11))
                sliderLeft.setOnStopTrackingTouch(SliderValueListener(callbacks, veldaDexSettingsModel, 12))
                sliderLeft.setOnProgressChanged(CropRightListener(veldaDexSettingsModel, callbacks))

                val sliderTop = croppingContainer.topSlider
                sliderTop.value = (veldaDex.top * 10f).roundToInt();
                sliderTop.markerValue = (originData.top * 10f).roundToInt();
                sliderTop.setOnStartTrackingTouch(ItemActionListener(callbacks, veldaDexSettingsModel, 12))
                sliderTop.setOnStopTrackingTouch(SliderValueListener(callbacks, veldaDexSettingsModel, 0))
                sliderTop.setOnProgressChanged(CropBottomListener(veldaDexSettingsModel, callbacks))

                val sliderRight = croppingContainer.rightSlider
                sliderRight.value = (veldaDex.right * 10f).roundToInt();
                sliderRight.markerValue = (originData.right * 10f).roundToInt();
                sliderRight.setOnStartTrackingTouch(ItemActionListener(callbacks, veldaDexSettingsModel, 0))
                sliderRight.setOnStopTrackingTouch(SliderValueListener(callbacks, veldaDexSettingsModel, 1))
                sliderRight.setOnProgressChanged(CropLeftListener(veldaDexSettingsModel, callbacks))

                val sliderBottom = croppingContainer.bottomSlider
                sliderBottom.value = (veldaDex.bottom * 10f).roundToInt();
                sliderBottom.markerValue = (originData.bottom * 10f).roundToInt();
                sliderBottom.setOnStartTrackingTouch(ItemActionListener(callbacks, veldaDexSettingsModel, 1))
                sliderBottom.setOnStopTrackingTouch(SliderValueListener(callbacks, veldaDexSettingsModel, 2))
                sliderBottom.setOnProgressChanged(CropTopListener(veldaDexSettingsModel, callbacks))

                val sliderEdgeSoftness = croppingContainer.edgeSoftness
                sliderEdgeSoftness.value = (veldaDex.edgeSoftness * 10f).roundToInt();
                sliderEdgeSoftness.markerValue = (originData.edgeSoftness * 10f).roundToInt();
                sliderEdgeSoftness.setOnStartTrackingTouch(ItemActionListener(callbacks, veldaDexSettingsModel, 2))
                sliderEdgeSoftness.setOnStopTrackingTouch(SliderValueListener(callbacks, veldaDexSettingsModel, 3))
                sliderEdgeSoftness.setOnProgressChanged(CropScaleListener(veldaDexSettingsModel, callbacks))

                val sliderCornerRadius = croppingContainer.cornerRadius
                sliderCornerRadius.value = (veldaDex.cornerRadius * 10f).roundToInt();
                sliderCornerRadius.markerValue = (originData.cornerRadius * 10f).roundToInt();
                sliderCornerRadius.setOnStartTrackingTouch(ItemActionListener(callbacks, veldaDexSettingsModel, 3))
                sliderCornerRadius.setOnStopTrackingTouch(SliderValueListener(callbacks, veldaDexSettingsModel, 4))
                sliderCornerRadius.setOnProgressChanged(CropFeatherListener(veldaDexSettingsModel, callbacks))

                // The switch is set from veldaDex.invert before its listener is attached. Its
                // change listener gets the same model and callbacks.
                val switchInvert = croppingContainer.invert
                switchInvert.setChecked(veldaDex.invert)
                switchInvert.setOnChanged(
                    CropEnabledListener(
                        veldaDexSettingsModel,
                        callbacks
                    )
                )

            } else if (veldaDex is VeldaDex.SizePosition) {
                rootLayout.removeAllViews()
                val positionContainer = positionView as SizePositionVeldaDexSettingsView
                rootLayout.addView(positionContainer)

                // As in the cropping branch, this cast throws unless the preset is also
                // SizePosition.
                val origin = veldaDexSettingsModel.presetVeldaDex
                val originData: VeldaDex.SizePosition = origin as VeldaDex.SizePosition

                val sliderPositionX = positionContainer.positionX
                sliderPositionX.value = (veldaDex.positionX * 10f).roundToInt();
                sliderPositionX.markerValue = (originData.positionX * 10f).roundToInt();
                sliderPositionX.setOnStartTrackingTouch(ItemActionListener(callbacks, veldaDexSettingsModel, 4))
                sliderPositionX.setOnStopTrackingTouch(SliderValueListener(callbacks, veldaDexSettingsModel, 5))
                sliderPositionX.setOnProgressChanged(PositionXListener(veldaDexSettingsModel, callbacks))

                val sliderPositionY = positionContainer.positionY
                sliderPositionY.value = (veldaDex.positionY * 10f).roundToInt();
                sliderPositionY.markerValue = (originData.positionY * 10f).roundToInt();
                sliderPositionY.setOnStartTrackingTouch(ItemActionListener(callbacks, veldaDexSettingsModel, 5))
                sliderPositionY.setOnStopTrackingTouch(SliderValueListener(callbacks, veldaDexSettingsModel, 6))
                sliderPositionY.setOnProgressChanged(PositionYListener(veldaDexSettingsModel, callbacks))

                // Rotation is passed as is, without the ten-times scaling, and gets no marker from
                // the preset.
                val sliderRotation = positionContainer.rotationControl
                sliderRotation.setValue(veldaDex.rotation);
                sliderRotation.setOnStartTrackingTouch(ItemActionListener(callbacks, veldaDexSettingsModel, 6))
                sliderRotation.setOnStopTrackingTouch(SliderValueListener(callbacks, veldaDexSettingsModel, 7))
                sliderRotation.setOnAngleChanged(SizeWidthListener(veldaDexSettingsModel, callbacks))

                val sliderSize = positionContainer.size
                // A size of 1.5 shows as 15 on the slider.
                sliderSize.value = (veldaDex.size * 10f).roundToInt();
                sliderSize.markerValue = (originData.size * 10f).roundToInt();
                sliderSize.setOnStartTrackingTouch(ItemActionListener(callbacks, veldaDexSettingsModel, 7))
                sliderSize.setOnStopTrackingTouch(SliderValueListener(callbacks, veldaDexSettingsModel, 8))
                sliderSize.setOnProgressChanged(SizeScaleListener(veldaDexSettingsModel, callbacks))

                val sliderSizeX = positionContainer.sizeX
                sliderSizeX.value = (veldaDex.sizeX * 10f).roundToInt();
                sliderSizeX.markerValue = (originData.sizeX * 10f).roundToInt();
                sliderSizeX.setOnStartTrackingTouch(ItemActionListener(callbacks, veldaDexSettingsModel, 8))
                sliderSizeX.setOnStopTrackingTouch(SliderValueListener(callbacks, veldaDexSettingsModel, 9))
                sliderSizeX.setOnProgressChanged(SizeYListener(veldaDexSettingsModel, callbacks))

                val sliderSizeY = positionContainer.sizeY
                sliderSizeY.value = (veldaDex.sizeY * 10f).roundToInt();
                sliderSizeY.markerValue = (originData.sizeY * 10f).roundToInt();
                sliderSizeY.setOnStartTrackingTouch(ItemActionListener(callbacks, veldaDexSettingsModel, 9))
                sliderSizeY.setOnStopTrackingTouch(SliderValueListener(callbacks, veldaDexSettingsModel, 10))
                sliderSizeY.setOnProgressChanged(SizeXListener(veldaDexSettingsModel, callbacks))

            } else if (veldaDex is VeldaDex.Blending) {
                rootLayout.removeAllViews()
                val blendingContainer = blendingView as BlendingVeldaDexSettingsView
                rootLayout.addView(blendingContainer)

                val tvBlendMode = blendingContainer.tvBlendMode

                // The label text is looked up from the root view's resources, using the resource
                // id that BlendModeLabels gives for the type.
                val resources: Resources = getRoot().resources
                val blendModeLabelRes: BlendModeLabels = blendModeNames
                val typeNumber: BlendModeType = veldaDex.type
                tvBlendMode.text = resources.getString(blendModeLabelRes.getBlendModeLabelRes(typeNumber))
                // Unlike the header listener, this one gets the label view itself rather than the
                // model.
                tvBlendMode.setOnClickListener(ViewClickListener(20, tvBlendMode, callbacks));

                val origin = veldaDexSettingsModel.presetVeldaDex
                // Throws unless the preset is also Blending.
                val originData: VeldaDex.Blending = origin as VeldaDex.Blending

                val sliderOpacity = blendingContainer.opacity
                // An opacity of 0.5 shows as 5 on the slider.
                sliderOpacity.value = (veldaDex.opacity * 10f).roundToInt();
                sliderOpacity.markerValue = (originData.opacity * 10f).roundToInt();
                sliderOpacity.setOnStartTrackingTouch(ItemActionListener(callbacks, veldaDexSettingsModel, 10))
                sliderOpacity.setOnStopTrackingTouch(SliderValueListener(callbacks, veldaDexSettingsModel, 11))
                sliderOpacity.setOnProgressChanged(BlendingListener(veldaDexSettingsModel, callbacks))
            }
        }
        // post queues this on the view's message queue, so it runs only after bindItem has
        // returned.
        rootLayout.post(b_2(this, 24))
    }

    /**
     * The constructor already passes the same cast to the base class, so a root of another type
     * fails when the holder is built.
     */
    fun getRoot(): View {
        return binding.root as RelativeLayout
    }

    /** The container the settings view of the bound type goes into (FilterViewFactory takes its context). */
    fun getContainerView(): View = binding.rootLayout

    /**
     * One instance of each settings view per holder, built by FilterViewFactory with its own fixed
     * argument on first access and reused on later binds. The casts in bindItem throw if the
     * factory returns a view of another class.
     */
    val fitModeView by lazy(FilterViewFactory(this, 2))
    val croppingView by lazy(FilterViewFactory(this, 1))
    val positionView by lazy(FilterViewFactory(this, 3))
    val blendingView by lazy(FilterViewFactory(this, 0))

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
