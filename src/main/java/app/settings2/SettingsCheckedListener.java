/*
 * Switch listener that writes one cleanup media provider choice to AppStore and then refreshes the
 * matching cleanup button of HelpAndSettingsWindow. index picks the provider and whether it is a
 * video or an audio cleanup setting. Each case stores the choice first and refreshes second, so
 * the buttons are updated after the new choice is written.
 */
package app.settings2;

import android.widget.CompoundButton;

import com.pelnodor.luma.domain.entity.helpsettings.CleanupMediaProvider;

import app.settings2.store.AppStore;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 is video Files, 1 is the video provider of its case, 2 is audio Photos and 3 is audio
     * Files; any other index, negatives included, is the audio provider of the default case.
     */
    public final int index;

    public final HelpAndSettingsWindow fragment;

    public SettingsCheckedListener(HelpAndSettingsWindow helpAndSettingsWindow, int i) {
        this.index = i;
        this.fragment = helpAndSettingsWindow;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.index;
        HelpAndSettingsWindow helpAndSettingsWindow = this.fragment;
        switch (i) {
            case 0: {
                // Throws a NullPointerException at once when the listener was built with a null
                // window.
                Intrinsics.checkNotNullParameter(helpAndSettingsWindow, "this$0");
                SettingsViewModel companion = HelpAndSettingsWindow.sharedViewModel;
                AppStore.getInstance().setVideoCleanupProvider(CleanupMediaProvider.Files, z);
                // Video choices refresh through updateCleanupButtons, while the audio cases below
                // use updateAllCleanupButton.
                helpAndSettingsWindow.updateCleanupButtons();
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(helpAndSettingsWindow, "this$0");
                SettingsViewModel companion = HelpAndSettingsWindow.sharedViewModel;
                AppStore.getInstance().setVideoCleanupProvider(CleanupMediaProvider.Storyblocks, z);
                helpAndSettingsWindow.updateCleanupButtons();
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(helpAndSettingsWindow, "this$0");
                SettingsViewModel companion = HelpAndSettingsWindow.sharedViewModel;
                AppStore.getInstance().setAudioCleanupProvider(CleanupMediaProvider.Photos, z);
                helpAndSettingsWindow.updateAllCleanupButton();
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(helpAndSettingsWindow, "this$0");
                SettingsViewModel companion = HelpAndSettingsWindow.sharedViewModel;
                AppStore.getInstance().setAudioCleanupProvider(CleanupMediaProvider.Files, z);
                helpAndSettingsWindow.updateAllCleanupButton();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(helpAndSettingsWindow, "this$0");
                SettingsViewModel companion = HelpAndSettingsWindow.sharedViewModel;
                AppStore.getInstance().setAudioCleanupProvider(CleanupMediaProvider.Storyblocks, z);
                helpAndSettingsWindow.updateAllCleanupButton();
                break;
            }
        }
    }
}
