package app.obvidor

import android.content.Context
import app.di2.AppContainer
import app.settings.ChannelEmitter
import app.shader2.ShaderCreator
import app.shader2.createShaderCodes
import com.pelnodor.luma.LumaApp
import kotlinx.coroutines.flow.Flow

/*
 * Names the VeldaDex view model calls on the objects it is given, each handing on to the member that
 * does the work.
 */

/** The compiled shaders (ShaderCreatorCalls.createShaderCodes). */
suspend fun ShaderCreator.createShaderCode() = createShaderCodes()

/** The import events (a clip was imported): the emitter's flow. */
fun ChannelEmitter.assetImportedEvent(): Flow<Any?> = asFlow()

/** The application context (the app component's). */
val LumaApp.Companion.appContext: Context get() = AppContainer.appComponent().context

/** The thumbnail model with [thumbnail] as its thumb bitmap. */
fun app.model.transform.VeldaDexThumbModel.copy(thumbnail: Any?): app.model.transform.VeldaDexThumbModel =
    app.model.transform.VeldaDexThumbModel(title, thumbnail as android.graphics.Bitmap?, userVeldaDexBitmap, veldaDex)
