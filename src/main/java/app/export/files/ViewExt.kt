package app.export.files

import android.view.View
import android.view.ViewGroup
import app.storyline.drag.DragHint
import com.pelnodor.luma.ui.screens.storyline.tracks.adapter.StoryLineAssetContainer
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.project.color.ColorTag

// Kotlin callers' extension forms of the view helpers in ViewExtensionsKt / UiResourceMappingsKt.

fun View.getTrackLevel(): Int = ViewExtensionsKt.getTrackLevel(this)

fun View.findAsset(): MediaAsset? = ViewExtensionsKt.findAsset(this)

fun View.getEditMode(): LumaTrack.EditMode = ViewExtensionsKt.getEditMode(this)

/** A width or height left at -1 keeps the current layout size on that side. */
fun View.setSizeWithFlags(width: Int = -1, height: Int = -1) = ViewExtensionsKt.setSizeWithFlags(this, width, height, 0)

/** Written through [ViewExtensionsKt.setTopMargin], which sets the left margin. */
var View.topMargin: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
    set(value) = ViewExtensionsKt.setTopMargin(this, value)

val View.asset: MediaAsset?
    get() = ViewExtensionsKt.findAsset(this)

fun ColorTag?.colorTagColorRes(): Int = UiResourceMappingsKt.colorTagColorRes(this)

fun ViewGroup.disableLayoutTransitions() = ViewExtensionsKt.disableLayoutTransitions(this)

fun ViewGroup.clearActivated() = ViewExtensionsKt.clearActivated(this)

fun ViewGroup.clearSelected() = ViewExtensionsKt.clearSelected(this)

fun StoryLineAssetContainer.setContainerState(hint: DragHint?) = ViewExtensionsKt.setContainerState(this, hint)

fun View.isVisibleOnScreen(): Boolean = ViewExtensionsKt.isVisibleOnScreen(this)

fun View.isTopLevelTrack(): Boolean = ViewExtensionsKt.isTopLevelTrack(this)

@Suppress("UNCHECKED_CAST")
fun View.flattenVisible(): List<View> = ViewExtensionsKt.flattenVisible(this) as List<View>

fun ViewGroup.enableLayoutTransitions() = ViewExtensionsKt.enableLayoutTransitions(this)

/** The drag hint of each asset container (ViewExtensionsKt.assetStates). */
val assetStates: java.util.LinkedHashMap<Any?, Any?>
    @Suppress("UNCHECKED_CAST") get() = ViewExtensionsKt.assetStates as java.util.LinkedHashMap<Any?, Any?>
