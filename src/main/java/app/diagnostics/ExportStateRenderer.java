/*
 * Shows the progress of an export in a single dialog. Each time invoke receives an
 * ExportWindowState, the shared export dialog held lazily by the activity is shown and its
 * DialogWritingMovieBinding is filled in: title, pie progress, progress text and spinner. The
 * states handled are archive writing, media or project writing, and uploading. The Closed state
 * stops the spinner and dismisses the dialog, and any other state leaves the dialog untouched.
 * Because the dialog and binding come from the activity's lazy holders, the same instances are
 * updated on every call rather than rebuilt.
 */
package app.diagnostics;

import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.DialogWritingMovieBinding;

import kotlin.Unit;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;
import com.pelnodor.luma.ui.main.MainActivity;
import com.pelnodor.luma.widget.PieProgressView;
import com.pelnodor.luma.widget.SpinnerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.appcompat.app.AlertDialog;

/**
 * A Kotlin Function1 of arity one whose argument is cast to ExportWindowState without a check, so
 * it should only be given values of that type.
 */
public final class ExportStateRenderer extends Lambda implements Function1 {

    /**
     * Owner of the lazily created dialog and binding that every branch reuses.
     */
    public final MainActivity activity;

    public ExportStateRenderer(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        ExportWindowState state = (ExportWindowState) value;
        // Archive writing always shows the project title and a determinate pie: the spinner is
        // stopped and the text shows the current asset's name rather than a timecode.
        if (state instanceof ExportWindowState.ArchiveWritingInProgress) {
            ((AlertDialog) activity.lazyExportDialog.getValue()).show();
            DialogWritingMovieBinding binding = (DialogWritingMovieBinding) activity.lazyToolbarBinding.getValue();
            binding.titleText.setText(R.string.share_export__writing_project);
            binding.spinner.stopSpinning();
            PieProgressView progressPie = binding.progressPie;
            progressPie.setVisibility(View.VISIBLE);
            ExportWindowState.ArchiveWritingInProgress progress = (ExportWindowState.ArchiveWritingInProgress) state;
            progressPie.setProgress(progress.getProgress());
            TextView progressText = binding.progressText;
            progressText.setVisibility(View.VISIBLE);
            progressText.setText(progress.getAssetName());
        } else if (state instanceof ExportWindowState.WritingInProgress) {
            ((AlertDialog) activity.lazyExportDialog.getValue()).show();
            DialogWritingMovieBinding binding = (DialogWritingMovieBinding) activity.lazyToolbarBinding.getValue();
            ExportWindowState.WritingInProgress progress = (ExportWindowState.WritingInProgress) state;
            binding.titleText.setText(progress.getExportType() instanceof ExportType.ExportAsMedia
                    ? R.string.share_export__writing_movie : R.string.share_export__writing_project);
            // When progress is indeterminate, pie and text are set INVISIBLE rather than GONE, so
            // they keep their layout space and the dialog does not resize when determinate
            // progress returns.
            boolean indeterminate = progress.isIndeterminate();
            TextView progressText = binding.progressText;
            PieProgressView progressPie = binding.progressPie;
            SpinnerView spinner = binding.spinner;
            if (!indeterminate) {
                progressPie.setVisibility(View.VISIBLE);
                progressPie.setProgress(progress.getProgress());
                progressText.setVisibility(View.VISIBLE);
                Object[] args = new Object[2];
                // Elapsed time is derived from the percentage: a duration of 6000 at progress 25
                // gives 6000 * 25 / 100 = 1500. Both values are then formatted as timecodes at the
                // export frame rate, and because the multiplication comes first, only the final
                // remainder is truncated.
                long elapsed = progress.getDuration() * progress.getProgress() / 100;
                args[0] = timecode.TimecodeKt.formatTimecode(progress.getFrameRate(), elapsed);
                long duration = progress.getDuration();
                args[1] = timecode.TimecodeKt.formatTimecode(progress.getFrameRate(), duration);
                // The same format string shows timecodes here and file sizes in the upload branch.
                progressText.setText(activity.getString(R.string.share_export__progress_of_exporting, args));
                spinner.stopSpinning();
            } else {
                spinner.startSpinning();
                progressPie.setVisibility(View.INVISIBLE);
                progressText.setVisibility(View.INVISIBLE);
            }
        } else if (state instanceof ExportWindowState.UploadingInProgress) {
            ((AlertDialog) activity.lazyExportDialog.getValue()).show();
            DialogWritingMovieBinding binding = (DialogWritingMovieBinding) activity.lazyToolbarBinding.getValue();
            ExportWindowState.UploadingInProgress progress = (ExportWindowState.UploadingInProgress) state;
            binding.titleText.setText(progress.getExportType() instanceof ExportType.ExportAsMedia
                    ? R.string.share_export__uploading_movie : R.string.share_export__uploading_project);
            // The percentage is computed in double: 512 uploaded of 2048 gives 512 * 100.0 / 2048
            // = 25.0, cast to 25. If total is 0, the division gives NaN or infinity, which the int
            // cast turns into 0 or Integer.MAX_VALUE.
            int percent = (int) (progress.getUploaded() * 100.0D / progress.getTotal());
            PieProgressView progressPie = binding.progressPie;
            progressPie.setProgress(percent);
            progressPie.setVisibility(View.VISIBLE);
            Object[] args = new Object[2];
            TextView progressText = binding.progressText;
            // Sizes are formatted with the text view's context, so units follow that context's
            // locale.
            args[0] = Formatter.formatFileSize(progressText.getContext(), progress.getUploaded());
            args[1] = Formatter.formatFileSize(progressText.getContext(), progress.getTotal());
            progressText.setText(activity.getString(R.string.share_export__progress_of_exporting, args));
            progressText.setVisibility(View.VISIBLE);
            binding.spinner.stopSpinning();
        } else if (state instanceof ExportWindowState.Closed) {
            // Closing stops the spinner of the export dialog binding (getPlaybackBinding), the same
            // binding the update branches use.
            MainActivity.getPlaybackBinding(activity).spinner.stopSpinning();
            ((AlertDialog) activity.lazyExportDialog.getValue()).dismiss();
        }
        // Unit fulfils the Function1 contract; callers get no result.
        return Unit.INSTANCE;
    }
}
