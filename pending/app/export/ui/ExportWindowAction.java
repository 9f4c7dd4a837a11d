package app.export.ui;

import app.export.files.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A no-argument callback that makes the owner's content view visible again. Both kinds currently
 * do the same thing.
 */
public final class ExportWindowAction extends Lambda implements Function0 {

    public final int kind;
    public final AudioSettingsPopup owner;

    public ExportWindowAction(AudioSettingsPopup owner, int kind) {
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
                ViewExtensionsKt.setVisible(owner.contentView, true);
                return unit;
            }

            default: {
                ViewExtensionsKt.setVisible(owner.contentView, true);
                return unit;
            }
        }
    }
}
