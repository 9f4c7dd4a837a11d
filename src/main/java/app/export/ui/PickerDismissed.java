package app.export.ui;

import app.export.files.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Dismiss callback of the audio settings pickers (0 quality, 1 encoder): turns outside touches of the
 * settings popup back on, which were turned off while the picker was open.
 */
public final class PickerDismissed extends Lambda implements Function0 {
    public final AudioSettingsPopup popup;
    public final int kind;

    public PickerDismissed(AudioSettingsPopup popup, int kind) {
        super(0);
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ViewExtensionsKt.setOutsideTouchableAndUpdate(popup.popupWindow, true);
        return Unit.INSTANCE;
    }
}
