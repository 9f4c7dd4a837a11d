/*
 * Application class that builds the shared AppComponent once, connects the MediaSyncer to the
 * three MediaStore collections, and observes the process lifecycle. onCreate fills a
 * ComponentBuilder from the application context, stores the resulting AppComponent in
 * ServiceHolder.sharedInstance, then starts the syncer and registers its content observers. onStop
 * releases playback, resets editor state and may queue a project save, using view models taken
 * from a throwaway ViewModelStore; onDestroy undoes the syncer wiring. onDestroy reads the
 * component from ServiceHolder, so onCreate must have run first.
 */
package com.pelnodor.luma

import analytics.AnalyticsModule
import android.content.ContentResolver
import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModelProvider as d_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider.Factory as h1_2
import api.ApiModule
import android.app.Application as BaseApplication
import builder.ComponentBuilder
import com.google.android.gms.internal.measurement.l3
import app.di2.ComponentHolder
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import app.media2.AndroidMediaStoreUris
import common.Checks
import app.di2.AppContainer
import kotlin.NotImplementedError as UnsupportedPathException
import app.di2.AppComponent
import app.di2.bindBlockProviders
import app.di2.ServiceHolder
import kotlinx.coroutines.Dispatchers
import app.editor3.EditorViewModel
import app.editor3.EmptySelection
import java.util.regex.Pattern
import app.media.ChangeContentCoroutine
import app.media.CleanupRemovedAssetsCoroutine
import app.media.MediaSyncer
import app.di.AssetCache
import modules.DispatcherProvider
import app.di.GsonBuilderFactory
import app.di.SettingsStores
import app.editor2.PlayerViewModel as PlayerViewModel2
import app.player4.PlayerViewModel
import app.player4.PlayerViewState
import app.projects2.ProjectListPlayerState
import app.storyline.SaveOpenProjectJob
import app.storyline.StoryLineViewModel as StorylineViewModel
import support.ContextHolder

@Suppress("unused")
class LumaApp : BaseApplication(), DefaultLifecycleObserver {

    companion object {
        @JvmField
        val isChromeOs: Boolean = Build.DEVICE?.let {
            Pattern.compile(".+_cheets|cheets_.+").matcher(it).matches()
        } ?: false
    }

