package app.di2

/** Where screens and services get the app component that LumaApp built. */
object AppContainer {
    @JvmStatic
    fun appComponent(): AppComponent =
        ServiceHolder.sharedInstance ?: throw IllegalStateException("You should call 'init' method")
}
