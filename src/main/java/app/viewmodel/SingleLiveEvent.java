/*
 * MutableLiveData that delivers each value at most once to every registered observer. Each
 * observer is wrapped in an ObserverWrapper kept in a lazily created set. setValue arms every
 * wrapper before dispatching, and a wrapper forwards only while armed. A value set while no
 * observer is active is parked and replayed by onActive.
 */
package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.audio.effect.AudioComponentFactory;

import app.filters.animation.CommonUtils;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;

import kotlin.LazyKt;

public final class SingleLiveEvent extends MutableLiveData {

    public final androidx.arch.core.internal.SafeIterableMap observerMap = new androidx.arch.core.internal.SafeIterableMap();

    public volatile Object pendingValue;

    public final Lazy observersHolder = LazyKt.lazy(() -> new androidx.collection.ArraySet());

    @Override
    public final void observe(LifecycleOwner owner, Observer observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Each call makes a separate wrapper, so the same observer registered twice gets two
        // wrappers that are armed independently.
        ObserverWrapper wrapper = new ObserverWrapper(observer);
        getObservers().add(wrapper);
        super.observe(owner, wrapper);
    }

    @Override
    public final void observeForever(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        ObserverWrapper wrapper = new ObserverWrapper(observer);
        getObservers().add(wrapper);
        super.observeForever(wrapper);
    }

    @Override
    public final void onActive() {
        // the observer map is expected to stay empty
        Iterator it = observerMap.iterator();
        if (it.hasNext()) {
            CommonUtils.checkIsNullObject(((Map.Entry) it.next()).getValue());
            throw null;
        }
        // Replays the value parked while inactive and then clears it. A parked null cannot be told
        // apart from no value, so it is not replayed.
        if (pendingValue != null) {
            setValue(pendingValue);
            pendingValue = null;
        }
    }

    @Override
    public final void onInactive() {
        Iterator it = observerMap.iterator();
        if (it.hasNext()) {
            CommonUtils.checkIsNullObject(((Map.Entry) it.next()).getValue());
            throw null;
        }
    }

    /**
     * Removes only the first wrapper that is the argument or whose wrapped observer equals it; an
     * observer that was never added is ignored.
     */
    @Override
    public final void removeObserver(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Iterator iterator = getObservers().iterator();
        while (iterator.hasNext()) {
            ObserverWrapper wrapper = (ObserverWrapper) iterator.next();
            // The identity match covers callers that pass the registered wrapper, as LiveData does
            // when an owner's lifecycle is destroyed.
            if (wrapper == observer || Intrinsics.areEqual(wrapper.observer, observer)) {
                iterator.remove();
                super.removeObserver(wrapper);
                return;
            }
        }
    }

    @Override
    public final void setValue(Object value) {
        if (!hasActiveObservers()) {
            // With no active observer only the latest value is kept, and any earlier parked value
            // is overwritten.
            pendingValue = value;
            return;
        } else {
            // Arming must come before super.setValue, which dispatches synchronously to active
            // observers; an unarmed wrapper would drop the value.
            for (ObserverWrapper wrapper : (Iterable<ObserverWrapper>) getObservers()) {
                wrapper.pending.set(true);
            }
            super.setValue(value);
        }
    }

    public final androidx.collection.ArraySet getObservers() {
        return (androidx.collection.ArraySet) observersHolder.getValue();
    }
}
