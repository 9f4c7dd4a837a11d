/*
 * One Function0 whose index picks what invoke runs. Index 0 dismisses the NewProjectDialog only
 * while all three readiness flags are true. Indices 1, 3 and 5 clear the frame rate, aspect ratio
 * or color space flag and lock the dialog. Indices 2 and 4 launch DelayedFlagHSetter or
 * DelayedFlagISetter in the dialog's scope, and any other index launches DelayedFlagJSetter.
 */
package app.export;

import kotlin.Unit;
import com.google.android.gms.internal.measurement.l3;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewProjectDialogAction extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke and in both helpers; updateReadyState's default handles 5,
     * while launchCoroutine's default handles every index outside 0 to 5.
     */
    public final int index;
    public final NewProjectDialog dialog;

    public NewProjectDialogAction(NewProjectDialog newProjectDialog, int i2) {
        super(0);
        this.index = i2;
        this.dialog = newProjectDialog;
    }

    /**
     * Returns the Job from l3.R0, so for these indices invoke hands back a Job rather than Unit.
     */
    public final Job launchCoroutine() {
        int i2 = this.index;
        NewProjectDialog newProjectDialog = this.dialog;
        switch (i2) {
            case 2:
                return l3.R0(newProjectDialog.scope, null, null, new DelayedFlagHSetter(newProjectDialog, null), 3);
            case 4:
                return l3.R0(newProjectDialog.scope, null, null, new DelayedFlagISetter(newProjectDialog, null), 3);
            // Reached from invoke for any index other than 0 to 5, negatives included.
            default:
                return l3.R0(newProjectDialog.scope, null, null, new DelayedFlagJSetter(newProjectDialog, null), 3);
        }
    }

    /**
     * Each clearing branch also calls setDialogDimmed(false), which gives a 0.5 dim, and
     * setDialogDismissable(false), so the user cannot cancel the dialog once a flag is cleared.
     */
    public final void updateReadyState() {
        int i2 = this.index;
        NewProjectDialog newProjectDialog = this.dialog;
        switch (i2) {
            case 0:
                // If any flag has been cleared, this branch does nothing and the dialog stays
                // open.
                if (newProjectDialog.frameRateReady && newProjectDialog.aspectRatioReady && newProjectDialog.colorSpaceReady) {
                    newProjectDialog.dismissDialog();
                    return;
                }
                return;
            case 1:
                newProjectDialog.frameRateReady = false;
                NewProjectDialog.setDialogDimmed(newProjectDialog, false);
                NewProjectDialog.setDialogDismissable(newProjectDialog, false);
                return;
            case 3:
                newProjectDialog.aspectRatioReady = false;
                NewProjectDialog.setDialogDimmed(newProjectDialog, false);
                NewProjectDialog.setDialogDismissable(newProjectDialog, false);
                return;
            // Reached for index 5, the only other value that invoke routes here.
            default:
                newProjectDialog.colorSpaceReady = false;
                NewProjectDialog.setDialogDimmed(newProjectDialog, false);
                NewProjectDialog.setDialogDismissable(newProjectDialog, false);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit core = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                updateReadyState();
                return core;
            case 1:
                updateReadyState();
                return core;
            case 2:
                return launchCoroutine();
            case 3:
                updateReadyState();
                return core;
            case 4:
                return launchCoroutine();
            case 5:
                updateReadyState();
                return core;
            default:
                return launchCoroutine();
        }
    }
}
