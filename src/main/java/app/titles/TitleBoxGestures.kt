package app.titles

import android.content.Context
import android.view.GestureDetector

/**
 * The listener of TitleBoxView's tap detector (fed every event of a text layer).
 * Behaviour not shown by any caller: the view hands it no callback, so it keeps GestureDetector's defaults.
 */
class TitleTapListener(private val view: TitleBoxView, private val context: Context) :
    GestureDetector.SimpleOnGestureListener()

/** Held by TitleBoxView beside its rotate/scale detectors; nothing reads it (behaviour not shown by any caller). */
class TitleBoxGestureHandler(private val view: TitleBoxView)
