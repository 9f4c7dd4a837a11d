package support

import android.content.Context

/** The application context, bound into the app component by LumaApp. */
class ContextHolder(@JvmField val context: Context)
