/*
 * Runs file imports as an Android foreground service. onStartCommand turns incoming intents into
 * import requests, either a parcelled list or one URI whose detected file type picks a project or
 * media import, and passes them to startImport. startImport posts a low-priority foreground
 * notification, starts a job that copies debounced import state into that notification, and
 * launches the import itself through ImportInteractor. The import's preset result is fanned out by
 * dispatchImportResult. All of these coroutines share one IO scope, which onDestroy cancels, and
 * the notification's Cancel button comes back in as the StopImport action.
 */
package com.pelnodor.luma.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import androidx.core.app.NotificationCompat
import b7.ImportServiceComponent
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import app.di2.AppContainer as AppComponentProvider
import app.transfer.ImportRequest
import app.transfer.TypedImportRequest
import app.transfer.UriImportRequest
import app.export.files.debounceBuffer
import javax.inject.Inject
import app.importing.ImportInteractor
import app.importing.PresetsImportResult
import app.settings.ImportEventEmitter
import app.settings.ImportStateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import u8.ImportServiceComponentHolder
import app.repository.StorageMode

class ImportService : Service() {

    /**
     * The scope is built with a plain Job, so an uncaught failure in any child cancels the scope
     * and every sibling running in it.
     */
    @JvmField val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Each startImport overwrites this reference, so StopImport cancels only the most recently
     * launched import.
     */
    private var importJob: Job? = null
    /** The job that posts the import's progress notification (ImportEventHandler's completion case cancels it). */
    @JvmField var progressJob: Job? = null
    /** The files of the running import; the completion case clears it. */
    @JvmField var currentImport: List<ImportRequest>? = null
    val notificationManager by lazy { getSystemService(NotificationManager::class.java) }

    /**
     * The three injected fields are filled in onCreate by component.inject, so they may only be
     * used after onCreate has run.
     */
    @Inject
    lateinit var eventEmitter: ImportEventEmitter

    @Inject
    lateinit var importInteractor: ImportInteractor

