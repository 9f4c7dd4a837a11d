package app.presets.dialog

import app.di2.AppComponent
import app.di2.AppContainer
import com.pelnodor.luma.LumaApp

/** The app's component (AppContainer.appComponent()), as the presets dialog reads it off LumaApp. */
val LumaApp.Companion.appComponent: AppComponent get() = AppContainer.appComponent()
