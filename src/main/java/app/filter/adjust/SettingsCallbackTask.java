/*
 * Wraps one row's slider-start action as a Function0. When run, it hands the row model's filter to
 * the adapter's onFilterAction callback. The variant picks a case in dispatch, but every case and
 * the default make that same call, so the variant never changes the outcome.
 */
package app.filter.adjust;

import kotlin.Unit;
import app.videofilter2.VideoFilterSettingsModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument action bound to one adapter and one settings model. The slider-start callback of a row (vibrance, highlight-shadow radius, …). It reads the adapter's filter action
 * callback each time it runs, so a callback set or replaced after construction is still used.
 */
public final class SettingsCallbackTask extends Lambda implements Function0 {

    /**
     * Selects a branch in dispatch; every value, including ones beyond 28 or negative, ends in the
     * same filter-action call.
     */
    public final int variant;
    /**
     * If this is null, dispatch throws NullPointerException on its first run when it reads
     * onFilterAction.
     */
    public final FilterSettingsAdapter adapter;
    /**
     * Its videoFilter is what gets passed along; the model itself never reaches the callback.
     */
    public final VideoFilterSettingsModel model;

    /**
     * i becomes the variant; super(0) declares the lambda's arity as zero arguments.
     */
    public SettingsCallbackTask(FilterSettingsAdapter filterCallbacks, VideoFilterSettingsModel videoFilterSettingsModel, int i) {
        super(0);
        this.variant = i;
        this.adapter = filterCallbacks;
        this.model = videoFilterSettingsModel;
    }

    @Override
    public final Object invoke() {
        dispatch();
        return Unit.INSTANCE;
    }

    // Every variant forwards the model's filter to the filter action (the edit starts).
    public final void dispatch() {
        // The field is read once per call into this local, so the null check and the invoke see
        // the same callback even if the field is reassigned in between.
        Function1 callback;
        // Example: variant 3 and variant 40 reach identical code, the first through case 3 and the
        // second through default.
        switch (this.variant) {
            case 0:
                callback = this.adapter.onFilterAction;
                // With no callback set, the task ends without effect and without error.
                if (callback != null) {
                    // Reads model.videoFilter at run time, so a filter replaced on the model after
                    // construction is the one passed.
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            // Cases 1 through 28 repeat case 0 line for line.
            case 1:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 2:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 3:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 4:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 5:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 6:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 7:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 8:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 9:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 10:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 11:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 12:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 13:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 14:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 15:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 16:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 17:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 18:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 19:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 20:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 21:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 22:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 23:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 24:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 25:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 26:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 27:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            case 28:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
            default:
                callback = this.adapter.onFilterAction;
                if (callback != null) {
                    callback.invoke(this.model.videoFilter);
                    return;
                }
                return;
        }
    }
}
