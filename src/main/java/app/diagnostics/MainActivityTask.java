/*
 * One Function0 class stands in for many small activity callbacks, with caseId choosing what
 * invoke does. Depending on the id, invoke returns the activity's view-model factory, builds an
 * AlertDialog, inflates and checks a view binding, builds a swipe GestureDetector, or runs an
 * action and returns Unit. Actions go through runAction and dialogs through createDialog, both
 * switching on the same caseId, so an id must be handled the same way in invoke and in the helper
 * it calls. Some branches create further instances with other ids: 19 launches 18, 21 launches 20,
 * and 9 wires 7 and 8 into a swipe listener.
 */
package app.diagnostics;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.settings2.DialogButtonClickListener;
import app.ui.binding.ActivityMainBinding;
import app.ui.binding.DialogWritingMovieBinding;
import app.ui.binding.DownloadingDialogBinding;
import app.ui.binding.SpinnerBinding;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.l3;
import pub.devrel.easypermissions.PermissionRequest;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState;
import com.pelnodor.luma.ui.main.MainActivity;
import com.pelnodor.luma.widget.PieProgressView;
import com.pelnodor.luma.widget.SpinnerView;

import kotlinx.coroutines.Job;

import java.util.Arrays;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import permissions.StoragePermissionsProvider;

import ui.touch.SeekDirection;
import ui.touch.SwipeGestureListener;
import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

// Lambda shared by MainActivity; caseId selects what invoke() does.
public final class MainActivityTask extends Lambda implements Function0 {

    /**
     * Set once at construction, so an instance always takes the same branch.
     */
    public final int caseId;

    /**
     * The activity that every branch reads from or acts on.
     */
    public final MainActivity activity;

    public MainActivityTask(MainActivity activity, int caseId) {
        // Arity zero tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.caseId = caseId;
        this.activity = activity;
    }

    /**
     * Every case, including default, returns the same factory. invoke reaches it for ids 0, 5, 6,
     * 13, 16 and 22 to 25, so all view models created through these ids share the activity's
     * factory.
     */
    public final ViewModelProvider.Factory getViewModel() {
        switch (caseId) {
            case 0:
                return ((MainActivity) activity).getViewModelFactory();
            case 5:
                return ((MainActivity) activity).getViewModelFactory();
            case 6:
                return ((MainActivity) activity).getViewModelFactory();
            case 13:
                return ((MainActivity) activity).getViewModelFactory();
            case 16:
                return ((MainActivity) activity).getViewModelFactory();
            case 22:
                return ((MainActivity) activity).getViewModelFactory();
            case 23:
                return ((MainActivity) activity).getViewModelFactory();
            case 24:
                return ((MainActivity) activity).getViewModelFactory();
            default:
                return ((MainActivity) activity).getViewModelFactory();
        }
    }

    /**
     * invoke reaches this for ids 3, 14 and 26. Id 26 falls to the default, which builds a
     * spinner-only dialog with no cancel listener and no cancel button.
     */
    public final AlertDialog createDialog() {
        switch (caseId) {
            case 3: {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                dialogBuilder.setView(MainActivity.getPlaybackBinding(activity).container);
                final AlertDialog dialog = dialogBuilder.create();
                // A back press on this dialog sends the export-completed event through listener id
                // 0.
                dialog.setOnCancelListener(new MainActivityCancelListener(activity, 0));
                // Touches outside are ignored, so the cancel listener runs only on back press or
                // an explicit cancel.
                dialog.setCanceledOnTouchOutside(false);
                ((DialogWritingMovieBinding) ((MainActivity) activity).lazyToolbarBinding.getValue()).cancelText
                        .setOnClickListener(new DialogButtonClickListener(dialog, 1));
                return dialog;
            }
            case 14: {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                dialogBuilder.setView(MainActivity.getToolbarBinding(activity).container);
                final AlertDialog dialog = dialogBuilder.create();
                // A back press on the download dialog sends ResetEffect to the main view model
                // through listener id 1.
                dialog.setOnCancelListener(new MainActivityCancelListener(activity, 1));
                dialog.setCanceledOnTouchOutside(false);
                ((DownloadingDialogBinding) ((MainActivity) activity).lazyPlaybackBinding.getValue()).cancelText
                        .setOnClickListener(new DialogButtonClickListener(dialog, 2));
                return dialog;
            }
            default: {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                // The default dialog wraps the send-error spinner binding and has no cancel
                // listener, so a back press only closes it.
                dialogBuilder.setView(((SpinnerBinding) activity.lazySendErrorBinding.getValue()).root);
                final AlertDialog dialog = dialogBuilder.create();
                dialog.setCanceledOnTouchOutside(false);
                return dialog;
            }
        }
    }

