package app.player

import android.content.Context

/** The owner SaveBitmapToFile writes for: its [context] gives the preview cache folder the bitmap goes to. */
class AudioFilterListener(@JvmField val context: Context)
