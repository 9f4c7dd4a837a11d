package app.export.files

import android.view.View
import android.view.ViewGroup
import com.pelnodor.luma.domain.entity.LumaTrack

// Plain-call forms (view passed as argument) of the helpers in ViewExtensionsKt.

fun getEditMode(view: View): LumaTrack.EditMode = ViewExtensionsKt.getEditMode(view)

fun disableLayoutTransitions(viewGroup: ViewGroup) = ViewExtensionsKt.disableLayoutTransitions(viewGroup)

fun enableLayoutTransitions(viewGroup: ViewGroup) = ViewExtensionsKt.enableLayoutTransitions(viewGroup)

fun getTrackLevel(view: View): Int = ViewExtensionsKt.getTrackLevel(view)
