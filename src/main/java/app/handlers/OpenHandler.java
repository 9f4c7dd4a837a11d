package app.handlers;

import app.title.TitleEditorViewModel;
import app.titles.TitleSettingsFragment;
import app.videofilter2.OpenedFilterItemState;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * The title editor's rename window opened callback (ViewFactory 16, kind 4): the window reports the
 * preset's index, its old name, the typed name and a flag (the state's isFocused), and the title
 * view model's rename state becomes that opened state (the video filter screen's
 * PresetFilterCallback does the same with its view model).
 */
public final class OpenHandler extends Lambda implements Function4 {
    public final TitleSettingsFragment fragment;
    public final int kind;

    public OpenHandler(TitleSettingsFragment fragment, int kind) {
        super(4);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index, Object oldName, Object name, Object flag) {
        ((TitleEditorViewModel) fragment.getViewModel()).setStrokeStyle(
                new OpenedFilterItemState(((Number) index).intValue(), (String) oldName, (String) name, (Boolean) flag));
        return Unit.INSTANCE;
    }
}
