/*
 * Receives each new export window state for the storyline fragment and posts a StateUpdateRunnable
 * carrying that state onto the fragment's root view. The state is therefore applied later from
 * that view's message queue, not inside the caller.
 */
package app.storyline;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment;

import base.BaseFragment;
import kotlin.Unit;
import app.ui.binding.StorylineBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.effects.ui.StateUpdateRunnable;
import androidx.viewbinding.ViewBinding;

public final class ExportStateHandler extends Lambda implements Function1 {
    public final StorylineFragment fragment;

    public ExportStateHandler(StorylineFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        ExportWindowState exportWindowState = (ExportWindowState) value;
        Intrinsics.checkNotNullParameter(exportWindowState, "state");

        BaseFragment owner = fragment;
        ViewBinding binding = owner.binding;
        // The fragment must have a binding when this runs; if it has none, this throws and nothing
        // is posted.
        Intrinsics.checkNotNull(binding);
        StorylineBinding storylineBinding = (StorylineBinding) binding;
        StateUpdateRunnable runnable = new StateUpdateRunnable(22, exportWindowState, owner);
        storylineBinding.getRoot().post(runnable);

        return Unit.INSTANCE;
    }


}
