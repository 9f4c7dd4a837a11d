package app.ui.blendmode

import app.project.sorting.SingleSelectionItem
import com.pelnodor.luma.domain.entity.veldadex.BlendModeType

/** An entry of the blend mode popup: a [SingleSelectionItem] holding its [BlendModeType]. */
typealias BlendModeItem = SingleSelectionItem

/** The entry of [veldaDexType], labelled as the blend mode list labels it. */
fun BlendModeItem(veldaDexType: BlendModeType, isSelected: Boolean): SingleSelectionItem =
    SingleSelectionItem(veldaDexType, ui.BlendModeLabels.getBlendModeLabelRes(veldaDexType), null, isSelected, null)
