package com.bumptech.glide

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.updateAndGet
import kotlin.reflect.KClass

/**
 * Facade for the library helpers the files call as `com.bumptech.glide.c_2` (R8 merged them into
 * one class with app helpers; only the library members are here). Each member hands on to the
 * real library: fragment-ktx createViewModelLazy, the owner behind a viewModels lazy owner, and
 * datastore-preferences edit.
 */
open class c_2 {
    constructor()

    /** The R8-merged Lambda base's arity constructor (app.clip.GarvaToTransform passes 0); the arity is unused here. */
    constructor(@Suppress("UNUSED_PARAMETER") arity: Int)

    companion object {
        /** The hatch screen style filter mapper's provider ServiceProviderFactory reads (filtermapping.ComponentFactory(9)). */
        @JvmField
        val k = inject.InstanceProvider(filtermapping.ComponentFactory(9))

        /** The pointillize filter mapper's provider ServiceProviderFactory reads (ProviderFactory(28)). */
        @JvmField
        val j = inject.InstanceProvider(app.cache.ProviderFactory(28))

        /** The timeline effect mapper's provider PresetsViewModelFactory reads (app.sync.ServiceFactory 25). */
        @JvmField
        val c: javax.inject.Provider<*> = app.sync.ServiceFactory(25)


        /** FragmentViewModelLazyKt.createViewModelLazy(fragment, class, store, extras, factory). */
        @JvmStatic
        fun <VM : ViewModel> s(
            fragment: Fragment,
            viewModelClass: KClass<VM>,
            storeProducer: () -> ViewModelStore,
            extrasProducer: () -> CreationExtras,
            factoryProducer: (() -> ViewModelProvider.Factory)?
        ): Lazy<VM> = fragment.createViewModelLazy(viewModelClass, storeProducer, extrasProducer, factoryProducer)

        /**
         * The same createViewModelLazy for callers that hold the class and the producers untyped
         * (Reflection.getOrCreateKotlinClass and Java Function0 lambdas).
         */
        @JvmStatic
        @JvmName("sRaw")
        @Suppress("UNCHECKED_CAST")
        fun s(
            fragment: Fragment,
            viewModelClass: KClass<*>,
            storeProducer: Function0<*>,
            extrasProducer: Function0<*>,
            factoryProducer: Function0<*>?
        ): Lazy<ViewModel> = fragment.createViewModelLazy(
            viewModelClass as KClass<ViewModel>,
            storeProducer as () -> ViewModelStore,
            extrasProducer as () -> CreationExtras,
            factoryProducer as (() -> ViewModelProvider.Factory)?
        )

        /** The ViewModelStoreOwner held by a viewModels lazy owner. */
        @JvmStatic
        fun a(owner: Lazy<ViewModelStoreOwner>): ViewModelStoreOwner = owner.value

        /** The app's timecode of [positionMs] at [frameRate] (merged into this class by R8). */
        @JvmStatic
        fun d(frameRate: Float, positionMs: Long): String = timecode.formatTimecode(frameRate, positionMs)

        /** The app's timecode of a signed span [durationMs] at [frameRate], "-" before a negative one (merged here by R8). */
        @JvmStatic
        fun R(frameRate: Float, durationMs: Long): String =
            if (durationMs < 0) "-" + timecode.formatTimecode(frameRate, -durationMs) else timecode.formatTimecode(frameRate, durationMs)

        /**
         * The incremental scrubber's shift label: the app's timecode of [shiftMs] at [frameRate] with its
         * sign, "+" for a forward or zero shift and "-" for a backward one (merged here by R8).
         */
        @JvmStatic
        fun S(frameRate: Float, shiftMs: Long): String =
            if (shiftMs < 0) "-" + timecode.formatTimecode(frameRate, -shiftMs) else "+" + timecode.formatTimecode(frameRate, shiftMs)

        /** An app helper under this name: the storyboard pager's image settings edit (ImageLoadAction). */
        @JvmStatic
        fun u(
            settings: kotlinx.coroutines.flow.MutableStateFlow<app.media3.UiSettingsV2>,
            transform: app.media3.UiSettingsV2.() -> app.media3.StoryBoardImageSettings,
        ): app.media3.UiSettingsV2 = settings.updateAndGet { it.copy(storyBoardImageSettings = it.transform()) }

        /** Preferences DataStore edit. */
        @JvmStatic
        suspend fun u(dataStore: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
            dataStore.edit(transform)

        /**
         * The same edit from Kotlin with a decompiled suspend lambda class (a Function2 over the
         * MutablePreferences and the continuation) on a store typed by a Java class (CacheClearer).
         */
        @JvmStatic
        @JvmName("editWith")
        @Suppress("UNCHECKED_CAST")
        suspend fun u(dataStore: DataStore<*>, transform: Function2<*, *, *>): Preferences =
            (dataStore as DataStore<Preferences>).edit(transform as suspend (MutablePreferences) -> Unit)

        /**
         * Preferences DataStore edit as the state machines call it: with their own continuation;
         * answers the new preferences or COROUTINE_SUSPENDED.
         */
        @JvmStatic
        @JvmName("editFrom")
        @Suppress("UNCHECKED_CAST")
        fun u(dataStore: DataStore<Preferences>, transform: Function2<*, *, *>, continuation: Continuation<*>): Any? {
            val call: suspend () -> Any? = { dataStore.edit(transform as suspend (MutablePreferences) -> Unit) }
            return (call as Function1<Continuation<*>, Any?>).invoke(continuation)
        }

        /** A new ArrayList of the list's items (kotlin toCollection(ArrayList())), as AnalyticsModule.marshallList bundles them. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun T(list: List<*>): java.util.ArrayList<android.os.Parcelable> = java.util.ArrayList(list as List<android.os.Parcelable>)

        /**
         * An app helper under this name: the float table of an effect read from the asset [name] (TableLoader:
         * thermal_table.dat, xray_table.dat). The file format is not shown (the assets are not in the repo): the
         * plainest reading, the asset's bytes as little-endian 32-bit floats, is used.
         */
        @JvmStatic
        fun I(context: android.content.Context, name: String): FloatArray {
            val bytes = context.assets.open(name).use { it.readBytes() }
            val floats = java.nio.ByteBuffer.wrap(bytes).order(java.nio.ByteOrder.LITTLE_ENDIAN).asFloatBuffer()
            return FloatArray(floats.remaining()).also { floats.get(it) }
        }
    }
}
