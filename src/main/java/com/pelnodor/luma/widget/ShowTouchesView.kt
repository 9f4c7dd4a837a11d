package com.pelnodor.luma.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Full-screen overlay of the main activity, shown when the "show touches" setting is on
 * (app.media3.ProjectUiUpdater switches it between GONE and VISIBLE). It takes no touches itself.
 */
class ShowTouchesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        isClickable = false
        isFocusable = false
    }
}
