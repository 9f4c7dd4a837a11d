/*
 * Receives each ExportWindowState for AudioFiltersFragment and defers its handling by posting a
 * DispatchRunnable onto the binding's root view.
 */
package app.audio.filters;

import app.media.handler.DispatchRunnable;
import app.ui.BaseProgressFragment;
import app.ui.binding.AudioFilterBinding;
import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExportWindowStateListener extends Lambda implements Function1 {
    public final AudioFiltersFragment owner;

    public ExportWindowStateListener(AudioFiltersFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        ExportWindowState exportWindowState = (ExportWindowState) obj;
        Intrinsics.checkNotNullParameter(exportWindowState, "state");
        BaseProgressFragment baseProgressFragment = this.owner;
        ViewBinding viewBindingHolder = baseProgressFragment.binding;
        // The binding must still be set when a state arrives; if it is null, checkNotNull throws
        // NullPointerException and nothing is posted.
        Intrinsics.checkNotNull(viewBindingHolder);
        ((AudioFilterBinding) viewBindingHolder).getRoot().post(new DispatchRunnable(27, exportWindowState, baseProgressFragment));
        return Unit.INSTANCE;
    }
}
