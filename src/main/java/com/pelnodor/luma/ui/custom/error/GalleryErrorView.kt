/*
 * Inflates the gallery error toast layout as this LinearLayout's own children and exposes two
 * replaceable callbacks for showing and dismissing the error, both no-ops until a caller assigns
 * them.
 */
package com.pelnodor.luma.ui.custom.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.luma_touch.lumafusion.edu.databinding.GalleryErrorToastViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class GalleryErrorView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    private val coroutineScope = CoroutineScope(Job() + Dispatchers.Main.immediate)

    var showGalleryError: () -> Unit

    var dismissGalleryError: () -> Unit

    init {
        GalleryErrorToastViewBinding.inflate(LayoutInflater.from(context), this, true)

        // The two non-null properties have no initialiser, so init must assign them; empty lambdas
        // let callers invoke them safely before replacing them.
        showGalleryError = {}
        dismissGalleryError = {}
    }

}
