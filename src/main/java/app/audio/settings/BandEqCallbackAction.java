/*
 * Wraps one of a GraphicEqSettingsView's two user-updating callbacks as a no-argument Kotlin
 * function, so it can be handed to code that expects a Function0. The action code fixed at
 * construction picks which callback runs. Each call reads the view's current callback at that
 * moment, so a callback set or replaced on the view after this object is built still takes effect.
 */
package app.audio.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards to the view's start-updating callback (action 0) or its stop-updating callback (any other action).
 */
public final class BandEqCallbackAction extends Lambda implements Function0 {
    /**
     * GraphicEqSettingsView builds one instance with 0 and one with 1.
     */
    public final int action;
    public final GraphicEqSettingsView view;

    public BandEqCallbackAction(GraphicEqSettingsView view, int action) {
        super(0);
        this.action = action;
        this.view = view;
    }

    /**
     * A null callback is skipped without error, so invoking this before the view's listener is set
     * does nothing.
     */
    public final void invokeCallback() {
        int action = this.action;
        GraphicEqSettingsView view = this.view;
        switch (action) {
            case 0:
                Function0 onStartUserUpdating = view.getOnStartUserUpdating();
                if (onStartUserUpdating != null) {
                    onStartUserUpdating.invoke();
                }
                return;
            default:
                Function0 onStopUserUpdating = view.getOnStopUserUpdating();
                if (onStopUserUpdating != null) {
                    onStopUserUpdating.invoke();
                }
                return;
        }
    }

    @Override // nl.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (action) {
            case 0:
                invokeCallback();
                return unit;
            default:
                invokeCallback();
                return unit;
        }
    }
}
