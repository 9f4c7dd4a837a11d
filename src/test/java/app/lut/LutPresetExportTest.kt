package app.lut

import analytics.AnalyticsModule
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import api.ApiModule
import app.di.AssetCache
import app.di.GsonBuilderFactory
import app.di.SettingsStores
import app.di2.AppComponent
import app.di2.bindBlockProviders
import app.exportimport.ExportViewModel
import app.exportimport.exportInteractor
import app.media3.LutCache
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import com.pelnodor.luma.domain.entity.LutData
import com.pelnodor.luma.domain.entity.LutType
import com.pelnodor.luma.start.AppProcessTestRunner
import kotlinx.coroutines.runBlocking
import modules.DispatcherProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.ContextHolder
import java.io.File

/**
 * A user LUT exported as a preset (ExportInteractor.tryToExportLutPreset over the LUT cache the app component binds):
 * the stored cube's table comes out as a .cube file that reads back to the same table.
 */
@RunWith(AppProcessTestRunner::class)
@Config(application = Application::class)
class LutPresetExportTest {
    private fun component(): AppComponent {
        val context = RuntimeEnvironment.getApplication()
        val lifecycleScope = com.bumptech.glide.d_2.I(ProcessLifecycleOwner.get().lifecycle)
        val appVersion = AppVersion.getAppVersionByCategory(AppCategory.getAppCategory("Education"), false, false)
        // As LumaApp.onCreate builds it.
        return AppComponent(
            DispatcherProvider(), ApiModule(), AnalyticsModule(), SettingsStores(), AnalyticsModule(), ApiModule(),
            GsonBuilderFactory(), AnalyticsModule(), AssetCache(), ApiModule(), ApiModule(), ApiModule(),
            ApiModule(), AnalyticsModule(),
            context, ChromeOSDevice(false), ContextHolder(context), appVersion, context.contentResolver, lifecycleScope,
        ).also { it.bindBlockProviders() }
    }

    @Test
    fun aStoredCubeLutIsExportedAsACubeFile() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val points = (0 until 8).map { i -> listOf(i % 2, (i / 2) % 2, i / 4).map { it * 0.75f } }
        val source = File(context.filesDir, "Warm.cube").apply {
            writeText("# warm\nLUT_3D_SIZE 2\n" + points.joinToString("\n") { it.joinToString(" ") } + "\n")
        }
        val component = component()
        val luts = component.lutRepositoryProvider.get() as LutCache
        luts.saveLut(LutData(source.toURI(), "Warm", LutType.Cube))
        val id = luts.db.getByFileName("Warm")!!.id
        val viewModel = component.allViewModelProviders[ExportViewModel::class.java]!!.get() as ExportViewModel

        val exported = viewModel.exportInteractor.tryToExportLutPreset(id, "Warm export", "cube")!!

        assertEquals("Warm export.cube", exported.name)
        val table = luts.loadTable(-1L, LutType.Cube, exported.toURI())!!
        assertEquals(2, table.size)
        assertArrayEquals(points.flatten().toFloatArray(), table.dataPoints, 0f)
    }
}
