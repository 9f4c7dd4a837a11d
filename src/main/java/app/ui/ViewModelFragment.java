/*
 * A fragment base that resolves its view model lazily from the class given to the constructor and,
 * once the view exists, observes that model's event and state LiveData through StateObserver.
 * Events pass through onEvent to handleEvent, and states go to the DiffDispatcher returned by
 * getStateView. onDestroyView clears that dispatcher's lastValue before the view is torn down.
 * getViewModelFactory throws while the factory is unset.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.fragment.delegate.LiveDataObserverAdapter;
import app.recording.RecordedAudioImporter;
import app.viewmodel.DiffDispatcher;
import app.viewmodel.StateViewModel;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.LazyKt;

public abstract class ViewModelFragment<VM extends StateViewModel, B extends ViewBinding> extends BaseProgressFragment<B>
{
    private final Lazy viewModel;

    public ViewModelFragment(final Class viewModelClass)
    {
        // Built by RecordedAudioImporter kind 5 from this fragment and the given class, and
        // resolved on the first getViewModel call.
        this.viewModel = LazyKt.lazy(new RecordedAudioImporter(5, this, viewModelClass));
        new ArrayList<>();
    }

    public final VM getViewModel()
    {
        return (VM) this.viewModel.getValue();
    }

    public ViewModelProvider.Factory viewModelFactory;

    public final ViewModelProvider.Factory getViewModelFactory()
    {
        ViewModelProvider.Factory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        return viewModelFactory;
    }

    /**
     * The dispatcher that renders each state; a screen overrides this or declares its dispatcher
     * under one of the other names (dispatcher, diffDispatcher, stateEmitter, stateRenderer()).
     */
    public DiffDispatcher getStateView()
    {
        // The first non-null result of getDispatcher, getDiffDispatcher and getStateEmitter wins,
        // and stateRenderer is the fallback. A non-null getter is called twice.
        if (getDispatcher() != null)
            return getDispatcher();
        if (getDiffDispatcher() != null)
            return getDiffDispatcher();
        if (getStateEmitter() != null)
            return getStateEmitter();
        return stateRenderer();
    }

    /**
     * Does nothing by default; screens that name their event step handleEvent override this, and
     * onEvent hands each event on to it.
     */
    public void handleEvent(Object event)
    {
    }

    public void onEvent(Object event)
    {
        Intrinsics.checkNotNullParameter(event, "event");
        handleEvent(event);
    }

    @Override
    public void onDestroyView()
    {
        // The dispatcher's lastValue is cleared before the superclass destroys the view, so no
        // state from this view is kept.
        getStateView().lastValue = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(
            final View view,
            final Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final var event = getViewModel().getEventLiveData();
        final var viewLifecycleOwner = getViewLifecycleOwner();
        // Both observers are bound to the view lifecycle owner, so LiveData drops them when the
        // view is destroyed, and each new view registers them again.
        event.observe(viewLifecycleOwner,
                new LiveDataObserverAdapter(1,
                        new StateObserver(this, 0)));
        final var state = getViewModel().getStateLiveData();
        final var viewLifecycleOwner2 = getViewLifecycleOwner();
        state.observe(viewLifecycleOwner2,
                new LiveDataObserverAdapter(1,
                        new StateObserver(this, 1)));
    }
}
