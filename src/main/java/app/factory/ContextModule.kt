package app.factory

import android.content.Context
import javax.inject.Provider

/** The application context bound into the app component, handed to the factories that need it. */
class ContextModule(private val context: Context) : Provider<Context> {
    override fun get(): Context = context
}
