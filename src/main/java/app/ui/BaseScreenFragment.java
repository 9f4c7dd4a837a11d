/*
 * A dialog-fragment base that resolves its view model lazily and, once the view exists, observes
 * that model's event and state LiveData through ScreenStateObserver for the view's lifecycle. The
 * lazy always asks for PresetsViewModel whatever VM is. onDestroyView and both observers cast this
 * to PresetsDialogFragment, so those paths only work for that subclass. Events can dismiss the
 * dialog, and states go to the presetGroups dispatcher, whose lastValue is cleared when the view
 * is destroyed.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.fragment.delegate.LiveDataObserverAdapter;
import app.presets.dialog.PresetsDialogFragment;
import app.presets3.PresetsViewModel;
import app.recording.RecordedAudioImporter;
import app.viewmodel.StateViewModel;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.LazyKt;

public abstract class BaseScreenFragment<B extends ViewBinding, VM extends StateViewModel> extends BindingDialogFragment<B>
{
    /**
     * Built by RecordedAudioImporter kind 6 from this fragment and PresetsViewModel.class, and
     * resolved on the first getViewModel call.
     */
    private final Lazy viewModel = LazyKt.lazy(new RecordedAudioImporter(6, this, PresetsViewModel.class));

    public ViewModelProvider.Factory viewModelFactory;

    public BaseScreenFragment()
    {
        new ArrayList<>();
    }

    /** The view model factory under the name the presets dialog sets it by. */
    public final ViewModelProvider.Factory getMediaViewModel()
    {
        return this.viewModelFactory;
    }

    public final void setMediaViewModel(ViewModelProvider.Factory factory)
    {
        this.viewModelFactory = factory;
    }

    /** The dialog's theme (DialogFragment.setStyle with the normal style). */
    public final void setDialogTheme(int theme)
    {
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, theme);
    }

    public final VM getViewModel()
    {
        // Unchecked cast of the lazily resolved model to VM.
        return (VM) this.viewModel.getValue();
    }

    @Override
    public final void onDestroyView()
    {
        ((PresetsDialogFragment) this).presetGroups.lastValue = null;
        // Clearing presetGroups' lastValue above leaves the dispatcher holding no state from the
        // destroyed view.
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(
            final View view,
            final Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final var event = getViewModel().getEventLiveData();
        final var viewLifecycleOwner = getViewLifecycleOwner();
        // Kind 0 dismisses the dialog on a StartAssetProxyRendering event, and kind 1 forwards
        // each state to presetGroups. Both are bound to the view lifecycle owner, so LiveData
        // drops them when the view is destroyed, and each new view registers them again.
        event.observe(viewLifecycleOwner,
                new LiveDataObserverAdapter(2,
                        new ScreenStateObserver(this, 0)));
        final var state = getViewModel().getStateLiveData();
        final var viewLifecycleOwner2 = getViewLifecycleOwner();
        state.observe(viewLifecycleOwner2,
                new LiveDataObserverAdapter(2,
                        new ScreenStateObserver(this, 1)));
    }
}
