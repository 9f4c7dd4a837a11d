package com.pelnodor.luma.ui.main

import android.app.Dialog
import app.importing.importOpenedFile
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.CustomTabsLauncher
import app.common.ShortcutDispatcher
import app.di2.AppComponent
import app.di2.fragmentRouter
import app.di2.helpAndSettingsRepositoryProvider
import app.di2.ServiceHolder
import app.diagnostics.DismissEffect
import app.diagnostics.EditorViewModel
import app.diagnostics.runShortcut
import app.diagnostics.MainActivityDialogClickListener
import app.diagnostics.MainActivityTask
import app.diagnostics.MainEventHandler
import app.diagnostics.MemoryScoringTask
import app.diagnostics.ViewState
import app.exportimport.ExportViewModel
import app.exportimport.onFilesPicked
import app.license.ByteBotCoordinator
import app.license.validateApp
import app.ui.BaseActivity
import app.ui.binding.ActivityMainBinding
import app.ui.binding.DialogWritingMovieBinding
import app.ui.binding.DownloadingDialogBinding
import app.ui.binding.SpinnerBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.keyboard.shortcuts.CommonKeyboardShortcut
import com.pelnodor.luma.keyboard.shortcuts.VoiceOverKeyboardShortcut
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.StartFragmentCommand
import permissions.StoragePermissionsProvider
import app.analytics.AnalyticsRepository
import ui.shortcuts.ShortcutListener

/**
 * Launcher activity. The start runs as a chain of MainActivityTask steps: storage permission
 * (default case; once granted, PollStatusJob's DismissEffect opens the project screen through the
 * router's StartFragmentCommand), memory scoring (case 28 when done: welcome flow), then the licence
 * check (validateApp, case 17 on retry). A refused check ends in MainEventHandler case 5: a dialog
 * over the screen that only retries the check or exits.
 */
class MainActivity : BaseActivity(), ShortcutListener {

    companion object {
        /** Read by the helpers as a placeholder local; carries no meaning of its own. */
        const val NO_VALUE = 0

        /** The export ("writing movie") dialog's binding. */
        @JvmStatic
        fun getPlaybackBinding(activity: MainActivity): DialogWritingMovieBinding =
            activity.lazyToolbarBinding.value

        /** The download dialog's binding. */
        @JvmStatic
        fun getToolbarBinding(activity: MainActivity): DownloadingDialogBinding =
            activity.lazyPlaybackBinding.value

        /** Opens the project screen once, after the start checks are through. */
        @JvmStatic
        fun ensureSetupComplete(activity: MainActivity) {
            val state = activity.getMainViewModel().currentValue as ViewState
            if (state.isProjectFlowStarted) return
            // EditorViewModel extends the raw StateViewModel: its state type is ViewState.
            @Suppress("UNCHECKED_CAST")
            (activity.getMainViewModel() as app.viewmodel.StateViewModel<ViewState>)
                .setViewState(ViewState.copy(state, false, true, false, null, false, null, 61))
            activity.coordinatorHandler.navigate(StartFragmentCommand())
            activity.importOpenedFile()
        }
    }

    lateinit var component: AppComponent
    private lateinit var viewModelFactory: ViewModelProvider.Factory

    @JvmField var analyticsRepo: AnalyticsRepository? = null
    @JvmField var appValidator: ByteBotCoordinator? = null
    @JvmField var oAuth2Helper: CustomTabsLauncher? = null
    @JvmField var helpDialogs: Job? = null
    private var renderedMainState: ViewState? = null
    @JvmField var pendingColorPick = false
    @JvmField var currentDialog: Dialog? = null
    @JvmField var alertDialog: Dialog? = null
    @JvmField var isShowTouchesEnabled = false
    lateinit var permissionProvider: StoragePermissionsProvider

    private val shortcutDispatcher = ShortcutDispatcher()
    private var scoringStarted = false

    @get:JvmName("mainViewModelDelegate")
    private val mainViewModel: EditorViewModel by viewModels(factoryProducer = task(0))
    @get:JvmName("exportViewModelDelegate")
    private val exportViewModel: ExportViewModel by viewModels(factoryProducer = task(5))
    @get:JvmName("projectViewModelDelegate")
    private val projectViewModel: app.player4.PlayerViewModel by viewModels(factoryProducer = task(6))
    @get:JvmName("previewViewModelDelegate")
    private val previewViewModel: app.editor2.PlayerViewModel by viewModels(factoryProducer = task(13))

