/*
 * Updates the fit-mode row when a FitMode value arrives. It reads the window's fitModeRowBinding
 * on each call, marks at most one of four text views selected while clearing the others, and
 * returns Unit.
 */
package app.settings2;

import app.ui.binding.SettingsPanelBinding;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.FitMode;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FitModeSelectionHandler extends Lambda implements Function1 {
    public final HelpAndSettingsWindow window;

    public FitModeSelectionHandler(HelpAndSettingsWindow helpAndSettingsWindow) {
        super(1);
        this.window = helpAndSettingsWindow;
    }

    @Override
    public final Object invoke(Object obj) {
        FitMode fitMode = (FitMode) obj;
        Intrinsics.checkNotNullParameter(fitMode, "it");
        // The mapping does not follow view order: Fill selects firstText, Fit secondText, Focus
        // thirdText and Stretch fourthText. A mode equal to none of these leaves all four
        // unselected.
        SettingsPanelBinding settingsPanelBinding = this.window.fitModeRowBinding;
        settingsPanelBinding.secondText.setSelected(Intrinsics.areEqual(fitMode, FitMode.Fit.INSTANCE));
        settingsPanelBinding.firstText.setSelected(Intrinsics.areEqual(fitMode, FitMode.Fill.INSTANCE));
        settingsPanelBinding.thirdText.setSelected(Intrinsics.areEqual(fitMode, FitMode.Focus.INSTANCE));
        settingsPanelBinding.fourthText.setSelected(Intrinsics.areEqual(fitMode, FitMode.Stretch.INSTANCE));
        return Unit.INSTANCE;
    }
}
