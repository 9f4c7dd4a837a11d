package app.cloud

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import app.exportimport.ExportRun
import app.media3.LumaProjectRepo
import app.ui.binding.FragmentPlayerBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoExtended
import com.pelnodor.luma.domain.entity.remote.RemoteAudioFile
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import kotlinx.coroutines.runBlocking
import hosts.LoopbackHosts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.time.Duration

/**
 * A claim on a stock item disputed from the claim dispute window, behind the licence check: the window opens from the
 * stock clip's id row in the player's info window (its id and title handed on: ViewClickListener 14 -> PlayerFragmentCallback2 11
 * -> the player state's OpenedEvent), a bad e-mail is refused
 * with its error shown and nothing sent; corrected, the submit sends the dispute to the stock library (the loopback
 * hosts keep it), with the name, e-mail, link and claimant typed.
 */
@RunWith(AppProcessTestRunner::class)
class ClaimDisputeTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var hosts: LoopbackHosts

    @Before
    fun start() {
        hosts = LoopbackHosts.start(folder.newFolder("hosts"))
    }

    @After
    fun stop() = hosts.close()

    @Test
    fun theDisputeIsSentOnceTheFormIsValid() {
        val (activity, popup) = openDisputeWindow()
        assertTrue(popup.popupWindow.isShowing)
        assertEquals("Storyblocks ID AB4242", popup.binding.tvValsaRaIdTitle.text.toString())
        val form = popup.binding
        form.edtName.setText("Ana Lima")
        form.edtEmail.setText("ana@example")
        form.edtUrl.setText("https://video.example/watch/1")
        // The claimant field takes 'adre': the suggestions list under it shows the matching claimants.
        form.edtClaimant.requestFocus()
        form.edtClaimant.setText("adre")
        fun rows(): List<TextView> {
            form.rvClaimants.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
            form.rvClaimants.layout(0, 0, 800, 1600)
            return form.rvClaimants.children.map { it as TextView }.toList()
        }
        StartScreen.waitFor(Duration.ofMillis(100)) { rows().size == 4 }
        assertEquals(listOf("AdRev", "AdRev for a 3rd party", "AdRev for Rights Holder", "AdRev Publishing"), rows().map { it.text.toString() })
        // The first suggestion tapped fills the field.
        rows().first().performClick()
        assertEquals("AdRev", form.edtClaimant.text.toString())
        form.btnSubmit.performClick()
        StartScreen.settle(Duration.ofMillis(500))
        assertTrue(hosts.disputes(4242).isEmpty())
        assertEquals(activity.getString(com.luma_touch.lumafusion.edu.R.string.error_claim_dispute_invalid_email), form.tvEmailError.text.toString())

        form.edtEmail.setText("ana@example.com")
        form.btnSubmit.performClick()
        StartScreen.waitFor(Duration.ofMillis(100)) { hosts.disputes(4242).isNotEmpty() }
        val sent = hosts.disputes(4242)
        assertEquals(1, sent.size)
        assertEquals("Ana Lima", sent[0]["disputer_name"])
        assertEquals("ana@example.com", sent[0]["dispute_email"])
        assertEquals("https://video.example/watch/1", sent[0]["disputed_url"])
        assertEquals("AdRev", sent[0]["claimant_name"])
    }

    /** An e-mail with a dot and a plus sign before the @ is a valid one: the dispute is sent with it. */
    @Test
    fun anEmailWithADotAndAPlusBeforeTheAtIsAccepted() {
        val (_, popup) = openDisputeWindow()
        val form = popup.binding
        form.edtName.setText("Ana Lima")
        form.edtEmail.setText("ana.lima+films@example.com")
        form.edtUrl.setText("https://video.example/watch/1")
        form.edtClaimant.setText("AdRev")
        form.btnSubmit.performClick()
        StartScreen.waitFor(Duration.ofMillis(100)) { hosts.disputes(4242).isNotEmpty() }
        val sent = hosts.disputes(4242)
        assertEquals(1, sent.size)
        assertEquals("ana.lima+films@example.com", sent[0]["dispute_email"])
    }

    /**
     * Starts the app, opens a project whose selected clip is a stock song and opens the claim dispute window from its
     * id row in the player's info window: the started activity and the shown window.
     */
    private fun openDisputeWindow() = run {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val list = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val player = screen.childFragmentManager.findFragmentById(R.id.layPlayer) as PlayerFragment
        // A project whose selected clip is a stock song (its file on the device), its row tapped in the list.
        val file = folder.newFile("song.m4a").apply { writeBytes(ByteArray(1024)) }
        val song = MediaAsset.Audio(
            id = 5, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, channelCount = 2, audioTrackList = emptyList(),
            pcmEncoding = 2, isFfmpegAudioProhibited = false, audioExtractorType = com.pelnodor.luma.domain.entity.DomainExtractorType.Native,
            src = android.net.Uri.fromFile(file).toString(), creationDateTime = 0L, filePath = file.path, audioCodec = "audio/mp4a-latm",
            fileSize = 1024L, markerList = emptyList(), isFileExist = true, projectFrameRate = FrameRateType.FrameRate30,
            remoteFile = RemoteAudioFile.ValsaraAudio(4242, false, "Sunrise loop"),
        ).also { it.isSelected = true }
        val store = (list.viewModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val id = runBlocking { store.addProject(Project(name = "Stock", frameRateType = FrameRateType.FrameRate30,
            trackList = listOf(Project.getEmptyBasisTrack(FrameRateType.FrameRate30), LumaTrack(level = -1, assetList = listOf(song))))) }
        ExportRun.tapProject(list, id)
        // The player's info button, its "more", and the stock id row tapped.
        val playerView = player.binding as FragmentPlayerBinding
        StartScreen.waitFor(Duration.ofMillis(100)) { playerView.btnProjectInfo.isEnabled }
        playerView.btnProjectInfo.performClick()
        fun infos() = player.viewModel.currentValue.infoWindowState.projectInfos
        StartScreen.waitFor(Duration.ofMillis(100)) { infos().any { it is ProjectInfoExtended.ValsaRaId } }
        playerView.projectInfoWindow.binding.projectInfo.binding.ivShowMore.performClick()
        StartScreen.settle(Duration.ofMillis(300))
        val infoRows = playerView.projectInfoWindow.binding.projectInfoExtended.binding.rvProjectInfoExtended
        val row = infos().indexOfFirst { it is ProjectInfoExtended.ValsaRaId }
        infoRows.scrollToPosition(row)
        infoRows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        infoRows.layout(0, 0, 1080, 4000)
        infoRows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val popup = player.claimDisputeLazy.value
        StartScreen.waitFor(Duration.ofMillis(100)) { popup.popupWindow.isShowing }
        activity to popup
    }

}
