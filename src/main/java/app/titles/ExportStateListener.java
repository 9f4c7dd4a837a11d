/*
 * One-argument callback that takes an ExportWindowState and, instead of applying it during the
 * emitting call, posts a StateUpdateRunnable to the title editor's content view. That runnable is
 * built with variant 2, the state and the fragment, and runs later on the view's UI thread queue.
 */
package app.titles;

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;

import kotlin.Unit;
import app.effects.ui.StateUpdateRunnable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.BaseProgressFragment;
import app.ui.binding.TitleEditorBinding;
import androidx.viewbinding.ViewBinding;

public final class ExportStateListener extends Lambda implements Function1 {
    public final TitleSettingsFragment this$0;

    public ExportStateListener(TitleSettingsFragment titleSettingsFragment) {
        super(1);
        this.this$0 = titleSettingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ExportWindowState exportWindowState = (ExportWindowState) obj;
        BaseProgressFragment fragment = this.this$0;
        ViewBinding binding = fragment.binding;
        // The fragment's binding is cast to TitleEditorBinding, so this listener only works with a
        // fragment whose binding has that type.
        TitleEditorBinding titleEditorBinding = (TitleEditorBinding) binding;
        StateUpdateRunnable stateUpdateRunnable = new StateUpdateRunnable(2, exportWindowState, fragment);
        titleEditorBinding.contentView.post(stateUpdateRunnable);
        return Unit.INSTANCE;
    }
}
