/*
 * Holds the state of the shortcut cheat sheet: the full cached list in shortcuts, the visible list
 * in _shortcutsState and the current mode in _modeState, each exposed read-only through a
 * StateFlow. ShortcutFilter rebuilds the list and publishes it, and setMode switches between
 * showing that list and showing nothing.
 */
package ui.shortcuts;

import app.presentation.StringResolver;
import app.viewmodel.BaseViewModel;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ShortcutViewModel extends BaseViewModel {
    public final MutableSharedFlow events;
    public final SharedFlow eventsFlow;
    public final StateFlow modeFlow;
    public final StringResolver resources;
    /**
     * The last full list built by ShortcutFilter; it starts empty and is what setMode republishes.
     */
    public List shortcuts;
    public final MutableStateFlow _shortcutsState;
    public final StateFlow shortcutsFlow;
    public final MutableStateFlow _modeState;

    public ShortcutViewModel(StringResolver resources) {
        super();
        this.resources = resources;
        this.events = com.google.gson.internal.r_2.c(0, 0, 7);
        this.eventsFlow = FlowKt.asSharedFlow(this.events);
        this.shortcuts = EmptyList.INSTANCE;
        MutableStateFlow shortcutsState = StateFlowKt.MutableStateFlow(this.shortcuts);
        this._shortcutsState = shortcutsState;
        this.shortcutsFlow = FlowKt.asStateFlow(shortcutsState);
        // The mode starts as NO_FILTER, which matches the initial visible list being the cached
        // one.
        MutableStateFlow modeState = StateFlowKt.MutableStateFlow(ShortcutFilterState.NO_FILTER);
        this._modeState = modeState;
        this.modeFlow = FlowKt.asStateFlow(modeState);
    }

    /**
     * FILTERED empties the visible list and any other mode republishes the cached list; the list
     * is swapped before the mode is stored, and each swap retries until compareAndSet succeeds.
     */
    public final void setMode(ShortcutMode shortcutMode) {
        boolean filtered = Intrinsics.areEqual(shortcutMode, ShortcutFilterState.FILTERED);
        MutableStateFlow shortcutsState = this._shortcutsState;
        if (filtered) {
            while (true) {
                Object value = shortcutsState.getValue();
                if (shortcutsState.compareAndSet(value, EmptyList.INSTANCE)) {
                    break;
                }
            }
        } else {
            while (true) {
                Object value = shortcutsState.getValue();
                if (shortcutsState.compareAndSet(value, this.shortcuts)) {
                    break;
                }
            }
        }
        while (true) {
            MutableStateFlow modeState = this._modeState;
            Object value = modeState.getValue();
            if (modeState.compareAndSet(value, shortcutMode)) {
                return;
            }
        }
    }
}
