/*
 * Zero-argument lambda that calls HelpAndSettingsWindow.setOutsideTouchableAction on its window,
 * with a Boolean fixed by index. invoke makes the same toggleSetting call for every index and
 * returns Unit, so the lambda can be passed wherever a Function0 callback is expected.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ToggleAction extends Lambda implements Function0 {

    /**
     * Only parity matters for cases 0 to 14: even indices pass false and odd ones pass true, while
     * any index from 15 up, and any negative index, falls to the default and passes true.
     */
    public final int index;

    /**
     * The window is passed on each call and is not null-checked here.
     */
    public final HelpAndSettingsWindow fragment;

    public ToggleAction(HelpAndSettingsWindow helpAndSettingsWindow, int i) {
        super(0);
        this.index = i;
        this.fragment = helpAndSettingsWindow;
    }

    /**
     * Worked examples: index 4 passes false, index 9 passes true, index 14 passes false, and index
     * 20 reaches the default and passes true.
     */
    public final void toggleSetting() {
        switch (this.index) {
            case 0:
            HelpAndSettingsWindow.setOutsideTouchableAction(fragment, false);
            break;
            case 1:
            HelpAndSettingsWindow.setOutsideTouchableAction(fragment, true);
            break;
            case 2:
            HelpAndSettingsWindow.setOutsideTouchableAction(fragment, false);
            break;
            case 3:
            HelpAndSettingsWindow.setOutsideTouchableAction(fragment, true);
            break;
            case 4:
            HelpAndSettingsWindow.setOutsideTouchableAction(fragment, false);
            break;
            case 5:
            HelpAndSettingsWindow.setOutsideTouchableAction(fragment, true);
            break;
            case 6:
            HelpAndSettingsWindow.setOutsideTouchableAction(fragment, false);
            break;
            case 7:
            HelpAndSettingsWindow.setOutsideTouchableAction(fragment, true);
            break;
            case 8:
            HelpAndSettingsWindow.setOutsideTouchableAction(fragment, false);
            break;
            case 9:
            HelpAndSettingsWindow.setOutsideTouchableAction(fragment, true);
            break;
            case 10:
            HelpAndSettingsWindow.setOutsideTouchableAction(fragment, false);
            break;
            case 11:
            HelpAndSettingsWindow.setOutsideTouchableAction(fragment, true);
            break;
            case 12:
            HelpAndSettingsWindow.setOutsideTouchableAction(fragment, false);
            break;
            case 13:
            HelpAndSettingsWindow.setOutsideTouchableAction(fragment, true);
            break;
            case 14:
            HelpAndSettingsWindow.setOutsideTouchableAction(fragment, false);
            break;
            default:
                // Index -2, although even, also lands here and passes true, because negative
                // indices match no case.
                HelpAndSettingsWindow.setOutsideTouchableAction(fragment, true);
                break;
        }
    }

    @Override
    public final Object invoke() {
        // Every case in this switch, and its default, makes the same call, so the result is Unit
        // whatever the index.
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                toggleSetting();
                return unit;
            case 1:
                toggleSetting();
                return unit;
            case 2:
                toggleSetting();
                return unit;
            case 3:
                toggleSetting();
                return unit;
            case 4:
                toggleSetting();
                return unit;
            case 5:
                toggleSetting();
                return unit;
            case 6:
                toggleSetting();
                return unit;
            case 7:
                toggleSetting();
                return unit;
            case 8:
                toggleSetting();
                return unit;
            case 9:
                toggleSetting();
                return unit;
            case 10:
                toggleSetting();
                return unit;
            case 11:
                toggleSetting();
                return unit;
            case 12:
                toggleSetting();
                return unit;
            case 13:
                toggleSetting();
                return unit;
            case 14:
                toggleSetting();
                return unit;
            default:
                toggleSetting();
                return unit;
        }
    }
}
