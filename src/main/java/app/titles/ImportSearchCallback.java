/*
 * Runs a search in the fragment's preset view model when the import window submits a query string,
 * searching within the source of the import state captured at construction.
 */
package app.titles;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class ImportSearchCallback extends Lambda implements Function1 {
    public final ImportState importState;
    public final TitleSettingsFragment owner;

    public ImportSearchCallback(TitleSettingsFragment fragment, ImportState importState) {
        super(1);
        owner = fragment;
        this.importState = importState;
    }

    @Override
    public final Object invoke(Object p1) {
        String it = (String) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        KProperty[] properties = TitleSettingsFragment.windowProperties;
        // The captured state must be a SourceOpen; any other ImportState makes this cast throw
        // ClassCastException.
        owner.getPresetViewModel().search(((ImportState.SourceOpen) importState).getSource(), it);
        return Unit.INSTANCE;
    }
}
