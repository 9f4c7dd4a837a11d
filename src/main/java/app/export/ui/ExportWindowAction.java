/*
 * Holds an AudioSettingsPopup and a kind. invoke reaches into the owner's popupWindow field and
 * returns Unit, as a Kotlin Function0 must.
 */
package app.export.ui;

import app.export.files.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A picker's dismiss callback: the owner's popup takes outside touches again (as PickerDismissed). Both kinds
 * do the same thing.
 */
public final class ExportWindowAction extends Lambda implements Function0 {

    /**
     * Set by the creator; invoke reads it only to choose a switch branch.
     */
    public final int kind;
    public final AudioSettingsPopup owner;

    public ExportWindowAction(AudioSettingsPopup owner, int kind) {
        // Arity 0 is passed to the Kotlin Lambda base, matching Function0.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AudioSettingsPopup owner = this.owner;
        switch (kind) {
            case 0: {
                ViewExtensionsKt.setOutsideTouchableAndUpdate(owner.popupWindow, true);
                return unit;
            }

            default: {
                ViewExtensionsKt.setOutsideTouchableAndUpdate(owner.popupWindow, true);
                return unit;
            }
        }
    }
}
