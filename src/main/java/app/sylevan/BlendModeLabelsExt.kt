package app.sylevan

import com.pelnodor.luma.domain.entity.veldadex.BlendModeType
import ui.BlendModeLabels

/** BlendModeLabels' static lookup, for the rows that call it on their instance. */
fun BlendModeLabels.getBlendModeLabelRes(blendModeType: BlendModeType): Int =
    BlendModeLabels.getBlendModeLabelRes(blendModeType)
