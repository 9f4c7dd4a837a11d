package app.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.audio.effect.AudioComponentFactory;

import kotlin.Lazy;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

/**
 * View model holding one view state and a one-shot event stream, each created lazily on first use.
 */
public abstract class StateViewModel<S> extends BaseViewModel {
    public final Lazy stateHolder;
    private final Lazy stateLiveData;
    public final Lazy eventChannel;
    private final Lazy eventLiveData;
    /** The current state, set at once also off the main thread (where the live data is posted to). */
    private final MutableStateFlow<S> stateFlow;

    public StateViewModel(S initialState) {
        this.stateFlow = StateFlowKt.MutableStateFlow(initialState);
        this.stateHolder = LazyKt.lazy(new InitialValueProvider(initialState, 0));
        // The public state live data is the state holder itself, not a copy.
        this.stateLiveData = LazyKt.lazy(new EventLazyProvider(this, 1));
        this.eventChannel = LazyKt.lazy(AudioComponentFactory.ENTRY_18);
        this.eventLiveData = LazyKt.lazy(new EventLazyProvider(this, 0));
    }

    public final MutableLiveData<Object> getEventLiveData() {
        return (MutableLiveData<Object>) eventLiveData.getValue();
    }

    /**
     * Throws if the current state is null.
     */
    public final S getCurrentValue() {
        S value = stateFlow.getValue();
        Intrinsics.checkNotNull(value);
        return value;
    }

    public final MutableLiveData<S> getStateLiveData() {
        return (MutableLiveData<S>) stateLiveData.getValue();
    }

    /**
     * Events go through SingleLiveEvent, so each one reaches an observer at most once.
     */
    public final void sendEvent(Object event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ((SingleLiveEvent) eventChannel.getValue()).postValue(event);
            return;
        }
        ((SingleLiveEvent) eventChannel.getValue()).setValue(event);
    }

    public final void setViewState(S viewState) {
        Intrinsics.checkNotNullParameter(viewState, "viewState");
        stateFlow.setValue(viewState);
        publishViewState(viewState);
    }

    /** [update] becomes the state only while [expect] still is it: a state set meanwhile on another thread is not lost. */
    public final boolean compareAndSetViewState(S expect, S update) {
        if (!stateFlow.compareAndSet(expect, update)) return false;
        publishViewState(update);
        return true;
    }

    private void publishViewState(S viewState) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The state current when the post runs: a posted value would put back an older state over one the main thread set meanwhile.
            new Handler(Looper.getMainLooper()).post(() -> ((MutableLiveData) stateHolder.getValue()).setValue(stateFlow.getValue()));
            return;
        }
        ((MutableLiveData) stateHolder.getValue()).setValue(viewState);
    }

    /** The state as a flow (Kotlin callers: viewState). */
    public final StateFlow<S> getViewState() {
        return stateFlow;
    }

    /** The view model's scope (the coroutineScope of BaseViewModel), as the Java callers ask for it. */
    public CoroutineScope getScope() {
        return coroutineScope;
    }

    /** The dispatcher for blocking work (ProjectViewModel's ioContext). */
    public final CoroutineDispatcher getIo() {
        return Dispatchers.getIO();
    }

    public S getState() {
        return getCurrentValue();
    }

    public void setState(S state) {
        setViewState(state);
    }

    public final void updateState(S state) {
        setViewState(state);
    }

    /** setViewState under the name the project list's rename-close reference calls. */
    public final void setCurrentValue(S value) {
        setViewState(value);
    }

    /** The current state under the names the player, storyline and effect callers read. */
    public S currentState() {
        return getCurrentValue();
    }

    public final S getCurrentState() {
        return getCurrentValue();
    }

    /** The state and event live data under the names their screens observe. */
    public final MutableLiveData<S> stateLiveData() {
        return getStateLiveData();
    }

    public final MutableLiveData<S> getLiveState() {
        return getStateLiveData();
    }

    public final MutableLiveData<S> states() {
        return getStateLiveData();
    }

    public final MutableLiveData<Object> eventLiveData() {
        return getEventLiveData();
    }

    public final MutableLiveData<Object> events() {
        return getEventLiveData();
    }
}
