/*
 * Handles the result of a PixelCopy request that filled bitmap with screen pixels. On success it
 * writes targetPipette into the activity view model's state and then gives the bitmap to the
 * pipette view; any other result is only logged with its code.
 */
package app.diagnostics;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import app.log.PresentationModule;
import app.settings.SettingsTarget;
import app.ui.binding.ActivityMainBinding;
import app.viewmodel.StateViewModel;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.main.MainActivity;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final MainActivity activity;
    public final SettingsTarget targetPipette;
    public final Bitmap bitmap;

    public PixelCopyListener(MainActivity mainActivity, SettingsTarget settingsTarget, Bitmap bitmap) {
        this.activity = mainActivity;
        this.targetPipette = settingsTarget;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int i) {
        int i2 = MainActivity.NO_VALUE;
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SettingsTarget targetPipette = this.targetPipette;
        Intrinsics.checkNotNullParameter(targetPipette, "$targetPipette");
        // PixelCopy.SUCCESS is 0. Any other code, such as a timeout or a source with no data,
        // leaves both the state and the pipette view unchanged.
        if (i == 0) {
            StateViewModel viewModel = activity.getViewModel();
            // Mask 31 is 0b011111, which clears only bit 5, so only the sixth field takes
            // targetPipette and the other arguments are ignored.
            viewModel.setViewState(ViewState.copy$default((ViewState) viewModel.getCurrentValue(), false, false, false,
                    null, false, targetPipette, 31));
            ActivityMainBinding binding = (ActivityMainBinding) activity.getBinding();
            Bitmap bitmap = this.bitmap;
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            binding.pipetteView.setSourceBitmap(bitmap);
        } else {
            PresentationModule.logger.error("PixelCopy error, code - " + i);
        }
    }
}
