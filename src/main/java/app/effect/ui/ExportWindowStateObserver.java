/*
 * Observer that receives an ExportWindowState and applies it to the export window later, by
 * posting a StateUpdateRunnable onto that view's message queue, then returns Unit.
 */
package app.effect.ui;

import androidx.viewbinding.ViewBinding;

import app.ui.ViewBindingHolderFragment;
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;
import com.luma_touch.lumafusion.edu.databinding.FragmentVideoFiltersBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.effects.ui.StateUpdateRunnable;

public final class ExportWindowStateObserver extends Lambda implements Function1 {
  public final VideoFiltersFragment fragment;

  public ExportWindowStateObserver(VideoFiltersFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object value) {
    ExportWindowState state = (ExportWindowState) value;
    ViewBindingHolderFragment fragment = this.fragment;
    ViewBinding binding = fragment.binding;
    // The binding must already exist; if it is null, reading exportWindow throws, so this observer
    // must only fire while the fragment's view is alive.
    FragmentVideoFiltersBinding filtersBinding = (FragmentVideoFiltersBinding) binding;
    // The runnable applies the state, not this lambda; posting makes it run after any work already
    // queued on the view.
    StateUpdateRunnable runnable = new StateUpdateRunnable(5, state, fragment);
    filtersBinding.exportWindow.post(runnable);
    return Unit.INSTANCE;
  }
}