    // Dialogs and their bindings are built on first use (MainActivityTask cases 3, 4, 9, 14, 15, 26, 27).
    @JvmField val lazyExportDialog: Lazy<AlertDialog> = lazy(task(3))
    @JvmField val lazyToolbarBinding: Lazy<DialogWritingMovieBinding> = lazy(task(4))
    @JvmField val lazyAlertDialog: Lazy<AlertDialog> = lazy(task(14))
    @JvmField val lazyPlaybackBinding: Lazy<DownloadingDialogBinding> = lazy(task(15))
    @JvmField val lazyLoadingDialog: Lazy<AlertDialog> = lazy(task(26))
    @JvmField val lazySendErrorBinding: Lazy<SpinnerBinding> = lazy(task(27))
    @JvmField val lazyLoadingBinding: Lazy<SpinnerBinding> = lazySendErrorBinding
    private val gestureDetector: Lazy<GestureDetector> = lazy(task(9))

    val alertDialogHolder: AlertDialog get() = lazyAlertDialog.value
    val importProgressDialogBinding: DownloadingDialogBinding get() = lazyPlaybackBinding.value
    val helpAndSettingsRepo get() = component.helpAndSettingsRepositoryProvider.get()

    @Suppress("UNCHECKED_CAST")
    private fun <T> task(caseId: Int): () -> T = MainActivityTask(this, caseId) as () -> T

    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.fragmentFactory = filtermapping.ComponentFactory(22).get() as navigation.AppFragmentFactory  // filtermapping.ComponentFactory 22
        component = ServiceHolder.sharedInstance ?: throw IllegalStateException("LumaApp has not built the component")
        viewModelFactory = component.viewModelFactory()
        analyticsRepo = component.analyticsRepoProvider.get()
        appValidator = component.byteBotCoordinatorProvider.get()
        coordinatorHandler = component.fragmentRouter
        super.onCreate(savedInstanceState)
        permissionProvider = StoragePermissionsProvider(this)
        oAuth2Helper = CustomTabsLauncher()

        val binding = getBinding() as ActivityMainBinding
        binding.pipetteView.onColorSelected = { color -> MainEventHandler(this, 4).invoke(color) }
        // The stored show-touches setting, from the start (the first-commit HelpSettingsObserverJob into updateUi):
        // the touch overlay and the flag follow it.
        lifecycleScope.launch { app.diagnostics.HelpSettingsObserverJob(this@MainActivity) }

        // View-model output to the handlers that MainEventHandler and the renderers implement.
        mainViewModel.eventLiveData.observe(this) { MainEventHandler(this, 1).invoke(it) }
        mainViewModel.stateLiveData.observe(this) {
            val state = it as ViewState
            // Scoring runs once, after the storage step, until case 28 marks it completed.
            if (!state.isScoringCompleted && !scoringStarted) {
                scoringStarted = true
                startScoring()
            }
            // The old-files dialog and the restore progress show as their values change (each showing builds a dialog).
            val shown = renderedMainState
            renderedMainState = state
            if (shown?.isOpenRestoreOldFileLumaPopup != state.isOpenRestoreOldFileLumaPopup) MainEventHandler(this, 6).invoke(state.isOpenRestoreOldFileLumaPopup)
            if (shown?.restoreProgressState != state.restoreProgressState) MainEventHandler(this, 7).invoke(state.restoreProgressState)
            MainEventHandler(this, 8).invoke(state.isProjectSendingPreparing)
        }
        exportViewModel.eventLiveData.observe(this) { MainEventHandler(this, 2).invoke(it) }
        // The export's writing/uploading progress dialog follows the export window's state (ExportStateRenderer).
        exportViewModel.stateLiveData.observe(this, app.projectlist.bindings.StateRenderObserver(app.viewmodel.DiffDispatcher(arrayListOf(
            app.viewmodel.DiffRule(app.projectlist.bindings.ExportWindowStateProperty.INSTANCE, app.diagnostics.ExportStateRenderer(this), app.viewmodel.StructuralEquality)
        )), 0))
        // The import window's actions (sign-in pages, pickers, the import service): MainEventHandler case 3.
        ViewModelProvider(this)[app.exportimport.ImportViewModel::class.java].eventLiveData.observe(this) { MainEventHandler(this, 3).invoke(it) }
        // The import's progress dialog (download, unpacking, done) follows the import state (ImportStateHandler).
        val importDialog = app.viewmodel.DiffDispatcher(arrayListOf(app.viewmodel.DiffRule(app.diagnostics.ImportDialogStateProperty.INSTANCE, app.diagnostics.ImportStateHandler(this), app.viewmodel.StructuralEquality)))
        ViewModelProvider(this)[app.exportimport.ImportViewModel::class.java].stateLiveData.observe(this) { importDialog.render(it) }

