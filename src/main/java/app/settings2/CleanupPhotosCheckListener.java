/*
 * Handles a check change on a switch row by storing the Photos cleanup-provider selection in the
 * AppStore singleton. It then asks the owning window to refresh its cleanup options, so the
 * refresh reads the updated store.
 */
package app.settings2;

import android.widget.CompoundButton;

import app.settings2.store.AppStore;
import app.ui.binding.SwitchRowBinding;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.helpsettings.CleanupMediaProvider;

public final class CleanupPhotosCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SwitchRowBinding binding;
    public final HelpAndSettingsWindow window;

    public CleanupPhotosCheckListener(SwitchRowBinding switchRowBinding, HelpAndSettingsWindow helpAndSettingsWindow) {
        this.binding = switchRowBinding;
        this.window = helpAndSettingsWindow;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this.binding, "$this_with");
        Intrinsics.checkNotNullParameter(this.window, "this$0");
        // The stored value comes from binding.switchTwo, not from the isChecked argument, so it
        // matches that switch whichever button raised the event.
        AppStore.getInstance().setCleanupProviderSelected(CleanupMediaProvider.Photos, this.binding.switchTwo.isChecked());
        this.window.refreshCleanupOptions();
    }
}
