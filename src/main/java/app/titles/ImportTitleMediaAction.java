/*
 * A zero-argument callback that asks the owning TitleSettingsFragment's preset view model to
 * select the title media import type, then returns Unit.
 */
package app.titles;

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

// Selects the title media import type on the settings fragment's view model.
public final class ImportTitleMediaAction
        extends Lambda
        implements Function0 {

    /**
     * The fragment whose preset view model receives the selection each time the callback runs.
     */
    public final TitleSettingsFragment owner;

    public ImportTitleMediaAction(TitleSettingsFragment owner) {
        // Arity 0 matches Function0.
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KProperty[] windowProperties = TitleSettingsFragment.windowProperties;
        this.owner.getPresetViewModel().selectImportType(ImportType.TitleMedia.INSTANCE);
        return Unit.INSTANCE;
    }
}