    /**
     * Runs the side effects for the ids that invoke maps to Unit. invoke handles ids 0 to 28
     * itself, so only ids outside that range reach the storage-permission default here.
     */
    public final void runAction() {
        switch (caseId) {
            case 1:
                // In project mode the seek moves beat by beat on the project; in preview mode it
                // jumps the preview player right (as cases 10 and 11 pick the player).
                if (!activity.isPreviewMode()) {
                    activity.getProjectViewModel().seekToNextBeat();
                } else {
                    activity.getPreviewViewModel().jumpByDirection(SeekDirection.Right);
                }
                return;
            // The mirror of case 1: the previous beat in project mode, or a left jump in preview
            // mode.
            case 2:
                if (!activity.isPreviewMode()) {
                    activity.getProjectViewModel().seekToPreviousBeat();
                } else {
                    activity.getPreviewViewModel().jumpByDirection(SeekDirection.Left);
                }
                return;
            case 7: {
                // The close-app view's visibility is the toggle state: if it is visible, this call
                // hides it.
                boolean canMinimize = ((ActivityMainBinding) activity.getBinding()).closeAppView.getVisibility() == View.VISIBLE;
                if (canMinimize) {
                    // The stored job belongs to the coroutine started when the view was shown; it
                    // is cancelled before the hide coroutine starts, so the two never run
                    // together.
                    Job job = activity.helpDialogs;
                    if (job != null) {
                        job.cancel(null);
                    }

                    ((ActivityMainBinding) activity.getBinding()).closeAppView.setVisibility(View.GONE);
                    // The hide coroutine's job is not kept, so a later toggle cannot cancel it.
                    l3.R0(com.google.gson.internal.r_2.J(activity), null, null, new CloseAppHiddenCoroutine(activity, null), 3);
                } else {
                    ((ActivityMainBinding) activity.getBinding()).closeAppView.setVisibility(View.VISIBLE);
                    // The show coroutine's job is kept in helpDialogs so the next toggle can
                    // cancel it.
                    activity.helpDialogs = l3.R0(com.google.gson.internal.r_2.J(activity), null, null, new CloseAppShownCoroutine(activity, null), 3);
                }
                return;
            }
            case 8:
                // Only records that a colour pick is pending; nothing else happens here.
                activity.pendingColorPick = true;
                return;
            case 10:
                activity.getProjectViewModel().togglePlayPause(false);
                return;
            case 11:
                activity.getPreviewViewModel().togglePlayback(false);
                return;
            case 12: {
                // The timeline is reset first, and then the project's all-tracks volume, read
                // once, is applied to both timeline and project, so both hold the same volume
                // after the reset.
                activity.getTimelineViewModel().reset();
                AllTracksVolumeState volumeState = activity.getProjectViewModel().getAllTracksVolumeState();
                activity.getTimelineViewModel().applyAllTracksVolume(volumeState);
                activity.getProjectViewModel().setAllTracksVolume(volumeState);
                return;
            }
            case 17:
                activity.validateApp();
                return;
            case 18:
                MainActivity.ensureSetupComplete(activity);
                return;
            case 19:
                activity.getMainViewModel().clearSelection();
                // Clears the selection, then launches id 18 through the view model, which runs
                // ensureSetupComplete; case 21 does the same with id 20, and 18 and 20 have
                // identical bodies.
                activity.getMainViewModel().launchTask(new MainActivityTask(activity, 18));
                return;
            case 20:
                MainActivity.ensureSetupComplete(activity);
                return;
            case 21:
                activity.getMainViewModel().clearSelection();
                activity.getMainViewModel().launchTask(new MainActivityTask(activity, 20));
                return;
            case 28: {
                EditorViewModel viewModel = activity.getMainViewModel();
                // Mask 62 = 2 + 4 + 8 + 16 + 32 keeps every field except the first from the
                // current state, so only isScoringCompleted changes, to true, and the other passed
                // values are ignored; the welcome flow is shown afterwards.
                viewModel.setViewState(ViewState.copy((ViewState) viewModel.getCurrentValue(), true, false, false, null, false, null, 62));
                activity.showWelcomeFlow();
                return;
            }
            default: {
                StoragePermissionsProvider provider = activity.permissionProvider;
                String[] permissions = provider.permissions;
                // The permission array is copied before it is handed on, so the callee gets its
                // own array.
                String[] requested = Arrays.copyOf(permissions, permissions.length);
                // If the permission check passes, the main view model's granted coroutine is
                // launched in its own scope. Otherwise a request carrying the rationale text and
                // StoragePermissionsProvider.REQUEST_CODE is built and passed on.
                if (l3.I0(provider.context, requested)) {
                    EditorViewModel viewModel = activity.getMainViewModel();
                    l3.R0(viewModel.coroutineScope, null, null, new StorageGrantedCoroutine(viewModel, null), 3);
                } else {
                    String rationale = activity.getString(R.string.rationale_storage_permissions_message);
                    String[] rationalePermissions = activity.permissionProvider.permissions;
                    PermissionRequest.Builder request = new PermissionRequest.Builder(activity, StoragePermissionsProvider.REQUEST_CODE, Arrays.copyOf(rationalePermissions, rationalePermissions.length));
                    request.setRationale(rationale);
                    l3.e1(request.build());
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Each id yields one result type: a factory, an AlertDialog, a view binding, a
        // GestureDetector, or Unit after runAction. A caller must cast the result to the type its
        // id returns.
        switch (caseId) {
            case 0:
                return getViewModel();
            case 1:
                runAction();
                return Unit.INSTANCE;
            case 2:
                runAction();
                return Unit.INSTANCE;
            case 3:
                return createDialog();
            case 4: {
                // Inflated with no parent and attachToRoot false, because the view becomes a
                // dialog's content.
                View rootView = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.dialog_writing_movie, null, false);
                int id = R.id.ppProgress;
                // Each required child is looked up in turn, and the first one missing throws
                // NullPointerException naming its resource, so a layout mismatch fails here at
                // creation.
                PieProgressView ppProgress = (PieProgressView) ViewBindings.findChildViewById(rootView, id);
                if (ppProgress == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                } else {
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    id = R.id.svSpinner;
                    SpinnerView svSpinner = (SpinnerView) ViewBindings.findChildViewById(rootView, id);
                    if (svSpinner == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                    } else {
                        id = R.id.tvCancel;
                        TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvCancel == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                        } else {
                            id = R.id.tvProgress;
                            TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvProgress == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                            } else {
                                id = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                } else {
                                    // The root ConstraintLayout fills both the root slot and the
                                    // container slot of the binding.
                                    return new DialogWritingMovieBinding(root, ppProgress, root, svSpinner, tvCancel, tvProgress, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
            case 5:
                return getViewModel();
            case 6:
                return getViewModel();
            case 7:
                runAction();
                return Unit.INSTANCE;
            case 8:
                runAction();
                return Unit.INSTANCE;
            case 9: {
                Context applicationContext = activity.getApplicationContext();
                // The swipe listener gets two new task instances, id 7 (the close-app view toggle)
                // and id 8 (the colour-pick flag).
                SwipeGestureListener listener = new SwipeGestureListener(applicationContext, new MainActivityTask(activity, 7), new MainActivityTask(activity, 8));
                return new GestureDetector(activity, listener);
            }
            case 10:
                runAction();
                return Unit.INSTANCE;
            case 11:
                runAction();
                return Unit.INSTANCE;
            case 12:
                runAction();
                return Unit.INSTANCE;
            case 13:
                return getViewModel();
            case 14:
                return createDialog();
            case 15:
                // Id 15 inflates the same binding type that the download dialog of id 14 casts its
                // lazy binding to.
                return DownloadingDialogBinding.inflate(((MainActivity) activity).getLayoutInflater());
            case 16:
                return getViewModel();
            case 17:
                runAction();
                return Unit.INSTANCE;
            case 18:
                runAction();
                return Unit.INSTANCE;
            case 19:
                runAction();
                return Unit.INSTANCE;
            case 20:
                runAction();
                return Unit.INSTANCE;
            case 21:
                runAction();
                return Unit.INSTANCE;
            case 22:
                return getViewModel();
            case 23:
                return getViewModel();
            case 24:
                return getViewModel();
            case 25:
                return getViewModel();
            case 26:
                return createDialog();
            case 27: {
                // The same fail-fast lookup for the send-error layout, whose only required child
                // is the spinner.
                View rootView = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.dialog_send_error, null, false);
                SpinnerView svSpinner = (SpinnerView) ViewBindings.findChildViewById(rootView, R.id.svSpinner);
                if (svSpinner == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.svSpinner)));
                } else {
                    LinearLayout root = (LinearLayout) rootView;
                    return new SpinnerBinding(root, svSpinner);
                }
            }
            case 28:
                runAction();
                return Unit.INSTANCE;
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }
}
