package app.export.files

import android.view.View
import android.view.ViewGroup
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.project.color.ColorTag

// Kotlin callers' extension forms of the view helpers in ViewExtensionsKt / UiResourceMappingsKt.

fun View.getTrackLevel(): Int = ViewExtensionsKt.getTrackLevel(this)

fun View.findAsset(): MediaAsset? = ViewExtensionsKt.findAsset(this)

fun getEditMode(view: View): LumaTrack.EditMode = ViewExtensionsKt.getEditMode(view)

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
