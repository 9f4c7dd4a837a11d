package gestures

import android.view.GestureDetector
import app.titles.TitleBoxView

/**
 * The title box's gesture listener (RecordedAudioImporter case 12 builds a GestureDetector on it, kind 1).
 * Behaviour not shown by any caller: TitleBoxView gives it no callback, so it keeps GestureDetector's defaults.
 */
class TitleGestureListener(private val view: TitleBoxView, private val kind: Int) :
    GestureDetector.SimpleOnGestureListener()
