package com.pelnodor.luma.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.di2.AppContainer
import app.di2.exportServiceInjector
import app.export.pipeline.ExportInteractor
import app.playback.ProjectInteractor
import app.proxy.ProxyVideoManager
import app.settings.EventChannelEmitter
import app.settings.ExportStateEmitter
import app.transfer.ExportDispatchCoroutine
import app.transfer.ExportFileCoroutine
import app.transfer.ExportFinishJob
import app.transfer.ExportRequest
import app.transfer.ExportStatusEmitter
import app.transfer.ServiceStateHandler
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The export service (manifest: com.pelnodor.luma.service.ExportService). MainActivity's event handler starts it
 * with action "start_export" and the ExportRequest in "extra_params", and stops it with "stop_export" (the writing dialog's cancel).
 * A start runs the request through app.transfer's ExportDispatchCoroutine (media, project package or preset, then
 * the file's way to its destination) in [scope]; its states go to [stateEmitter], its results and errors to
 * [eventEmitter] (the export window's view model collects both); when it ends the service stops. The parts come from the app component (exportServiceInjector).
 */
class ExportService : Service() {

    @JvmField
    val scope = CoroutineScope(Dispatchers.IO)

    @JvmField
    var currentTask: Any? = null

    @JvmField
    var progressJob: Job? = null

    lateinit var exportInteractor: ExportInteractor
    lateinit var projectInteractor: ProjectInteractor
    lateinit var proxyInteractor: ProxyVideoManager
    lateinit var eventEmitter: EventChannelEmitter
    lateinit var stateEmitter: ExportStateEmitter

    val notificationManager: NotificationManager by lazy { getSystemService(NotificationManager::class.java) }

    override fun onCreate() {
        super.onCreate()
        AppContainer.appComponent().exportServiceInjector(this)
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "start_export" -> {
                @Suppress("DEPRECATION")
                val params = intent.getParcelableExtra<ExportRequest>("extra_params")
                if (params == null) {
                    stopSelf(startId)
                } else {
                    if (notificationManager.getNotificationChannel(ChannelId) == null) {
                        val channel = NotificationChannel(ChannelId, getString(R.string.export_service__channel_name), NotificationManager.IMPORTANCE_MIN)
                            .apply { description = getString(R.string.export_service__channel_description) }
                        notificationManager.createNotificationChannel(channel)
                    }
                    // The export's states are shown in its progress notification (ServiceStateHandler).
                    progressJob = scope.launch { stateEmitter.asFlow().collect(ServiceStateHandler(this@ExportService, 0)) }
                    val startTime = System.currentTimeMillis()
                    val job = scope.launch {
                        ExportDispatchCoroutine(params, this@ExportService)
                        // The export ended (its result or error already sent): the window closes (ExportProgressCollector).
                        ExportStatusEmitter(this@ExportService, params, startTime, System.currentTimeMillis()).emit()
                    }
                    currentTask = job
                    job.invokeOnCompletion {
                        currentTask = null
                        progressJob?.cancel()
                        progressJob = null
                        stopSelf(startId)
                    }
                }
            }
            else -> {
                // The running export's task stops its stages (ExportFinishJob): the export's wait ends as cancelled.
                scope.launch(start = CoroutineStart.UNDISPATCHED) { ExportFinishJob(this@ExportService).run() }
                stopSelf(startId)
            }
        }
        return START_NOT_STICKY
    }

    /** The file type an export of [exportType] writes. */
    fun toFileType(exportType: ExportType): FileType = when (exportType) {
        ExportType.ExportAsMedia.Movie -> FileType.Media.Video
        ExportType.ExportAsMedia.AudioOnly -> FileType.Media.Audio
        ExportType.ExportAsPreset.VideoEffectPreset -> FileType.Preset.VideoEffectPreset
        ExportType.ExportAsPreset.AudioEffectPreset -> FileType.Preset.AudioEffectPreset
        ExportType.ExportAsPreset.VeldaDexEffectPreset -> FileType.Preset.MotionEffectPreset
        ExportType.ExportAsPreset.Lut -> FileType.Preset.Lut
        ExportType.ExportAsPreset.TitlePreset -> FileType.Preset.TitlePreset
        ExportType.ExportAsPreset.TitleStylePreset -> FileType.Preset.TitleStylePreset
        else -> FileType.LumaProject
    }

    /** A progress notification on the export channel; the states fill in its title and bar. */
    fun buildNotificationBuilder(): NotificationCompat.Builder = NotificationCompat.Builder(this, ChannelId)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setPriority(NotificationCompat.PRIORITY_MIN)
        .setSilent(true)

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        /** Read by the decompiled callers before they use the class (the companion's class initialisation). */
        const val NONE = 0

        private const val ChannelId = "export_service_channel"

        /** The written [file] of [exportRequest] goes on to its destination (ExportFileCoroutine). */
        @JvmStatic
        suspend fun runExport(exportType: ExportType, exportRequest: ExportRequest, service: ExportService, file: File) {
            ExportFileCoroutine(exportType, exportRequest, service, file)
        }
    }
}
