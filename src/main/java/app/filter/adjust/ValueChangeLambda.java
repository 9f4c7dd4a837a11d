/*
 * Wraps one row's numeric value callback as a one-argument Function1. The argument is read as a
 * float and then dropped, and each run passes only the class of the row model's filter to the
 * adapter's onShowClick. The variant selects a case, but every case and the default do the same,
 * so two instances that differ only in variant behave alike.
 */
package app.filter.adjust;

import kotlin.Unit;
import app.videofilter2.VideoFilterSettingsModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Built for each row with the adapter, the model and a variant; all three fields are final, so an
 * instance never changes after construction.
 */
public final class ValueChangeLambda extends Lambda implements Function1 {

    /**
     * Any int is accepted; values outside 0 to 28 go to default, which matches the numbered cases.
     */
    public final int variant;
    /**
     * Its onShowClick is read on every run, so a callback assigned later is still used. A null
     * adapter makes the first run throw NullPointerException.
     */
    public final FilterSettingsAdapter adapter;
    public final VideoFilterSettingsModel model;

    /**
     * super(1) declares the lambda's arity as one argument.
     */
    public ValueChangeLambda(FilterSettingsAdapter filterCallbacks, VideoFilterSettingsModel videoFilterSettingsModel, int i) {
        super(1);
        this.variant = i;
        this.adapter = filterCallbacks;
        this.model = videoFilterSettingsModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number: a Float, Integer or Double all work, and 3 becomes 3.0f.
        // A null or non-number argument throws before dispatch runs.
        dispatch(((Number) obj).floatValue());
        // Returns Unit.INSTANCE so Kotlin callers get the no-result value.
        return Unit.INSTANCE;
    }

    // The value itself is ignored; only the filter's class is forwarded.
    public final void dispatch(float value) {
        // Read once into a local, so the null check and the call use the same callback.
        Function1 callback;
        switch (this.variant) {
            case 0:
                callback = this.adapter.onShowClick;
                // With no callback set, the run ends without effect.
                if (callback != null) {
                    // A null videoFilter would make getClass throw NullPointerException. Otherwise
                    // the callback gets the filter's runtime class, the concrete subclass rather
                    // than a declared base type.
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            // Cases 1 through 28 repeat case 0 line for line.
            case 1:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 2:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 3:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 4:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 5:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 6:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 7:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 8:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 9:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 10:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 11:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 12:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 13:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 14:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 15:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 16:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 17:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 18:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 19:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 20:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 21:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 22:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 23:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 24:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 25:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 26:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 27:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            case 28:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
            // Default takes every other variant, with the same call as the numbered cases.
            default:
                callback = this.adapter.onShowClick;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter.getClass());
                    return;
                }
                return;
        }
    }
}
