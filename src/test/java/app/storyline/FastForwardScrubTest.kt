package app.storyline

import com.pelnodor.luma.start.AppProcessTestRunner
import app.di2.ServiceHolder
import analytics.AnalyticsModule
import android.app.Application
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
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import modules.DispatcherProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import references.FlowEmitter
import support.ContextHolder

/**
 * The storyline's fast-forward scrub (StorylineCallback2 kind 26, ScrubAction.Forward launches
 * FastForwardJob): the playhead runs on from where it was in collectPlayheadFlowJob's ticks and stops
 * at the end bound.
 */
@RunWith(AppProcessTestRunner::class)
class FastForwardScrubTest {

    private fun storyline(): StoryLineViewModel {
        val context = RuntimeEnvironment.getApplication()
        val component = (ServiceHolder.sharedInstance as AppComponent)
        return component.allViewModelProviders[StoryLineViewModel::class.java]!!.get() as StoryLineViewModel
    }

    @Test
    fun thePlayheadRunsOnUntilTheEnd() = runBlocking {
        val viewModel = storyline()
        val start = System.currentTimeMillis()

        withTimeoutOrNull(300) { FastForwardJob(1000L, start, FlowEmitter(), viewModel, 60_000L, 30f).invoke(this) }
        val moved = viewModel.currentState().playHeadPosition.position
        assertTrue("playhead at $moved", moved > 1000L && moved < 60_000L)

        withTimeoutOrNull(300) { FastForwardJob(1000L, start - 120_000L, FlowEmitter(), viewModel, 60_000L, 30f).invoke(this) }
        assertEquals(60_000L, viewModel.currentState().playHeadPosition.position)
    }
}
