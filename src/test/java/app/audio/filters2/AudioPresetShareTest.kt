/*
 * Drives the clip editor under Robolectric to check the audio filters pane's user-preset Share
 * flow. Both tests start from shareLoud. It builds a two-track project, saves the selected audio
 * clip's filters as the user preset Loud, long-presses that tile and taps Share. It returns once
 * the export destinations window is showing. Every step waits through waitFor, which polls a
 * condition while letting the app's queued work run, so each tap happens only after the app's
 * asynchronous update from the step before.
 */
package app.audio.filters2

import android.view.View
import app.audio.defaults.DefaultAudioFilters
import app.audio.effects2.AudioFilterThumbModel
import app.audio.filters.AudioFiltersFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.start.AppProcessTestRunner
import databinding.FragmentAudioFiltersBinding
import android.app.Activity
import android.content.Intent
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.testing.FolderDocumentsProvider
import com.pelnodor.luma.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The audio filters pane's preset menu Share: the export destinations window shows over the pane (ExportWindowStateListener,
 * DispatchRunnable 27), and its add/edit destinations button (ScreenLambda 7's listener) opens the add/edit destinations
 * window.
 */
@RunWith(AppProcessTestRunner::class)
class AudioPresetShareTest {

    /**
     * Builds an audio clip of 4000 ms that starts at start. It is backed by a new 1024-byte temp
     * file whose name prefix includes the id, so the asset's src points at a file that exists.
     */
    private fun audio(id: Int, start: Long) = MediaAsset.Audio(
        id = id, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = start,
        audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false,
        audioExtractorType = DomainExtractorType.Native, src = android.net.Uri.fromFile(java.io.File.createTempFile("song$id", ".m4a").apply { writeBytes(ByteArray(1024)) }).toString(), creationDateTime = 0L,
        audioCodec = "audio/mp4a-latm", fileSize = 1024L, markerList = emptyList(), isFileExist = true,
        projectFrameRate = com.pelnodor.luma.domain.entity.Project().frameRateType,
    ).also {
        // The default filter list is cast to AudioFilterAsset elements without a check, and the
        // clip gets one Effect.Audio holding them as its effect list.
        @Suppress("UNCHECKED_CAST")
        it.effectList = listOf(Effect.Audio(DefaultAudioFilters.createDefaultFilters(it) as List<AudioFilterAsset>))
    }

    /**
     * Polls done until it returns true, and fails with "timed out: what" once 60 seconds of
     * wall-clock time have passed. Between polls it settles the editor for 20 and sleeps 10 ms, so
     * work the app has posted can run. The deadline is checked only after a false poll, so a
     * condition that is already true returns at once.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(20)
            Thread.sleep(10)
        }
    }

    /** The clip editor on audio clip 4 with its filters saved as the user preset Loud; Loud's menu Share opens the destinations. */
    private fun shareLoud(): Pair<MainActivity, AudioFiltersFragment> {
        // The device's GPU reports OpenGL ES 3.2, which the export's shader codes read (as ExportRun).
        val activityManager = RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager::class.java)
        shadowOf(activityManager).setDeviceConfigurationInfo(android.content.pm.ConfigurationInfo().apply { reqGlEsVersion = 0x30002 })
        // Titles 1 and 2 sit on track level 0 at starts 0 and 4000, and audio clips 3 and 4 sit on
        // level -1 at the same starts. tapId = 4 selects the second audio clip, so the filters
        // pane opens for that clip.
        val (activity, screen) = ClipEditorSteps.openClipEditor(
            listOf(
                LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), ClipEditorSteps.title(2, 4000))),
                LumaTrack(level = -1, assetList = listOf(audio(3, 0), audio(4, 4000))),
            ),
            tapId = 4,
            byHand = false,
        )
        // single throws if the editor's child fragments hold no audio filters pane or more than
        // one.
        val pane = (screen as GarvaToFragment).childFragmentManager.fragments.single { it is AudioFiltersFragment } as AudioFiltersFragment
        val viewModel = pane.viewModel as AudioFiltersViewModel
        val binding = pane.binding as FragmentAudioFiltersBinding
        // Rebuilt from the adapter's current list on each call, so it follows the list after the
        // save and after the tab switch.
        fun shownTiles() = pane.presetsAdapter.currentList.map { (it as AudioFilterThumbModel).audioFilter }
        // Four settings rows show that the pane has bound the clip's filters before any button is
        // pressed.
        waitFor("the clip's rows") { viewModel.getSettingsItems().size == 4 }

        // The clip's filters saved as the user preset Loud, shown on the user tab.
        binding.ivAddAudioUserPresets.performClick()
        // The save window, and below it the preset menu, is read from the pane first and then
        // polled until it is attached, because it shows asynchronously.
        val save = pane.saveUserPresetWindow
        waitFor("the save window") { save.isAttachedToWindow }
        save.findViewById<android.widget.EditText>(R.id.et_edit_text).setText("Loud")
        save.findViewById<View>(R.id.ivSavePreset).performClick()
        binding.ivAudioUserPreset.performClick()
        // Gives the index of the user preset named Loud, or -1 while it is not listed yet. The
        // wait also needs that tile's view holder, because the long press goes to the holder's
        // item view.
        fun position() = shownTiles().indexOfFirst { (it as? AudioFilter.UserFilter)?.name == "Loud" }
        waitFor("Loud's tile") { position() >= 0 && binding.rvAudioFilter.findViewHolderForAdapterPosition(position()) != null }

        // Long press, Share: the destinations window shows; its add/edit button opens the add/edit window.
        binding.rvAudioFilter.findViewHolderForAdapterPosition(position())!!.itemView.performLongClick()
        val menu = pane.userPresetMenu
        waitFor("the preset menu") { menu.isAttachedToWindow }
        menu.findViewById<View>(R.id.tvShare).performClick()
        // The helper returns only once the destinations popup is showing, so each test starts from
        // that state.
        waitFor("the export destinations window") { pane.exportDestinationsWindow.value.popupWindow.isShowing }
        // The activity is returned too, because the Files test reads its started activities.
        return activity to pane
    }

    @Test
    fun theMenusShareShowsTheExportDestinations() {
        val pane = shareLoud().second
        val destinations = pane.exportDestinationsWindow.value
        // Tapping add/edit must swap the windows: the add/edit popup shows and the destinations
        // popup is no longer showing.
        destinations.findViewById<View>(R.id.tvAddEditDestinations).performClick()
        waitFor("the add/edit destinations window") { pane.addEditDestinationsWindow.value.popupWindow.isShowing }
        assertTrue(!destinations.popupWindow.isShowing)
    }

    /** Files, the info window's export, the picked folder: the export request goes out and its windows close (DispatchRunnable 27's Closed). */
    @Test
    fun aPresetSentToFilesClosesItsInfoWindow() {
        val (activity, pane) = shareLoud()
        // Picks Files in the destinations window; the test then expects the export info window to
        // show.
        app.exportimport.ExportRun.tapDestination(pane.exportDestinationsWindow.value, ExportImportPath.Files)
        val info = pane.exportInfoWindow.value
        waitFor("the info window") { info.popupWindow.isShowing }
        info.findViewById<View>(R.id.ivExport).performClick()
        var picker: ShadowActivity.IntentForResult? = null
        // Takes started activities off the shadow's queue until one with ACTION_OPEN_DOCUMENT_TREE
        // turns up, discarding intents with other actions along the way. The wait ends as soon as
        // such an intent is found.
        waitFor("the folder picker") {
            picker = shadowOf(activity).nextStartedActivityForResult
            while (picker != null && picker!!.intent.action != Intent.ACTION_OPEN_DOCUMENT_TREE) picker = shadowOf(activity).nextStartedActivityForResult
            picker != null
        }
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "picked")
        // The picker's result is sent back as RESULT_OK, carrying a tree uri that
        // FolderDocumentsProvider builds for a folder under the app's files directory, as if the
        // user had chosen that folder.
        shadowOf(activity).receiveResult(picker!!.intent, Activity.RESULT_OK, Intent().setData(FolderDocumentsProvider.treeOf(folder)))
        // The export counts as handed off when the user presets view model reaches
        // ExportWindowState.Closed, and then when the info popup stops showing.
        waitFor("the closed export state") { pane.getUserPresetsViewModel().state.exportWindowState == ExportWindowState.Closed }
        waitFor("the info window closed") { !info.popupWindow.isShowing }
    }
}
