/*
 * Checks that a colour tag set from the clip info window lands on the selected clip of the project
 * the player holds. The test takes the shared app component, gets a PlayerViewModel from its
 * provider map, and saves a one-clip project with history through that view model's repository. It
 * then polls until the player sees the project. After setProjectColorTag it reads the interactor's
 * project flow until clip 1 carries Red. Each poll idles the main looper so that queued work runs
 * between checks.
 */
package app.player4

import com.pelnodor.luma.start.AppProcessTestRunner
import app.di2.ServiceHolder
import analytics.AnalyticsModule
import android.app.Application
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import api.ApiModule
import app.di.AssetCache
import app.di.GsonBuilderFactory
import app.di.SettingsStores
import app.di2.AppComponent
import app.di2.bindBlockProviders
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType
import com.pelnodor.luma.domain.entity.title.TitleModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import modules.DispatcherProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.ContextHolder

/**
 * The player's project jobs on the project the storyline edits (one component, one project interactor):
 * the clip info window's colour tag goes onto the selected clip (undo and redo: PlayerUndoButtonsTest).
 */
@RunWith(AppProcessTestRunner::class)
class PlayerProjectEditsTest {

    /**
     * The block's value is its last expression, the cast component; a ClassCastException is thrown
     * at construction if the shared instance has another type.
     */
    private val component: AppComponent = run {
        val context = RuntimeEnvironment.getApplication()
        (ServiceHolder.sharedInstance as AppComponent)
    }

    /**
     * Reified T lets T::class.java key the provider map; `!!` throws if no provider is registered
     * for T.
     */
    private inline fun <reified T> viewModel(): T = component.allViewModelProviders[T::class.java]!!.get() as T

    /**
     * Polls for up to 60 s and returns silently on timeout, so the caller's following assert
     * reports the failure; if done() is already true, the looper is never idled.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * A 4000 ms clip at position 0; its id 1 is the one tag() looks up.
     */
    private val title = MediaAsset.Title(
        id = 1, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = 0L,
        projectFrameRate = FrameRateType.FrameRate30,
        titleModel = TitleModel(id = 1, name = "t1", titleLayers = emptyList(), isCustom = false),
    )

    /** The project opened as the repository opens one: the first entry of its history. */
    private fun PlayerViewModel.open(clip: MediaAsset): Project {
        // runBlocking holds the test thread until the save returns, so the wait below starts after
        // it.
        runBlocking {
            projectInteractor.projectRepository.saveProjectWithHistory(
                Project(frameRateType = FrameRateType.FrameRate30, trackList = listOf(LumaTrack(level = 0, assetList = listOf(clip)))),
            )
        }
        waitFor { getProject() != null }
        return getProject()!!
    }

    @Test
    fun theClipInfoWindowsColourTagGoesOnTheSelectedClip() {
        val player = viewModel<PlayerViewModel>()
        // apply flags the shared title as selected and returns the same object, making the
        // project's only clip the selected one.
        player.open(title.apply { isSelected = true })

        player.setProjectColorTag(ColorTag.Red, InfoWindowType.Clip)

        // Each call takes the flow's current first value; single throws unless there is exactly
        // one track with exactly one asset of id 1.
        fun tag() = runBlocking { player.projectInteractor.projectFlow.first() }.trackList.single().assetList.single { it.id == 1 }.colorTag
        waitFor { tag() == ColorTag.Red }
        assertEquals(ColorTag.Red, tag())
    }
}
