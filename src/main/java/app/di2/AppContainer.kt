package app.di2

/**
 * Where screens and services get the app component that LumaApp built. The storyline views read
 * it under several names (inject, getInstance, get, getComponent, instance) for its storyline item
 * style; each is the same component.
 */
object AppContainer {
    @JvmStatic
    fun appComponent(): AppComponent =
        ServiceHolder.sharedInstance ?: throw IllegalStateException("You should call 'init' method")

    @JvmStatic
    fun inject(): AppComponent = appComponent()

    @JvmStatic
    fun getInstance(): AppComponent = appComponent()

    @JvmStatic
    fun get(): AppComponent = appComponent()

    @JvmStatic
    fun getComponent(): AppComponent = appComponent()

    @JvmStatic
    fun instance(): AppComponent = appComponent()
}