    /**
     * Assigned only in onStop; reading it before the first stop throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: h1_2

    override fun onCreate() {
        super<BaseApplication>.onCreate()
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // Registering with ProcessLifecycleOwner makes onStop and onDestroy fire for the whole
        // process rather than for one activity.
        lifecycle.addObserver(this)
        val context = applicationContext
        val lifecycleScope = com.bumptech.glide.d_2.I(lifecycle)
        val appVersion = AppVersion.getAppVersionByCategory(AppCategory.getAppCategory("Education"), false, false)

        // Build the application component once
        if (ServiceHolder.sharedInstance == null) {
            val builder = ComponentBuilder(7)
            builder.contentResolver = context.contentResolver
            builder.context = context
            builder.chromeOsDevice = ChromeOSDevice(isChromeOs)
            builder.contextHolder = ContextHolder(context)
            builder.appVersion = appVersion
            builder.lifecycleScope = lifecycleScope
            // Each of the six builder fields goes through Checks.checkRequirement with its
            // expected class before any of them reaches AppComponent.
            Checks.checkRequirement(Context::class.java, builder.context as Context)
            Checks.checkRequirement(ChromeOSDevice::class.java, builder.chromeOsDevice as ChromeOSDevice)
            Checks.checkRequirement(ContextHolder::class.java, builder.contextHolder as ContextHolder)
            Checks.checkRequirement(AppVersion::class.java, builder.appVersion as AppVersion)
            Checks.checkRequirement(ContentResolver::class.java, builder.contentResolver as ContentResolver)
            Checks.checkRequirement(LifecycleCoroutineScope::class.java, builder.lifecycleScope as LifecycleCoroutineScope)
            // The module arguments hold several separate ApiModule and AnalyticsModule instances
            // in fixed positions, followed by the six builder values.
            ServiceHolder.sharedInstance = AppComponent(
                DispatcherProvider(), ApiModule(), AnalyticsModule(), SettingsStores(), AnalyticsModule(), ApiModule(),
                GsonBuilderFactory(), AnalyticsModule(), AssetCache(), ApiModule(), ApiModule(), ApiModule(),
                ApiModule(), AnalyticsModule(),
                builder.context as Context, builder.chromeOsDevice as ChromeOSDevice,
                builder.contextHolder as ContextHolder, builder.appVersion as AppVersion,
                builder.contentResolver as ContentResolver, builder.lifecycleScope as LifecycleCoroutineScope
            )
            (ServiceHolder.sharedInstance as AppComponent).bindBlockProviders()
        }

        // Read back through the nullable holder; a null here throws UnsupportedPathException with
        // the init message instead of continuing.
        val component = ServiceHolder.sharedInstance ?: throw UnsupportedPathException("You should call 'init' method")
        val mediaSyncer = component.mediaSyncerProvider.get() as MediaSyncer
        mediaSyncer.isStopped = false
        val contentResolver = context.contentResolver
        val uris = mediaSyncer.mediaStoreUris as AndroidMediaStoreUris
        // Passing true for notifyForDescendants makes each observer fire for changes under any
        // child URI; onDestroy must unregister these same three observer objects.
        contentResolver.registerContentObserver(uris.imagesUri(), true, mediaSyncer.imagesObserver)
        contentResolver.registerContentObserver(uris.videosUri(), true, mediaSyncer.videosObserver)
        contentResolver.registerContentObserver(uris.audioUri(), true, mediaSyncer.audioObserver)
        val changes = l3.K(mediaSyncer.contentChanges)
        // mediaSyncer.scope, passed here, is the same scope that onDestroy closes.
        l3.S0(l3.S(l3.U0(ChangeContentCoroutine(mediaSyncer, null), changes), Dispatchers.IO), mediaSyncer.scope)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val component = ServiceHolder.sharedInstance ?: throw UnsupportedPathException("You should call 'init' method")
        val mediaSyncer = component.mediaSyncerProvider.get() as MediaSyncer
        val scope = mediaSyncer.scope
        val cleanup = CleanupRemovedAssetsCoroutine(mediaSyncer, null)
        // The cleanup coroutine is handed to the syncer's scope while it is still open, before
        // scope.close() ends this method.
        l3.R0(scope, mediaSyncer.launchContext, null, cleanup, 2)
        val contentResolver = applicationContext.contentResolver
        contentResolver.unregisterContentObserver(mediaSyncer.imagesObserver)
        contentResolver.unregisterContentObserver(mediaSyncer.videosObserver)
        contentResolver.unregisterContentObserver(mediaSyncer.audioObserver)
        scope.close()
    }

    override fun onStop(owner: LifecycleOwner) {
        val appComponent = AppContainer.appComponent()
        // The ComponentHolder is made on the first stop and cached in ApiModule.componentHolder,
        // so later stops reuse it and its component.
        var holder = ApiModule.componentHolder
        var shouldSaveProjectOnStop = false
        if (holder == null) {
            holder = ComponentHolder(appComponent, 0)
            ApiModule.componentHolder = holder
        }
        val factory = (holder.component as AppComponent).viewModelFactory()
        Checks.checkNotNull(factory)
        viewModelFactory = factory

        // This store is private to this method; the factory hands it the app's one instance of each
        // view model (the one the screens hold), so each clear() only runs that instance's onCleared.
        val viewModelStore = ViewModelStore()

        val playerViewModel = d_2(viewModelStore, viewModelFactory).get(PlayerViewModel::class.java) as PlayerViewModel
        playerViewModel.releasePlayback()
        // The save flag is set only when playback is not encoding and the player state asks to
        // save on exit; it is checked again after the editor step.
        if (!playerViewModel.isEncoding() && (playerViewModel.currentValue as PlayerViewState).shouldSaveProjectOnExit) {
            shouldSaveProjectOnStop = true
        }
        viewModelStore.clear()

        val editorViewModel = d_2(viewModelStore, viewModelFactory).get(EditorViewModel::class.java) as EditorViewModel
        editorViewModel.setPaymentState(EmptySelection.INSTANCE)
        // The editor's current position is reapplied as the playhead and kept as the save job's
        // start time, so this step must stay before the save block.
        val currentStartTimePos = (editorViewModel.currentValue as app.editor3.ViewState).currentPositionMs
        editorViewModel.setPlayheadPosition(currentStartTimePos)
        viewModelStore.clear()

        if (shouldSaveProjectOnStop) {
            val storylineViewModel =
                d_2(viewModelStore, viewModelFactory).get(StorylineViewModel::class.java) as StorylineViewModel
            val state = storylineViewModel.currentValue as app.storyline.StorylineState
            // Even with the flag set, a save is queued only while the storyline shows a project,
            // on the storyline view model's own coroutine scope.
            if (state.projectListPlayerState == ProjectListPlayerState.Project) {
                val saveJobCoroutine = SaveOpenProjectJob(storylineViewModel, currentStartTimePos, null)
                l3.R0(storylineViewModel.coroutineScope, null, null, saveJobCoroutine, 3)
            }
            viewModelStore.clear()
        }

        (d_2(viewModelStore, viewModelFactory).get(PlayerViewModel2::class.java) as PlayerViewModel2).reset()
        viewModelStore.clear()
    }
}
