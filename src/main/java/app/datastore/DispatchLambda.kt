/*
 * Acts as a no-argument function whose kind number picks one of many unrelated jobs on target.
 * Each branch casts target to the type it expects, then either returns a value or runs a side
 * effect and returns Unit. The values include a view model, a Glide request manager, a database
 * helper, a file, an exception handler or a boolean. The helpers below switch on kind again, so
 * each must be reached only from the invoke branches that route to it. A target of the wrong type
 * fails with ClassCastException, and kinds outside 0 to 28 take the dispute popup branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore

import com.bumptech.glide.RequestManager as AppRequestManager
import android.app.NotificationManager
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.database.sqlite.SQLiteOpenHelper
import android.util.Size
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.SharedSQLiteStatement as q0_2
import app.dispute.DisputeViewModel as ClaimDisputeModelHolder
import app.dispute.ClaimDisputePopup
import com.google.android.gms.internal.measurement.l3
import com.pelnodor.luma.service.ExportService
import com.pelnodor.luma.service.ImportService
import com.pelnodor.luma.ui.custom.selectorview.SelectorView
import app.media.handler.DispatchRunnable
import player.Task
import player.VideoPlayer
import app.ui.importlist.ImportMediaWindow
import app.fragment.delegate.FragmentDialogDelegate
import app.player.PlaybackController
import androidx.fragment.app.Fragment as MediaFragment
import androidx.fragment.app.Fragment as MediaListFragment
import app.ui.ViewBindingHolderFragment
import app.export.files.setSizeWithFlags
import rendering.PlaybackRenderer
import rendering.RenderHandler
import java.io.File
import java.util.concurrent.Executors
import app.luma.sorting.TrackCoroutineHandler
import app.media3.LutCache
import ui.selector.PanelState
import app.presets2.RenamePresetWindow
import app.presets2.SavePresetWindow
import app.media4.DownloadProgressForwarder
import app.media4.ProgressInterceptor
import app.render.filter.FrameBufferData as FrameInfo
import app.export.ui.ExportInfoWindow
import app.export.ui.ExportSettingsView
import app.filter3.FrameSource
import app.fontpicker.FontPickerPopup
import app.fontpicker.FontPickerViewModel
import app.ui.binding.ShortcutGroupTitleHolder
import app.playback4.AudioPlayerController
import app.settings2.SettingsViewModel
import androidx.datastore.core.FileStorage as DelayLowpassListener
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

class DispatchLambda(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // isNightMode answers true for kinds 5 and 6 without touching target.
        5, 6 -> isNightMode()
        7 -> DownloadProgressForwarder(target as ProgressInterceptor)
        23 -> {
            // The !! throws if no owner is found above the anchor view. ViewModelProvider returns
            // the instance already stored in that owner, so repeated calls share one view model.
            val popup = target as FontPickerPopup
            // Walks up the view tree to the nearest view model store owner
            val owner = (bo.m_2.p1(
                bo.m_2.u1(bo.o_2.k1(t0.a_2.C, popup.anchorView), t0.a_2.D),
            ) as ViewModelStoreOwner?)!!
            val factory = popup.viewModelFactory
            androidx.lifecycle.ViewModelProvider(owner, factory)
                .get(FontPickerViewModel::class.java) as FontPickerViewModel
        }
        // Kind 0 reaches resolveDataFile's branch that registers the DataStore file as active.
        0 -> resolveDataFile()
        // This and the other branches that call runAction rely on it matching the same kind.
        // Returning Unit keeps invoke's result non-null.
        13 -> {
            runAction()
            Unit
        }
        15 -> {
            runAction()
            Unit
        }
        19 -> {
            runAction()
            Unit
        }
        20 -> {
            runAction()
            Unit
        }
        21 -> {
            runAction()
            Unit
        }
        22 -> {
            runAction()
            Unit
        }
        25 -> {
            runAction()
            Unit
        }
        // Kinds 8 and 9 share the getter, which reads the service from ExportService for 8 and
        // ImportService for 9.
        8 -> notificationManager
        9 -> notificationManager
        10 -> {
            runAction()
            Unit
        }
        12 -> {
            runAction()
            Unit
        }
        14 -> {
            runAction()
            Unit
        }
        1 -> vl.e0_2.f0(target as ViewModelStoreOwner)
        16 -> {
            val fragment = target as MediaFragment
            // Glide.with ties the returned RequestManager's requests to this fragment's lifecycle.
            com.bumptech.glide.Glide.with(fragment) as AppRequestManager
        }
        18 -> {
            val fragment = target as MediaListFragment
            com.bumptech.glide.Glide.with(fragment) as AppRequestManager
        }
        // Kind 17 falls into isNightMode's else branch, so the answer comes from the fragment's
        // UiModeManager.
        17 -> isNightMode()
        2 -> (target as q0_2).createNewStatement()
        3 -> {
            val factory = target as FrameworkSQLiteOpenHelper
            val name = factory.name
            // With a name and the no-backup flag, the database is opened by absolute path under
            // noBackupFilesDir. Otherwise the bare name is used, and a null name gives an
            // in-memory database.
            val helper: SQLiteOpenHelper = if (name != null && factory.useNoBackupDirectory) {
                val file = File(factory.context.noBackupFilesDir, name)
                FrameworkSQLiteOpenHelper.OpenHelper(factory.context, file.absolutePath, FrameworkSQLiteOpenHelper.DBRefHolder(null), factory.callback, factory.allowDataLossOnRecovery)
            } else {
                FrameworkSQLiteOpenHelper.OpenHelper(factory.context, name, FrameworkSQLiteOpenHelper.DBRefHolder(null), factory.callback, factory.allowDataLossOnRecovery)
            }
            // The write-ahead logging setting is applied before the helper is returned, so it is
            // in place before the first open.
            helper.setWriteAheadLoggingEnabled(factory.writeAheadLoggingEnabled)
            helper
        }
        // Kind 4 takes resolveDataFile's else branch and gets the LUT cache directory.
        4 -> resolveDataFile()
        11 -> {
            val source = target as FrameSource
            FrameInfo(source.width, source.height, -1, Size(0, 0))
        }
        // createAdapter builds the handler for SettingsViewModel on kind 24 and for the dispute
        // view model on kind 28.
        24, 28 -> createAdapter()
        27 -> ShortcutGroupTitleHolder.inflate(
            LayoutInflater.from((target as ui.shortcuts.ShortcutsScroller).c),
            null,
        )
        26 -> {
            runAction()
            Unit
        }
        else -> {
            // Only kinds outside 0 to 28 reach here, and target must then be a ClaimDisputePopup.
            val popup = target as ClaimDisputePopup
            // Walks up the view tree to the nearest view model store owner
            val owner = (bo.m_2.p1(
                bo.m_2.u1(bo.o_2.k1(t0.a_2.C, popup.root), t0.a_2.D),
            ) as ViewModelStoreOwner?)!!
            val factory = popup.viewModelFactory
            androidx.lifecycle.ViewModelProvider(owner, factory)
                .get(ClaimDisputeModelHolder::class.java) as ClaimDisputeModelHolder
        }
    }

    /**
     * The service is fetched on every read. The cast throws if getSystemService returns null.
     */
    val notificationManager: NotificationManager
        get() {
            val name = when (kind) {
                8 -> (target as ExportService).getSystemService("notification")
                else -> (target as ImportService).getSystemService("notification")
            }
            return name as NotificationManager
        }

    fun resolveDataFile(): File = when (kind) {
        0 -> {
            // produceFile runs on every call, so the path is whatever it yields now.
            val file = (target as DelayLowpassListener<*>).produceFile.invoke()
            val absolutePath = file.absolutePath
            // The lock makes the check and the add on the shared set atomic. Two stores racing on
            // one path cannot both pass the check.
            synchronized(DelayLowpassListener.activeFilesLock) {
                val activeFiles = DelayLowpassListener.activeFiles
                // A second registration of the same absolute path fails here with
                // IllegalStateException before anything is added.
                check(!activeFiles.contains(absolutePath)) {
                    "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                }
                activeFiles.add(absolutePath)
            }
            file
        }
        else -> {
            val appContext = (target as LutCache).appContext
            // mkdirs creates the directory if missing. Its result is ignored, so an existing
            // directory is simply returned.
            File(appContext.cacheDir, "luts").apply { mkdirs() }
        }
    }

    fun createAdapter(): kotlinx.coroutines.CoroutineExceptionHandler = when (kind) {
        24 -> {
            val viewModel = target as SettingsViewModel
            TrackCoroutineHandler(viewModel)
        }
        else -> {
            val viewModel = target as ClaimDisputeModelHolder
            TrackCoroutineHandler(viewModel)
        }
    }

    /**
     * Covers kinds 10, 12 to 15, 19 to 22, 25 and 26, with 26 landing in the else branch.
     */
    fun runAction() {
        when (kind) {
            10 -> {
                val delegate = target as FragmentDialogDelegate
                // Cleanup runs while the value is still set, and only then is the reference
                // dropped.
                delegate.cleanup()
                delegate.value = null
            }
            12 -> {
                // Blocks the calling thread for 300 ms before the prepared check, so callers must
                // not invoke kind 12 on the main thread.
                Thread.sleep(300L)
                val controller = target as AudioPlayerController
                if (!controller.prepared.get()) {
                    // The flag is set before the loop starts so the loop sees the request on its
                    // first pass.
                    // Inferred: the controller has no separate loop flag; it becomes prepared here and
                    // fills its buffers from the start position (as SeekTask does after a seek).
                    controller.prepared.set(true)
                    AudioPlayerController.bufferAndNotify(controller)
                }
            }
            13 -> {
                val player = target as VideoPlayer
                val currentExecutor = player.executor
                // A running executor with a renderer means a seek restarts the current playback.
                // Otherwise a fresh executor and renderer are built.
                if (currentExecutor != null && !currentExecutor.isShutdown && player.renderer != null) {
                    val existingJob = player.seekJob
                    if (existingJob != null) {
                        // Cancelling the previous job first leaves at most one Task from this path
                        // running.
                        existingJob.cancel(null)
                    }
                    // The result is kept in seekJob so the next call can cancel it as above.
                    player.seekJob = l3.R0(
                        player.coroutineScope,
                        null, null,
                        Task(player, null),
                        3,
                    )
                    val currentRenderer = player.renderer
                    if (currentRenderer != null) {
                        // Pending work on the renderer's handler is dropped before the
                        // DispatchRunnable is posted. If the handler is null, nothing is posted.
                        currentRenderer.workHandler?.removeCallbacksAndMessages(null)
                        val workHandler = currentRenderer.workHandler
                        workHandler?.post(
                            DispatchRunnable(
                                25, currentRenderer, player,
                            ),
                        )
                    }
                } else {
                    // The executor is assigned before the renderer is submitted, because submit
                    // reads it back through player.executor.
                    player.executor = Executors.newSingleThreadExecutor()
                    val looper = player.mainLooper
                    val handler = RenderHandler(looper, player)
                    val ctx = player.context
                    val playWhenReady = player.playWhenReady
                    val shaderProgram = player.shaderCodeMap
                    val renderer = PlaybackRenderer(ctx, playWhenReady, shaderProgram, player, handler)
                    player.renderer = renderer
                    // The renderer runs on the single executor thread, and its Future is kept in
                    // pendingTask.
                    player.pendingTask = player.executor?.submit(renderer)
                }
            }
            14 -> {
                (target as PlaybackController).host = null
            }
            15 -> {
                val renderer = target as PlaybackRenderer
                val handler = renderer.mainThreadHandler
                // Message code 6 is sent through the renderer's main-thread handler, so its
                // handling runs on that handler's thread rather than the caller's.
                val message = handler.obtainMessage(6)
                handler.sendMessage(message)
            }
            19 -> {
                val window = target as RenamePresetWindow
                // The close callback runs before the popup is dismissed.
                window.closedCallback()
                window.popupWindow.dismiss()
            }
            20 -> {
                (target as SavePresetWindow).closeWithCallback()
            }
            21 -> {
                (target as ExportInfoWindow).onNextPageClick()
            }
            22 -> {
                app.export.files.ViewExtensionsKt.setOutsideTouchableAndUpdate(
                    (target as ExportSettingsView).popupWindow, true)
            }
            25 -> {
                (target as ImportMediaWindow).onNextPageClick()
            }
            else -> {
                // Kind 26 ends here; any other unlisted kind that reached runAction would also
                // cast target to SelectorView.
                val view = target as SelectorView<*>
                // The panel is marked Closed before onClose runs, so onClose already sees the
                // closed state.
                view.currentPanelState = PanelState.Closed
                view.onClose()
            }
        }
    }

    /**
     * Despite its name, for kind 17 this reports whether the UI mode type is desk. It gives false
     * when the fragment has no context or the service is not a UiModeManager.
     */
    fun isNightMode(): Boolean = when (kind) {
        5, 6 -> true
        else -> {
            val systemService = ((target as ViewBindingHolderFragment<*>)
                .context
                ?.getSystemService("uimode"))
                as? UiModeManager
            systemService?.getCurrentModeType() == Configuration.UI_MODE_TYPE_DESK
        }
    }
}
