/*
 * Builds one of six dependencies on request, chosen by an integer fixed at construction: five
 * classes that each take four provider values plus a fifth argument, or the app's Room database.
 * The factory keeps no instance, so every get() call pulls fresh values from the providers and
 * constructs a new object. Each branch reads the four providers in constructor order and casts
 * them to the types it expects, so providers wired in a different order fail with a
 * ClassCastException only when get() runs.
 */
package app.media3

import android.content.ContentResolver
import android.content.Context
import androidx.room.Room
import com.pelnodor.luma.data.cache.converter.ProjectColorConverter
import com.pelnodor.luma.data.cache.converter.ProjectColorConverter_Factory
import com.pelnodor.luma.data.cache.converter.ShapePathConverter
import com.pelnodor.luma.data.cache.converter.ShapePathConverter_Factory
import com.pelnodor.luma.data.cache.converter.TitleConverter
import com.pelnodor.luma.data.cache.converter.TitleConverter_Factory
import com.pelnodor.luma.data.cache.dao.SavedExportStateDao
import com.pelnodor.luma.data.cache.db.LumaDB
import com.pelnodor.luma.data.cache.db.Migrations
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import app.storage.MediaUriRepository
import app.di.AssetCache
import app.di.DatabaseCallback
import app.di.TitleMigration
import app.analytics.AnalyticsRepository
import app.repository.FileSystemRepository
import app.repository.ProjectRepository
import app.repository.StorageRepository
import app.media2.MediaInfoStore
import app.media2.MediaStoreProvider
import app.player5.PlayerPreviewView
import app.player5.PlayerViewModel
import app.proxy.ProxyVideoManager
import app.shader2.ShaderCreator
import app.player.dispatch.ThumbsController
import app.preview2.TransitionEffects

class ProviderFactory(
    val p1: javax.inject.Provider<*>,
    val p2: javax.inject.Provider<*>,
    val p3: javax.inject.Provider<*>,
    val p4: javax.inject.Provider<*>,
    val obj: Any?,
    val id: Int,
) : dagger.internal.Factory<Any> {

    /**
     * Wires the database case: the module goes into the fifth slot and the id is 5, so get() takes
     * the else branch, while the three converter factories fill the second to fourth slots and are
     * read there as the converters themselves.
     */
    constructor(
        module: AssetCache,
        p1: javax.inject.Provider<*>,
        titleConverterFactory: TitleConverter_Factory,
        projectColorConverterFactory: ProjectColorConverter_Factory,
        shapePathConverterFactory: ShapePathConverter_Factory,
    ) : this(p1, titleConverterFactory, projectColorConverterFactory, shapePathConverterFactory, module, 5)

    // The id selects the dependency to build; any id above 4 builds the Room database.
    override fun get(): Any = when (id) {
        // For ids 0 through 4 the fifth value is treated as a Provider and unwrapped with get();
        // the database branch casts it directly instead of unwrapping it.
        0 -> OneDriveRepository(
            p1.get() as ContentResolver,
            p2.get() as app.sync.OneDriveRepository,
            p3.get() as app.mapping2.OneDriveFileMapper,
            p4.get() as app.presentation.StringResolver,
            (obj as javax.inject.Provider<SavedExportStateDao>).get(),
        )

        1 -> MediaDownloader(
            p1.get() as Context,
            p2.get() as okhttp3.OkHttpClient,
            p3.get() as app.repository.StoryblocksRepository,
            p4.get() as FileSystemRepository,
            (obj as javax.inject.Provider<MediaInfoStore>).get(),
        )

        2 -> MediaUriRepository(
            p1.get() as Context,
            p2.get() as ChromeOSDevice,
            p3.get() as androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>,
            p4.get() as MediaStoreProvider,
            (obj as javax.inject.Provider<com.google.gson.Gson>).get(),
        )

        3 -> ProxyVideoManager(
            p1.get() as ScoringRepository,
            p2.get() as StorageRepository,
            p3.get() as FileSystemRepository,
            p4.get() as ProjectRepository,
            (obj as javax.inject.Provider<ProxyRenderingRepository>).get(),
        )

        4 -> PlayerViewModel(
            p1.get() as ShaderCreator,
            p2.get() as PlayerPreviewView,
            p3.get() as TransitionEffects,
            p4.get() as ThumbsController,
            (obj as javax.inject.Provider<AnalyticsRepository>).get(),
        )

        else -> {
            val assetCache = obj as AssetCache
            val context = p1.get() as Context
            // The same three converter instances are shared by the three TitleMigration entries
            // and the database callback below.
            val titleConverter = p2.get() as TitleConverter
            val converter = p3.get() as ProjectColorConverter
            val shapePathConverter = p4.get() as ShapePathConverter

            // Using applicationContext keeps the database from holding on to whatever
            // shorter-lived context the provider returned. The migration list runs from 1_2 to
            // 17_18, and the three TitleMigration entries, given indices 0 to 2, stand where the
            // numbered steps jump from 1_2 to 3_4, from 6_7 to 8_9 and from 8_9 to 10_11.
            Room.databaseBuilder(context.applicationContext, LumaDB::class.java, "luma.db")
                .addMigrations(
                    Migrations.MIGRATION_1_2,
                    TitleMigration(context, titleConverter, converter, shapePathConverter, 0),
                    Migrations.MIGRATION_3_4,
                    Migrations.MIGRATION_4_5,
                    Migrations.MIGRATION_5_6,
                    Migrations.MIGRATION_6_7,
                    TitleMigration(context, titleConverter, converter, shapePathConverter, 1),
                    Migrations.MIGRATION_8_9,
                    TitleMigration(context, titleConverter, converter, shapePathConverter, 2),
                    Migrations.MIGRATION_10_11,
                    Migrations.MIGRATION_11_12,
                    Migrations.MIGRATION_12_13,
                    Migrations.MIGRATION_13_14,
                    Migrations.MIGRATION_14_15,
                    Migrations.MIGRATION_15_16,
                    Migrations.MIGRATION_16_17,
                    Migrations.MIGRATION_17_18,
                )
                .addCallback(
                    DatabaseCallback(
                        context,
                        titleConverter,
                        converter,
                        shapePathConverter,
                    ),
                )
                .build()
        }
    }

}