    @Inject
    lateinit var stateEmitter: ImportStateEmitter

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val appComponent = AppComponentProvider.appComponent()
        // The component is kept in a shared holder and reused if one is already there, otherwise
        // it is built from the app component and stored.
        val component = ImportServiceComponentHolder.component
            ?: ImportServiceComponent(appComponent).also { ImportServiceComponentHolder.component = it }
        component.inject(this)
    }

    override fun onDestroy() {
        // Clearing the holder makes the next onCreate build a fresh component.
        ImportServiceComponentHolder.component = null
        scope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            Action.StartImport -> {
                // A missing extra becomes an empty list, which startImport drops without going
                // foreground.
                val files = intent.getParcelableArrayListExtra<ImportRequest>(Extra.Files) ?: emptyList()
                startImport(files)
            }
            Action.ImportFromFiles -> {
                val extras = intent.extras
                val filesUriString = extras?.getString(Extra.Files)
                val filesUri = if (extras != null && filesUriString != null) Uri.parse(filesUriString) else null
                // A URI detected as LumaProject becomes a project request, while a title style
                // preset, title preset or font is imported as media. Any other type yields null,
                // and nothing starts.
                val file = filesUri?.let {
                    when (importInteractor.storageRepo.getFileType(it, StorageMode.AUTODETECT)) {
                        FileType.LumaProject -> UriImportRequest(it, ImportType.Project.id)
                        FileType.Preset.TitleStylePreset,
                        FileType.Preset.TitlePreset,
                        FileType.Font -> UriImportRequest(it, ImportType.Media.id)
                        else -> null
                    }
                }
                if (file != null) startImport(listOf(file))
            }
            // Cancels the import job; its completion ends the state-collecting job and the
            // foreground notification.
            Action.StopImport -> importJob?.cancel()
        }

        // With START_NOT_STICKY, the system does not recreate the service after killing it, so an
        // interrupted import is not redelivered.
        return START_NOT_STICKY
    }

    private fun startImport(files: List<ImportRequest>) {
        // Returning here happens before startForeground, so an empty request posts no
        // notification.
        if (files.isEmpty()) return

        // The channel is created only when it is missing, and it must exist before the foreground
        // notification below is posted to it.
        if (notificationManager.getNotificationChannel(Notification.ChannelId) == null) {
            val channelName = getString(R.string.import_service__channel_name)
            val channelDescription = getString(R.string.import_service__channel_description)
            val channel = NotificationChannel(
                Notification.ChannelId,
                channelName,
                NotificationManager.IMPORTANCE_MIN
            ).apply { description = channelDescription }
            notificationManager.createNotificationChannel(channel)
        }
        val builder = createNotificationBuilder()
        builder.setContentTitle(
            getString(
                when (files.first().importType) {
                    ImportType.Project -> R.string.import_project__project_downloading_title
                    ImportType.Media, ImportType.TitleMedia -> R.string.import_media__downloading_title
                    ImportType.Presets -> R.string.import_media__presets
                }
            )
        )
        val notification = builder.build()

        // The service goes foreground before either job is launched.
        startForeground(Notification.NotificationId, notification)

        currentImport = files
        progressJob = stateEmitter
            .asFlow()
            .debounceBuffer(ScanProgressDebounceDuration)
            .onEach { importState ->
                if (!importState.isFinished) {
                    // With a total of 10 and 4 completed, the bar shows 4 of 10. It is
                    // indeterminate while readJobs is empty.
                    builder.setProgress(
                        importState.total,
                        importState.completed,
                        importState.readJobs.isEmpty()
                    )
                    val message = this@ImportService.getString(
                        R.string.import_files__notification_message,
                        importState.completed,
                        importState.total
                    )

                    builder.setContentText(message)
                    // Reusing NotificationId replaces the foreground notification in place instead
                    // of stacking new ones.
                    notificationManager.notify(Notification.NotificationId, builder.build())
                }
            }
            .launchIn(scope)
        importJob = scope.launch {
            // onProgress feeds stateEmitter, the same flow the progress job above reads. The file
            // type and copy steps call back into this service.
            val presets = importInteractor.importFiles(
                request = files,
                fileTypeProvider = ::getFileType,
                downloadProgressFlow = importInteractor.downloadProgressFlow,
                copyProgress = ::copyFiles,
                onProgress = stateEmitter::updateState,
                onTitleImage = { eventEmitter.emitItem(app.transfer.ImageSelectedEvent(it)) },
            )
            dispatchImportResult(presets)
            // As ImportFilesJob reports it: the selection under its first file's type (the gallery turns to the
            // Imported media or tells the user which kind of file came in: ImportResultCollector); not after an error.
            if (!importInteractor.failed) eventEmitter.emitItem(app.transfer.FileSelectedEvent(getFileType(files.first()), null))
        }
        // Runs on success, failure and cancellation, so a stop event is always emitted once the
        // import job ends, including after the Cancel action; the progress updates end and the
        // foreground notification goes (the first-commit ImportEventHandler's completion case).
        @Suppress("UNCHECKED_CAST")
        importJob?.invokeOnCompletion(app.transfer.ImportEventHandler(this, 2) as (Throwable?) -> Unit)
    }

    /** A title's image goes out as its own event (the title editor puts it into the selected image layer). */
    private suspend fun copyFiles(request: ImportRequest, fileType: FileType): java.net.URI? =
        importInteractor.copyFiles(request, fileType).also {
            if (request.importType is ImportType.TitleMedia && it != null) eventEmitter.emitItem(app.transfer.ImageSelectedEvent(it))
        }

    // Resolves the file type of a queued import request.
    private fun getFileType(request: ImportRequest): FileType = when (request) {
        is UriImportRequest -> importInteractor.storageRepo.getFileType(request.uri, StorageMode.AUTODETECT)
        is TypedImportRequest -> FileType.getById(request.fileTypeId)
    }

    /**
     * Each non-empty category is launched on the service scope, not inside the import job. These
     * coroutines therefore run concurrently and are not cancelled by StopImport. For example, a
     * result with motion effect and LUT ids starts two coroutines.
     */
    private fun dispatchImportResult(result: PresetsImportResult) {
        if (result.motionEffectPresetIds.isNotEmpty()) {
            scope.launch { app.transfer.importCoroutine(this@ImportService, result) }
        }
        if (result.videoEffectPresetIds.isNotEmpty()) {
            scope.launch { app.transfer.ImportBundleDispatcher(this@ImportService, result).dispatch() }
        }
        if (result.audioEffectPresetIds.isNotEmpty()) {
            scope.launch { app.transfer.ImportMediaDispatcher(this@ImportService, result).dispatch() }
        }
        if (result.lutIds.isNotEmpty()) {
            scope.launch { app.transfer.ImportSettingsDispatcher(this@ImportService, result).dispatch() }
        }

        val presetType = when {
            result.motionEffectPresetIds.isNotEmpty() -> FileType.Preset.MotionEffectPreset
            result.videoEffectPresetIds.isNotEmpty() -> FileType.Preset.VideoEffectPreset
            result.audioEffectPresetIds.isNotEmpty() -> FileType.Preset.AudioEffectPreset
            result.titlePresetIds.isNotEmpty() -> FileType.Preset.TitlePreset
            result.importedTitleStylePresets.isNotEmpty() -> FileType.Preset.TitleStylePreset
            result.lutIds.isNotEmpty() -> FileType.Preset.Lut
            else -> null
        }
    }

    fun createNotificationBuilder(): NotificationCompat.Builder {
        // The Cancel intent targets this service with StopImport, so pressing it arrives in
        // onStartCommand.
        val resultNotificationIntent = Intent(this, ImportService::class.java).apply {
            action = Action.StopImport
        }

        // Request code 0 together with FLAG_UPDATE_CURRENT reuses a single PendingIntent for every
        // build. FLAG_IMMUTABLE is required from Android 12 on.
        val pendingIntent = PendingIntent.getService(
            this,
            0,
            resultNotificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // An icon id of 0 gives the Cancel action no icon.
        val action = NotificationCompat.Action(
            0,
            getString(R.string.Cancel),
            pendingIntent
        )

        return NotificationCompat.Builder(this, Notification.ChannelId).apply {
            setSmallIcon(R.mipmap.ic_launcher)
            // PRIORITY_MIN mirrors the channel's IMPORTANCE_MIN for devices that ignore channels,
            // and setSilent keeps each progress update quiet.
            setPriority(NotificationCompat.PRIORITY_MIN)
            setSilent(true)
            addAction(action)
        }
    }

    /**
     * Senders must use these exact strings, because onStartCommand does nothing for any other
     * action.
     */
    object Action {

        const val StartImport = "start_import"
        const val ImportFromFiles = "import_from_files"
        const val StopImport = "stop_import"
    }

    private object Extra {

        /**
         * One key carries both the parcelled request list and the URI string. The action decides
         * which one is read.
         */
        const val Files = "extra_files"
    }

    private object Notification {

        const val ChannelId = "import_service_channel"
        /**
         * startForeground and every progress update share this id.
         */
        const val NotificationId = 531
    }

    // members other files call
    /** The file type of a queued request (app.transfer.ImportFilesJob). */
    fun resolveFileType(request: ImportRequest): FileType? = getFileType(request)

    companion object {

        /** The result step under the static name ImportEventHandler's cases 0 and 1 call. */
        @JvmStatic
        fun dispatchImportResult(service: ImportService, result: PresetsImportResult) = service.dispatchImportResult(result)

        // This is the window handed to debounceBuffer for the notification's progress updates.
        private const val ScanProgressDebounceDuration = 800L
        const val DEFAULT_FLAG = 0
    }
}
