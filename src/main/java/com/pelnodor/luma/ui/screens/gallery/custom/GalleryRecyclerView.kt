/*
 * A RecyclerView that reports each touch action to an optional helper and, while that helper
 * reports dirty, consumes the event itself instead of passing it to normal list handling.
 */
package com.pelnodor.luma.ui.screens.gallery.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.gallery.DirtyFlagHolder

class GalleryRecyclerView : RecyclerView {
    var galleryClickHelper: DirtyFlagHolder? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        event?.action?.let { action ->
            galleryClickHelper?.eventAction = action
        }

        // The action is stored before the dirty check, so the helper can judge the current event;
        // with no helper set, every event follows normal handling.
        if (galleryClickHelper?.isDirty == true) return true

        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.action?.let { action ->
            galleryClickHelper?.eventAction = action
        }

        if (galleryClickHelper?.isDirty == true) return true

        return super.onTouchEvent(event)
    }
}
