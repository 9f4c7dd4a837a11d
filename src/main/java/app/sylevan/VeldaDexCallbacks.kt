package app.sylevan

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.fontpicker.MultiTypeDiffCallback
import app.model.transform.VeldaDexSettingsModel
import app.ui.binding.ExpandableBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.veldadex.FitModeType
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * List adapter of the frame fit settings rows (fit mode, cropping, size and position, blending),
 * one [VeldaDexViewHolder2] per [VeldaDexSettingsModel]. Every callback starts null and is checked
 * before use, so the screen sets only the ones it needs.
 *
 * The rows and their slider listeners read the callbacks under one set of names, the screen sets
 * them under another; each pair below is one field.
 */
@Suppress("UNCHECKED_CAST")
class VeldaDexCallbacks : ListAdapter<VeldaDexSettingsModel, VeldaDexViewHolder2>(
    MultiTypeDiffCallback(4) as DiffUtil.ItemCallback<VeldaDexSettingsModel>
) {

    /** A row's header was tapped: expands or collapses it. */
    var onItemClick: ((VeldaDexSettingsModel) -> Unit)? = null

    /** A slider of a row was touched: the frame fit before the change (ItemActionListener). */
    @JvmField
    var onItemSelected: ((VeldaDex) -> Unit)? = null

    /** A slider of a row was released: the class of the changed frame fit (SliderValueListener). */
    @JvmField
    var onItemChanged: ((Class<*>) -> Unit)? = null

    /** A slider or switch moved: the frame fit with the new value. */
    var onChange: ((VeldaDex) -> Unit)? = null

    /** One of the four fit modes was picked (FitModeClickListener). */
    @JvmField
    var onFitModeSelected: ((FitModeType) -> Unit)? = null

    /** The blend mode label was tapped: its position in the window, x and y. */
    var onBlendModeClick: ((Int, Int) -> Unit)? = null

    /** The cropping row was bound expanded or collapsed. */
    var onExpandedChanged: ((Boolean) -> Unit)? = null

    var onExpandClick: ((VeldaDex) -> Unit)?
        get() = onItemSelected
        set(value) { onItemSelected = value }

    var onValueChanged: ((Class<*>) -> Unit)?
        get() = onItemChanged
        set(value) { onItemChanged = value }

    var onValueChangeStarted: ((VeldaDex) -> Unit)?
        get() = onChange
        set(value) { onChange = value }

    var onValueChangeFinished: ((FitModeType) -> Unit)?
        get() = onFitModeSelected
        set(value) { onFitModeSelected = value }

    var onResetClick: ((Int, Int) -> Unit)?
        get() = onBlendModeClick
        set(value) { onBlendModeClick = value }

    var onKeyframeClick: ((Boolean) -> Unit)?
        get() = onExpandedChanged
        set(value) { onExpandedChanged = value }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VeldaDexViewHolder2 {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.frame_fit_settings_item, parent, false)
        val binding = ExpandableBinding(
            view as RelativeLayout,
            view.findViewById<ExpandableLayout>(R.id.expandableLayout),
            view.findViewById<RelativeLayout>(R.id.settingContainer),
            view.findViewById<RelativeLayout>(R.id.topLayout),
            view.findViewById<RelativeLayout>(R.id.toggleLayout),
            view.findViewById<ImageView>(R.id.ivArrow),
            view.findViewById<TextView>(R.id.tvTitle),
        )
        return VeldaDexViewHolder2(this, binding)
    }

    override fun onBindViewHolder(holder: VeldaDexViewHolder2, position: Int) {
        holder.bindItem(getItem(position))
    }
}

/** The adapter under the name the slider listeners give their owner. */
typealias ListenerHolder = VeldaDexCallbacks
