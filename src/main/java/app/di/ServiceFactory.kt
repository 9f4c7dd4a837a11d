/*
 * Supplies an instance built around the Context taken from ctx on each get call: kind 0 gives a
 * VideoPlayer, 1 a ShaderCreator, 2 a PlayerPreviewView and any other value a BaseContextView.
 */
package app.di

import javax.inject.Provider
import android.app.ActivityManager
import android.content.Context
import player.VideoPlayer
import api.ApiModule
import app.player5.PlayerPreviewView
import app.editor2.BaseContextView
import app.shader2.ShaderCreator
import app.factory.ContextModule
import dagger.internal.Factory as ServiceProvider

// Builds one of several context-bound instances; [kind] selects which.
class ServiceFactory(val module: ApiModule, ctx: ContextModule, val kind: Int) :
  ServiceProvider<Any> {
  val ctx: Provider<Context> = ctx

  override fun get(): Any {
    val context: Context = ctx.get()
    return when (this.kind) {
      0 -> VideoPlayer(context)
      1 -> {
        val creator = ShaderCreator(context)
        val activityManager = context.getSystemService("activity") as ActivityManager
        val configInfo = activityManager.deviceConfigurationInfo
        // The device's OpenGL ES version string is parsed to a Double for the shader creator; a
        // string that doesn't parse throws NumberFormatException.
        creator.glslVersion = configInfo.glEsVersion.toDouble()
        creator
      }
      2 -> PlayerPreviewView(context)
      else -> BaseContextView(context)
    }
  }
}
