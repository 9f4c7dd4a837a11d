/*
 * Mirrors the snapshot image format from state into the PNG and JPEG toggle buttons of the
 * preferences section, by checking the button whose id matches the value.
 */
package app.settings2;

import kotlin.NoWhenBranchMatchedException;

import app.filters.animation.CommonUtils;
import app.ui.binding.PreferencesBinding;
import com.google.android.material.button.MaterialButtonToggleGroup;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.SnapshotImages;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SnapshotFormatSelector extends Lambda implements Function1 {
    public final HelpAndSettingsWindow fragment;

    public SnapshotFormatSelector(HelpAndSettingsWindow helpAndSettingsWindow) {
        super(1);
        this.fragment = helpAndSettingsWindow;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int id;
        // A null value fails this check with an exception before any button is touched.
        SnapshotImages snapshotImages = (SnapshotImages) obj;
        Intrinsics.checkNotNullParameter(snapshotImages, "it");
        HelpAndSettingsWindow helpAndSettingsWindow = this.fragment;
        MaterialButtonToggleGroup materialButtonToggleGroup = helpAndSettingsWindow.preferencesBinding.toggleGroup;
        boolean areEqual = Intrinsics.areEqual(snapshotImages, SnapshotImages.PNG.INSTANCE);
        PreferencesBinding preferencesBinding = helpAndSettingsWindow.preferencesBinding;
        if (areEqual) {
            id = preferencesBinding.pngButton.getId();
        } else {
            // Only PNG and JPEG are handled. Any other SnapshotImages value throws
            // NoWhenBranchMatchedException, so a new format needs its own branch and button here.
            if (!Intrinsics.areEqual(snapshotImages, SnapshotImages.JPEG.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            id = preferencesBinding.jpegButton.getId();
        }
        // Checking by view id selects the matching button in the toggle group.
        materialButtonToggleGroup.check(id);
        return Unit.INSTANCE;
    }
}
