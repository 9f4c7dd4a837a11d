package app.cloud

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.exportimport.ExportRun
import app.garvato.ClipEditorSteps
import app.media3.LumaProjectRepo
import app.settings2.HelpAndSettingsWindow
import app.transfer.ExportToStorage
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.service.ExportService
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import hosts.LoopbackHosts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.zip.ZipInputStream

/**
 * A project uploaded for support, behind the licence check: the project selected in the list, the settings window's
 * support row takes a support code, and the project list hands it to the export view model's support upload
 * (first-commit ProjectListFragmentLambda 5 -> SupportProjectUploadCoroutine): the export service the app starts
 * writes the package and uploads it with the AWS SDK's TransferUtility (DataStoreHolder -> UploadFileToS3Job) to the
 * support bucket, the S3 host moved to the loopback hosts by luma.baseUrl.s3.us-west-2.amazonaws.com: the object
 * "<CODE>-<id>.lfpackage" is stored there.
 */
@RunWith(AppProcessTestRunner::class)
class SupportUploadTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var hosts: LoopbackHosts

    @Before
    fun start() {
        hosts = LoopbackHosts.start(folder.newFolder("hosts"))
    }

    @After
    fun stop() = hosts.close()

    /**
     * Two projects, each selected in the list and sent with its own support code, touched on the screen (the second's
     * code first typed "HS5000", which the dialog refuses): each stored object is that project's package, a zip holding
     * its project.json (titled by the code, with the project's notes).
     */
    @Test
    fun eachSupportCodeUploadsTheSelectedProjectsPackageToTheSupportBucket() {
        // The device's GPU reports OpenGL ES 3.2, which the request's shader codes are made for (as ExportRun gives it).
        val activityManager = RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager::class.java)
        shadowOf(activityManager).setDeviceConfigurationInfo(android.content.pm.ConfigurationInfo().apply { reqGlEsVersion = 0x30002 })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val list = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val store = (list.viewModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val app = RuntimeEnvironment.getApplication()
        val sent = mapOf("HS5001" to "Holiday", "HS5002" to "Fjord")
        for ((code, name) in sent) {
            val id = runBlocking { store.addProject(Project(name = name, notes = "$name notes", trackList = listOf(LumaTrack(level = 0)))) }
            ExportRun.tapProject(list, id)
            StartScreen.waitFor(Duration.ofMillis(100)) { list.exportViewModel.state.project?.id == id }
            // The settings button, the Preferences tab, the support row (swiped up to): its dialog takes the code.
            ClipEditorSteps.touch(activity.findViewById(R.id.ivHelpAndSettings))
            StartScreen.waitFor(Duration.ofMillis(100)) { HelpAndSettingsWindow.activeSettings?.popupWindow?.isShowing == true }
            val window = HelpAndSettingsWindow.activeSettings!!
            ClipEditorSteps.touch(window.findViewById(R.id.tvListPreferences))
            ClipEditorSteps.swipeUpTo(window.findViewById(R.id.tvSupportCode))
            ClipEditorSteps.touch(window.findViewById(R.id.tvSupportCode))
            StartScreen.waitFor(Duration.ofMillis(100)) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.et_edit_text) != null }
            val field = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_edit_text)
            if (code == "HS5002") {
                field.setText("HS5000")
                field.onEditorAction(EditorInfo.IME_ACTION_DONE)
                StartScreen.waitFor(Duration.ofMillis(100)) { ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_wrong_message).isShown }
                assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_wrong_message).isShown)
            }
            field.setText(code.lowercase())
            field.onEditorAction(EditorInfo.IME_ACTION_DONE)

            var started: Intent? = null
            StartScreen.waitFor(Duration.ofMillis(100)) { shadowOf(app).nextStartedService?.also { started = it } != null }
            Robolectric.buildService(ExportService::class.java, started).create().startCommand(0, 1)
            val bucket = hosts.s3Object("com.example.support-storage", "")
            StartScreen.waitFor(Duration.ofMillis(100)) { bucket.listFiles()?.any { it.name.startsWith("$code-") && it.length() > 0 } == true }
        }
        val stored = hosts.s3Object("com.example.support-storage", "").listFiles()!!.sortedBy { it.name }
        assertEquals(stored.toString(), 2, stored.size)
        for ((file, code) in stored.zip(sent.keys)) {
            assertTrue(file.name, Regex("$code-[0-9a-f]{12}\\.lfpackage").matches(file.name))
            // Read from its first byte, as the app's import reads a package.
            val json = ZipInputStream(file.inputStream()).use { zip -> generateSequence { zip.nextEntry }.first { it.name == "project.json" }.let { zip.reader().readText() } }
            assertTrue(json, json.contains("\"notes\": \"${sent[code]} notes\""))
        }
    }

    /** The storyline's settings button opens the same window: its support code uploads the open project too. */
    @Test
    fun theStorylinesSettingsWindowSendsTheOpenProjectsSupportUpload() {
        val activityManager = RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager::class.java)
        shadowOf(activityManager).setDeviceConfigurationInfo(android.content.pm.ConfigurationInfo().apply { reqGlEsVersion = 0x30002 })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val storyline = app.garvato.ClipEditorSteps.openFromList(activity, Project(name = "Trip", trackList = listOf(LumaTrack(level = 0))))
        val id = storyline.viewModel.getProject().id
        (storyline.binding as app.ui.binding.StorylineBinding).btnSettings.performClick()
        val window = storyline.footerHolder.value as HelpAndSettingsWindow
        StartScreen.waitFor(Duration.ofMillis(100)) { window.popupWindow?.isShowing == true }
        enterSupportCode(window, "HS6001")

        var started: Intent? = null
        StartScreen.waitFor(Duration.ofMillis(100)) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService?.also { started = it } != null }
        val request = started?.getParcelableExtra<ExportToStorage>("extra_params")
        assertEquals(listOf<Any>(id, ExportImportPath.AWS.id, ExportType.SupportProjectUpload.id, "HS6001"),
            listOf<Any?>(request?.entityId, request?.destinationId, request?.exportTypeId, request?.settings?.filename))
    }

    /** The window's Preferences tab, its support row, the code typed in the row's dialog and confirmed with Done. */
    private fun enterSupportCode(window: HelpAndSettingsWindow, text: String) {
        window.findViewById<View>(R.id.tvTabPreferences).performClick()
        window.findViewById<View>(R.id.tvSupportCode).performClick()
        StartScreen.waitFor(Duration.ofMillis(100)) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.et_edit_text) != null }
        val code = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_edit_text)
        code.setText(text)
        code.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }
}