        // Start: storage permission first; StorageGrantedCoroutine goes on to the scoring.
        if (savedInstanceState == null) {
            MainActivityTask(this, 29).invoke()
        } else {
            ensureSetupComplete(this)
        }
    }

    /** The storage step runs again with the answer: granted, it goes on; refused, it asks again. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == StoragePermissionsProvider.REQUEST_CODE) MainActivityTask(this, 29).invoke()
    }

    /**
     * A cloud sign-in page's redirect (the manifest's redirect schemes) reaches the running activity; a file opened
     * with the running app (a content or file URI) is imported once the start checks are through.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val data = intent.data
        if (data != null && data.scheme != "content" && data.scheme != "file") return onOAuth2Redirect(data)
        setIntent(intent)
        if ((getMainViewModel().currentValue as ViewState).isProjectFlowStarted) importOpenedFile()
    }

    /**
     * Answers the latest sign-in request of [oAuth2Helper] (the redirect carries its state): the code goes with the
     * request code to the import or export window that asked for it; a redirect of another request is dropped.
     */
    private fun onOAuth2Redirect(data: android.net.Uri) {
        val helper = oAuth2Helper ?: return
        if (data.getQueryParameter("state") != helper.state) return
        val response = app.common.OAuth2Response(data.getQueryParameter("code"), helper.requestCode, helper.target)
        when (response.target) {
            app.common.OAuthTarget.Import -> ViewModelProvider(this)[app.exportimport.ImportViewModel::class.java].onOAuth2Response(response)
            app.common.OAuthTarget.Export -> exportViewModel.onOAuth2Response(response)
        }
    }

    /** The sign-in screen's answer goes to the licence check, which waits on it. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        appValidator?.onActivityResult(requestCode, resultCode, data)
        // The app's folder picked (the settings' folder dialog, DialogClickListener 0): its old files are offered.
        if (requestCode == 1005 && resultCode == RESULT_OK) {
            data?.data?.let { uri -> mainViewModel.coroutineScope.launch { app.diagnostics.ImportUriJob(mainViewModel, uri) } }
        }
        if (requestCode == ExportViewModel.FOLDER_PICKER_REQUEST_CODE && resultCode == RESULT_OK) {
            data?.data?.let(exportViewModel::onExportFolderPicked)
        }
        if (requestCode in app.exportimport.FILE_PICKER_REQUEST_CODES && resultCode == RESULT_OK) {
            ViewModelProvider(this)[app.exportimport.ImportViewModel::class.java].onFilesPicked(data)
        }
    }

    /** Scoring step: measures memory, then MainActivityTask case 28 marks it done and goes on. */
    private fun startScoring() {
        lifecycleScope.launch {
            MemoryScoringTask(mainViewModel) { MainActivityTask(this@MainActivity, 28).invoke() }.run()
        }
    }

    /** After scoring: the welcome flow leads into the licence check. */
    fun showWelcomeFlow() {
        validateApp()
    }

    /** The licence and sign-in check; a refusal comes back through MainEventHandler case 5. */
    fun validateApp() {
        val coordinator = appValidator ?: return
        lifecycleScope.launch {
            validateApp(
                coordinator,
                this@MainActivity,
                { MainActivityTask(this@MainActivity, 18).invoke() },
                { result -> MainEventHandler(this@MainActivity, 5).invoke(result) },
            )
        }
    }

    /**
     * MainActivityAction 17, after "change account" (MainActivityDialogClickListener 5) has revoked
     * the app's Google access: the licence is checked anew, and only that check opens the app.
     */
    fun onAppValidated(result: Any?) {
        validateApp()
    }

    fun retryValidation() {
        getMainViewModel().sendEvent(DismissEffect.INSTANCE)
        validateApp()
    }

    /**
     * Error dialog of the licence check: retry (listener 4) and/or pick another account
     * (listener 5); closing it ends the app (listener 3).
     */
    fun showErrorDialog(messageRes: Int, canRetry: Boolean, canChangeAccount: Boolean) {
        val builder = MaterialAlertDialogBuilder(this, R.style.HelpAndSettingsDialogStyle)
        builder.setTitle(R.string.label__error)
        builder.setMessage(messageRes)
        if (canRetry) builder.setPositiveButton(R.string.license_check__retry, MainActivityDialogClickListener(this, 4))
        if (canChangeAccount) builder.setPositiveButton(R.string.license_check__change_account, MainActivityDialogClickListener(this, 5))
        builder.setNegativeButton(R.string.exit, MainActivityDialogClickListener(this, 3))
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
        currentDialog = dialog
    }

    fun getViewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    /** The screens ask the activity's default factory for their view models: the component's. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory
    /** The stored show-touches setting (HelpSettingsObserverJob; as the first-commit ProjectUiUpdater 4 takes it). */
    fun updateUi(showTouches: Boolean) {
        (getBinding() as ActivityMainBinding).showTouchesView.visibility = if (!showTouches) android.view.View.GONE else android.view.View.VISIBLE
        isShowTouchesEnabled = showTouches
    }

    fun getMainViewModel(): EditorViewModel = mainViewModel
    fun getViewModel(): EditorViewModel = mainViewModel
    fun getExportViewModel(): ExportViewModel = exportViewModel
    fun getProjectViewModel(): app.player4.PlayerViewModel = projectViewModel
    fun getTimelineViewModel(): app.player4.PlayerViewModel = projectViewModel
    fun getPreviewViewModel(): app.editor2.PlayerViewModel = previewViewModel

    /** Set while the clip preview, not the project, has the player (shortcut cases 1, 2, 10, 11). */
    var isPreviewMode = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.value.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            // Releasing the key stops a held frame step; one released before its held steps began (busy unset) steps once.
            if (shortcutDispatcher.pending && !shortcutDispatcher.busy) {
                shortcutDispatcher.job?.cancel()
                MainActivityTask(this, if (shortcutDispatcher.shortcut == CommonKeyboardShortcut.GoToNextFrame) 1 else 2).runAction()
            }
            shortcutDispatcher.pending = false
            return super.dispatchKeyEvent(event)
        }
        // A shown text field being typed in takes its keys; the shortcuts act elsewhere.
        if ((window.currentFocus as? android.widget.EditText)?.isShown == true) return super.dispatchKeyEvent(event)
        val shortcut = CommonKeyboardShortcut.findSuitableShortcut(event.keyCode, event)
            ?: return super.dispatchKeyEvent(event)
        handleCommonShortcut(shortcut)
        return true
    }

    /** Keyboard shortcuts of the activity: frame steps repeat while held, play/pause per mode. */
    fun handleCommonShortcut(shortcut: CommonKeyboardShortcut) {
        when (shortcut) {
            CommonKeyboardShortcut.GoToNextFrame -> shortcutDispatcher.launch(shortcut, MainActivityTask(this, 1))
            CommonKeyboardShortcut.GoToPreviousFrame -> shortcutDispatcher.launch(shortcut, MainActivityTask(this, 2))
            CommonKeyboardShortcut.PlayPause, CommonKeyboardShortcut.PlayPausePen ->
                MainActivityTask(this, if (isPreviewMode) 11 else 10).invoke()
            else -> runShortcut(shortcut)
        }
    }

    fun handleVoiceOverShortcut(shortcut: VoiceOverKeyboardShortcut) {
        MainActivityTask(this, 12).invoke()
    }
}
