package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.audio.effect.AudioComponentFactory;

import kotlin.Lazy;

import com.google.gson.internal.r_2;

import vl.e0_2;

/**
 * View model holding one view state and a one-shot event stream, each created lazily on first use.
 */
public abstract class StateViewModel extends BaseViewModel {
    public final Lazy stateHolder;
    public final Lazy stateLiveData;
    public final Lazy eventChannel;
    public final Lazy eventLiveData;

    public StateViewModel(Object initialState) {
        this.stateHolder = e0_2.x0(new InitialValueProvider(initialState, 0));
        // The public state live data is the state holder itself, not a copy.
        this.stateLiveData = e0_2.x0(new EventLazyProvider(this, 1));
        this.eventChannel = e0_2.x0(AudioComponentFactory.ENTRY_18);
        this.eventLiveData = e0_2.x0(new EventLazyProvider(this, 0));
    }

    public final MutableLiveData getEventLiveData() {
        return (MutableLiveData) eventLiveData.getValue();
    }

    /**
     * Throws if the state holder currently holds null.
     */
    public final Object getCurrentValue() {
        Object value = ((MutableLiveData) stateHolder.getValue()).getValue();
        r_2.j(value);
        return value;
    }

    public final MutableLiveData getStateLiveData() {
        return (MutableLiveData) stateLiveData.getValue();
    }

    /**
     * Events go through SingleLiveEvent, so each one reaches an observer at most once.
     */
    public final void sendEvent(Object event) {
        r_2.m(event, "event");
        ((SingleLiveEvent) eventChannel.getValue()).setValue(event);
    }

    public final void setViewState(Object viewState) {
        r_2.m(viewState, "viewState");
        ((MutableLiveData) stateHolder.getValue()).setValue(viewState);
    }
}
