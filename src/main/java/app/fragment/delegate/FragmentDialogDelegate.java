/*
 * Creates a WindowClosable lazily and keeps it for a fragment. The constructor subscribes to the
 * fragment's view-lifecycle LiveData through a LiveDataObserverAdapter of kind 0 around a
 * CallbackAdapter. The first getValue call builds the value with factory, attaches a
 * DispatchLambda as its close callback and caches it. Later calls return the cached value until
 * setClosable replaces or clears it.
 */
package app.fragment.delegate;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.datastore.CallbackAdapter;
import app.datastore.DispatchLambda;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty;

import app.luma.sorting.WindowClosable;

/**
 * Property delegate which creates its value when first needed and observes the fragment's view
 * lifecycle.
 */
public final class FragmentDialogDelegate {

    /**
     * Runs only when getValue finds no cached value. Its result is cast to WindowClosable, so it
     * must return one or getValue throws ClassCastException.
     */
    public final Function0 factory;
    public final Function0 cleanup;
    /**
     * Null until the first getValue. If setClosable(null) clears it, the next getValue runs the
     * factory again.
     */
    public WindowClosable value;

    public FragmentDialogDelegate(Fragment owner, Function0 factory, Function0 cleanup) {
        // Only owner and cleanup are null-checked here. A null factory fails later, on the first
        // getValue.
        Intrinsics.checkNotNullParameter(owner, "fragment");
        Intrinsics.checkNotNullParameter(cleanup, "destructor");
        this.factory = factory;
        this.cleanup = cleanup;
        androidx.lifecycle.LiveData viewLifecycleLiveData = owner.getViewLifecycleOwnerLiveData();
        // Observing with owner as the LifecycleOwner ties the subscription to the fragment's own
        // lifecycle, so LiveData drops it when the fragment is destroyed.
        viewLifecycleLiveData.observe(owner, new LiveDataObserverAdapter(0, new CallbackAdapter(this,
                5)));
    }

    /** The window made so far, under the name the lifecycle observer closes it by (PopupWindowLifecycleObserver). */
    public final WindowClosable getClosable() {
        return value;
    }

    public final void setClosable(WindowClosable closable) {
        this.value = closable;
    }

    public final WindowClosable getValue(Fragment thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");

        WindowClosable value = this.value;
        if (value == null) {
            value = (WindowClosable) factory.invoke();
            // The close callback is attached before caching, so a window is never stored without
            // one.
            value.setOnWindowClosed(new DispatchLambda(this, 10));
            this.value = value;

            return value;
        } else {
            return value;
        }
    }
}
