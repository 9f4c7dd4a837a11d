package u8

import api.ApiModule
import app.di2.AppComponent
import app.di2.ComponentHolder

/**
 * The component the presets dialog takes its view model factory from: the app's component holder
 * (made once from [AppComponent] and kept in ApiModule, as the other screens' initialize() make it).
 */
object PresetsComponentHolder {
    @JvmStatic
    fun getComponent(appComponent: AppComponent): AppComponent {
        val holder = ApiModule.componentHolder ?: ComponentHolder(appComponent, 0).also { ApiModule.componentHolder = it }
        return holder.component as AppComponent
    }
}
