/*
 * Kotlin one-argument function whose mode picks one of two jobs for the help and settings window.
 * Mode 0 takes a Boolean and, when it is true, opens a color tint dialog seeded with the current
 * project background color. Any other mode takes a CleanupData and writes each storage size into
 * its label as "label (size)". It fills six rows in cleanupBinding and three switches in each of
 * the unused and all cleanup switch rows.
 */
package app.settings2;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.color.picker.ColorTintDialogFragment;
import app.ui.binding.CleanupBinding;
import app.ui.binding.SwitchRowBinding;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.helpsettings.CleanupData;
import app.dialogs.DialogFragmentFactory;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import support.ViewFinder;

public final class CleanupSizeBinder extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke: 0 means the argument is a Boolean, and any other value means
     * it is a CleanupData. Passing the wrong type throws ClassCastException.
     */
    public final int mode;
    public final HelpAndSettingsWindow host;
    /**
     * Used to resolve label strings and to find the fragment manager the dialog is shown in.
     */
    public final Context context;

    public CleanupSizeBinder(HelpAndSettingsWindow helpAndSettingsWindow, Context context, int i) {
        super(1);
        this.mode = i;
        this.host = helpAndSettingsWindow;
        this.context = context;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        Context context = this.context;
        HelpAndSettingsWindow helpAndSettingsWindow = this.host;
        switch (i) {
            case 0:
                // A false value does nothing, so this branch only opens the dialog and never
                // closes it.
                if (((Boolean) obj).booleanValue()) {
                    helpAndSettingsWindow.getClass();
                    // With no fragment manager for this context the request is dropped quietly,
                    // and no dialog appears.
                    FragmentManager fragmentManager = HelpAndSettingsWindow.findFragmentManager(context);
                    if (fragmentManager != null) {
                        int defaultFlag = ColorTintDialogFragment.DEFAULT_FLAG;
                        // The dialog starts from projectBackgroundColor in the current settings
                        // state value, so it opens on the color in effect right now.
                        ColorTintDialogFragment dialogFragment = DialogFragmentFactory.newColorTintDialog(((ViewState) DialogFragmentFactory.settingsState().getValue()).projectBackgroundColor);
                        // The listener is attached before show so no dialog callback can fire
                        // without it.
                        dialogFragment.listener = new CleanupDialogListener();
                        dialogFragment.show(fragmentManager, null);
                    }
                }
                return unit;
            default:
                // The unchecked cast fails with ClassCastException for a non-CleanupData value. A
                // null value fails the following check with a NullPointerException.
                CleanupData cleanupData = (CleanupData) obj;
                Intrinsics.checkNotNullParameter(cleanupData, "it");
                CleanupBinding cleanupBinding = helpAndSettingsWindow.cleanupBinding;
                TextView textView = cleanupBinding.tempFiles;
                String string = context.getString(R.string.hs_cleanup_cleanup_temporary_files);
                long tempFilesSize = cleanupData.getTempFilesSize();
                // zeroText goes as the second argument to every formatSize call, so all nine
                // labels format their sizes the same way.
                String str = helpAndSettingsWindow.zeroText;
                // Each label has the form "label (size)". For example, the temporary files string
                // followed by a formatted size S gives "that string (S)".
                StringBuilder sb = new StringBuilder();
                sb.append(string);
                sb.append(" (");
                sb.append(ViewFinder.formatSize(tempFilesSize, str));
                sb.append(")");
                textView.setText(sb.toString());
                StringBuilder sb2 = new StringBuilder();
                sb2.append(context.getString(R.string.hs_cleanup_cleanup_unused_cached_media));
                sb2.append(" (");
                sb2.append(ViewFinder.formatSize(cleanupData.getUnusedCachedMediaSize(), str));
                sb2.append(")");
                cleanupBinding.unusedCachedMedia.setText(sb2.toString());
                StringBuilder sb3 = new StringBuilder();
                sb3.append(context.getString(R.string.hs_cleanup_cleanup_all_cached_media));
                sb3.append(" (");
                sb3.append(ViewFinder.formatSize(cleanupData.getAllCachedMediaSize(), str));
                sb3.append(")");
                cleanupBinding.allCachedMedia.setText(sb3.toString());
                StringBuilder sb4 = new StringBuilder();
                sb4.append(context.getString(R.string.hs_cleanup_imported_media));
                sb4.append(" (");
                sb4.append(ViewFinder.formatSize(cleanupData.getImportedMediaSize(), str));
                sb4.append(")");
                cleanupBinding.importedMedia.setText(sb4.toString());
                StringBuilder sb5 = new StringBuilder();
                sb5.append(context.getString(R.string.hs_cleanup_in_use_reversed_media));
                sb5.append(" (");
                sb5.append(ViewFinder.formatSize(cleanupData.getInUseReverseMediaSize(), str));
                sb5.append(")");
                cleanupBinding.inUseReversedMedia.setText(sb5.toString());
                StringBuilder sb6 = new StringBuilder();
                sb6.append(context.getString(R.string.hs_cleanup_in_use_proxy_media));
                sb6.append(" (");
                sb6.append(ViewFinder.formatSize(cleanupData.getInUseProxyMediaSize(), str));
                sb6.append(")");
                cleanupBinding.inUseProxyMedia.setText(sb6.toString());
                // In both switch rows switchTwo gets photos, switchOne files and switchThree
                // Storyblocks. HelpSettingsStateObserver.onMediaProvidersChanged uses the same
                // mapping when it checks the switches, so change the two together.
                SwitchRowBinding switchRowBinding = helpAndSettingsWindow.unusedCleanupBinding;
                StringBuilder sb7 = new StringBuilder();
                sb7.append(context.getString(R.string.clean_up_media_photos));
                sb7.append(" (");
                sb7.append(ViewFinder.formatSize(cleanupData.getUnusedCachedPhotosSize(), str));
                sb7.append(")");
                switchRowBinding.switchTwo.setText(sb7.toString());
                StringBuilder sb8 = new StringBuilder();
                sb8.append(context.getString(R.string.clean_up_media_files));
                sb8.append(" (");
                sb8.append(ViewFinder.formatSize(cleanupData.getUnusedCachedFilesSize(), str));
                sb8.append(")");
                switchRowBinding.switchOne.setText(sb8.toString());
                StringBuilder sb9 = new StringBuilder();
                sb9.append(context.getString(R.string.clean_up_media_storyblocks));
                sb9.append(" (");
                sb9.append(ViewFinder.formatSize(cleanupData.getUnusedCachedStoryblocksSize(), str));
                sb9.append(")");
                switchRowBinding.switchThree.setText(sb9.toString());
                // Same three labels as the unused row, but filled from the "all cached" sizes
                // instead of the "unused cached" ones.
                SwitchRowBinding switchRowBinding2 = helpAndSettingsWindow.allCleanupBinding;
                StringBuilder sb10 = new StringBuilder();
                sb10.append(context.getString(R.string.clean_up_media_photos));
                sb10.append(" (");
                sb10.append(ViewFinder.formatSize(cleanupData.getAllCachedPhotosSize(), str));
                sb10.append(")");
                switchRowBinding2.switchTwo.setText(sb10.toString());
                StringBuilder sb11 = new StringBuilder();
                sb11.append(context.getString(R.string.clean_up_media_files));
                sb11.append(" (");
                sb11.append(ViewFinder.formatSize(cleanupData.getAllCachedFilesSize(), str));
                sb11.append(")");
                switchRowBinding2.switchOne.setText(sb11.toString());
                StringBuilder sb12 = new StringBuilder();
                sb12.append(context.getString(R.string.clean_up_media_storyblocks));
                sb12.append(" (");
                sb12.append(ViewFinder.formatSize(cleanupData.getAllCachedStoryblocksSize(), str));
                sb12.append(")");
                switchRowBinding2.switchThree.setText(sb12.toString());
                return unit;
        }
    }
}
