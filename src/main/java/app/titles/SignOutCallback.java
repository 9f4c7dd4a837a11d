/*
 * Signs out of the import source when the import window's sign-out button is pressed, passing the
 * source of the import state captured at construction to the fragment's preset view model.
 */
package app.titles;

import kotlin.Unit;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class SignOutCallback extends Lambda implements Function0 {
    public final ImportState importState;
    public final TitleSettingsFragment owner;

    public SignOutCallback(TitleSettingsFragment fragment, ImportState importState) {
        super(0);
        owner = fragment;
        this.importState = importState;
    }

    @Override
    public final Object invoke() {
        KProperty[] properties = TitleSettingsFragment.windowProperties;
        // Throws ClassCastException unless the captured state is a SourceOpen.
        owner.getPresetViewModel().signOut(((ImportState.SourceOpen) importState).getSource());
        return Unit.INSTANCE;
    }
}
