package app.cloud

import android.content.Intent
import android.os.Bundle
import app.di2.AppComponent
import app.di2.ServiceHolder
import app.media3.LumaProjectRepo
import app.project.ProjectViewModel
import app.transfer.ExportToStorage
import com.pelnodor.luma.data.cache.model.project.CachedLumaProject
import com.pelnodor.luma.data.cache.model.project.LumaProjectWithTracks
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.service.ExportService
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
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
import java.io.File
import java.time.Duration
import java.util.LinkedHashMap

/**
 * A project uploaded for support, behind the licence check: the export service runs the project list's support
 * request (ExportToStorage to the AWS destination), writes the package and uploads it with the AWS SDK's
 * TransferUtility (DataStoreHolder -> UploadFileToS3Job) to the support bucket, the S3 host moved to the loopback
 * hosts by luma.baseUrl.s3.us-west-2.amazonaws.com: the object "<NAME>-<id>.lfpackage" is stored there.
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

    @Test
    fun theProjectPackageIsStoredInTheSupportBucket() {
        Robolectric.buildActivity(MainActivity::class.java).setup(Bundle())
        StartScreen.settle(Duration.ofSeconds(1))
        val component = ServiceHolder.sharedInstance as AppComponent
        val projects = component.viewModelFactory().create(ProjectViewModel::class.java).newProjectInteractor.lumaProjectRepo as LumaProjectRepo
        val projectId = runBlocking {
            projects.projectDataStore.relationProjectDao.add(LumaProjectWithTracks(CachedLumaProject(projectName = "Holiday"), emptyList(), emptyList()))
        }
        val request = ExportToStorage(
            projectId, ExportImportPath.AWS.id, "",
            ExportSettings.ExportProjectSettings(false, "Holiday"), ExportType.SupportProjectUpload.id, LinkedHashMap<Any, Any>(),
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), ExportService::class.java).setAction("start_export").putExtra("extra_params", request)
        Robolectric.buildService(ExportService::class.java, intent).create().startCommand(0, 1)

        val bucket = hosts.s3Object("com.example.support-storage", "")
        StartScreen.waitFor(Duration.ofMillis(100)) { bucket.listFiles()?.any { it.length() > 0 } == true }
        val stored = bucket.listFiles()?.toList().orEmpty()
        assertEquals(stored.toString(), 1, stored.size)
        assertTrue(stored[0].name, Regex("HOLIDAY-[0-9a-f]{12}\\.lfpackage").matches(stored[0].name))
        assertTrue(stored[0].length() > 0)
    }
}
