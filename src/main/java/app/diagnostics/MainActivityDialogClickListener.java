/*
 * One listener class serves several MainActivity dialogs, and action chooses what a press does.
 * Actions 0 and 1 turn processing off, set the restore-progress state, log an analytics event and
 * send a file task with the IO dispatcher and a MainActivityAction callback. Action 2 closes the
 * dialog, and 4 and 5 restart validation in two different ways. Actions 3 and 6, and any other
 * value, finish the activity.
 */
package app.diagnostics;

import android.content.DialogInterface;

import app.media3.AnalyticsTracker;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.analytics.AnalyticsEvent;
import com.pelnodor.luma.ui.main.MainActivity;

import kotlinx.coroutines.Dispatchers;

import app.analytics.AnalyticsRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import app.license.ByteBotCoordinator;
import validation.ValidateAppTask;

public final class MainActivityDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction, so an instance always does the same thing whichever button index i
     * reaches onClick.
     */
    public final int action;
    public final MainActivity activity;

    public MainActivityDialogClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0: {
                int i2 = MainActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Processing is switched off before the loading state is set, so recovery leaves
                // restore progress at (true, false) with processing false.
                mainActivity.getViewModel().setProcessing(false);
                mainActivity.getViewModel().setLoadingVisible(false);
                AnalyticsRepository analyticsRepo = mainActivity.analyticsRepo;
                // analyticsRepo is a late-initialised property. If it was never set, this throws
                // UninitializedPropertyAccessException after the state changes above, and neither
                // the event nor the task starts.
                if (analyticsRepo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsRepo");
                    // Never reached, because the call above always throws; it only closes the
                    // branch.
                    throw null;
                }
                AnalyticsEvent.RecoveringOldFiles event = AnalyticsEvent.RecoveringOldFiles.INSTANCE;
                ((AnalyticsTracker) analyticsRepo).logEvent(event);
                EditorViewModel viewModel = mainActivity.getViewModel();
                // Callback variant 19 belongs to recovery; removal in action 1 uses 21.
                MainActivityAction callback = new MainActivityAction(mainActivity, 19);
                CoroutineDispatcher io = Dispatchers.getIO();
                RecoverOldFilesTask task = new RecoverOldFilesTask(viewModel, callback, null);
                l3.R0(viewModel.coroutineScope, io, null, task, 2);
                return;
            }
            case 1: {
                int i2 = MainActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getViewModel().setProcessing(false);
                // Unlike action 0, loading is set to true, giving restore progress (true, true)
                // while old files are removed.
                mainActivity.getViewModel().setLoadingVisible(true);
                AnalyticsRepository analyticsRepo = mainActivity.analyticsRepo;
                if (analyticsRepo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsRepo");
                    throw null;
                }
                AnalyticsEvent.RemovingOldFiles event = AnalyticsEvent.RemovingOldFiles.INSTANCE;
                ((AnalyticsTracker) analyticsRepo).logEvent(event);
                EditorViewModel viewModel = mainActivity.getViewModel();
                MainActivityAction callback = new MainActivityAction(mainActivity, 21);
                CoroutineDispatcher io = Dispatchers.getIO();
                RemoveOldFilesTask task = new RemoveOldFilesTask(viewModel, callback, null);
                l3.R0(viewModel.coroutineScope, io, null, task, 2);
                return;
            }
            case 2: {
                int i2 = MainActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Cleared before dismissing, as in ErrorDialogClickListener, so the activity drops
                // its reference to the closed dialog.
                mainActivity.currentDialog = null;
                dialogInterface.dismiss();
                return;
            }
            case 3: {
                int i2 = MainActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.finish();
                return;
            }
            case 4: {
                int i2 = MainActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // retryValidation runs first. cancel then closes the dialog and, per
                // DialogInterface, also fires any cancel listener set on it.
                mainActivity.retryValidation();
                dialogInterface.cancel();
                return;
            }
            case 5: {
                int i2 = MainActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Same late-init guard as analyticsRepo; a missing appValidator throws before
                // cancel, so the dialog stays open.
                ByteBotCoordinator appValidator = mainActivity.appValidator;
                if (appValidator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appValidator");
                    throw null;
                }
                MainActivityAction callback = new MainActivityAction(mainActivity, 17);
                ValidateAppTask task = new ValidateAppTask(appValidator, callback, null);
                // Unlike actions 0 and 1, the task goes to the validator's own coroutineScope with
                // no dispatcher argument, using callback variant 17.
                l3.R0(appValidator.coroutineScope, null, null, task, 3);
                dialogInterface.cancel();
                return;
            }
            case 6:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.finish();
                return;
        }
    }
}
