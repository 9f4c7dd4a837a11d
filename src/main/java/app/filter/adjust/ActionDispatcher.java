/*
 * Wraps one row's adapter and filter model as a Kotlin zero-argument function. Calling invoke
 * reads the adapter's onFilterAction callback at that moment and, when one is set, passes it the
 * row's videoFilter, then returns Unit. The int type is switched on twice, first in invoke and
 * again in dispatchDelete. Each of the 29 numbered cases and the default run identical code, so
 * the outcome depends only on host and item. All three fields are final and set once by the
 * constructor, so an instance keeps the same adapter and model for its whole life.
 */
package app.filter.adjust;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.videofilter2.VideoFilterSettingsModel;

/**
 * Zero-argument callback of a slider's touch start: hands this row's filter to the adapter's
 * filter action (the edit start, as ActionDispatchLambda does). The super(0) call
 * declares the arity. Every type behaves the same; the type is only kept so one class can stand in
 * for many call sites.
 */
public final class ActionDispatcher extends Lambda implements Function0 {
    /**
     * Selects a switch branch in invoke and dispatchDelete. Any int is accepted, negatives
     * included, and every value leads to the same call; for example 3, 28 and -1 behave alike.
     */
    public final int type;
    /**
     * The adapter whose onFilterAction field is read on every call, not when this object is built.
     * Setting or clearing that field later changes what a later invoke does.
     */
    public final FilterSettingsAdapter host;
    /**
     * The row's model. Only its videoFilter field is read, and only when the adapter's callback is
     * non-null.
     */
    public final VideoFilterSettingsModel item;

    /**
     * Stores the arguments without checking them. A null adapter shows up only later, as a
     * NullPointerException when host.onFilterAction is read. A null data shows up only if the
     * callback is set, when item.videoFilter is read.
     */
    public ActionDispatcher(FilterSettingsAdapter adapter, VideoFilterSettingsModel data, int type) {
        super(0);
        this.type = type;
        this.host = adapter;
        this.item = data;
    }

    /**
     * Does the work behind invoke and may also be called directly. The callback's return value is
     * dropped, and any exception it throws propagates out of this method unchanged.
     */
    public final void dispatchDelete() {
        // Copies the final fields into locals; the values cannot differ from the fields, so this
        // has no effect on the result.
        int type = this.type;
        VideoFilterSettingsModel item = this.item;
        FilterSettingsAdapter host = this.host;
        // Case labels 0 to 28 each get their own block, but every block reads the same field and
        // passes the same argument.
        switch (type) {
            case 0: {
                // Read at call time. If the adapter has no filter action, the call does nothing
                // and raises no error.
                Function1 onDeleteClick = host.onFilterAction;
                // Reading the field into a local first means the null test and the call use the
                // same reference, even if the field is reassigned between them.
                if (onDeleteClick != null) {
                    // Passes the filter object itself, not its class. FloatDispatcher, by
                    // contrast, passes videoFilter.getClass() to a different callback.
                    onDeleteClick.invoke(item.videoFilter);
                }
                // Returns the same way whether or not the callback ran, so the caller cannot tell
                // the two apart.
                return;
            }
            case 1: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 2: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 3: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 4: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 5: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 6: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 7: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 8: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 9: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 10: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 11: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 12: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 13: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 14: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 15: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 16: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 17: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 18: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 19: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 20: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 21: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 22: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 23: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 24: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 25: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 26: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 27: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            case 28: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
            // Catches every type outside 0 to 28, such as -5 or 40, and still makes the same call.
            // Only a null callback turns this method into a no-op.
            default: {
                Function1 onDeleteClick = host.onFilterAction;
                if (onDeleteClick != null) {
                    onDeleteClick.invoke(item.videoFilter);
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Every path returns this singleton, the Kotlin Unit value, so a caller always gets a
        // non-null result.
        Unit unit = Unit.INSTANCE;
        // Repeats the branch choice that dispatchDelete makes again inside; since every branch
        // calls the same method, this switch adds no distinct behaviour.
        switch (type) {
            case 0:
                dispatchDelete();
                return unit;
            case 1:
                dispatchDelete();
                return unit;
            case 2:
                dispatchDelete();
                return unit;
            case 3:
                dispatchDelete();
                return unit;
            case 4:
                dispatchDelete();
                return unit;
            case 5:
                dispatchDelete();
                return unit;
            case 6:
                dispatchDelete();
                return unit;
            case 7:
                dispatchDelete();
                return unit;
            case 8:
                dispatchDelete();
                return unit;
            case 9:
                dispatchDelete();
                return unit;
            case 10:
                dispatchDelete();
                return unit;
            case 11:
                dispatchDelete();
                return unit;
            case 12:
                dispatchDelete();
                return unit;
            case 13:
                dispatchDelete();
                return unit;
            case 14:
                dispatchDelete();
                return unit;
            case 15:
                dispatchDelete();
                return unit;
            case 16:
                dispatchDelete();
                return unit;
            case 17:
                dispatchDelete();
                return unit;
            case 18:
                dispatchDelete();
                return unit;
            case 19:
                dispatchDelete();
                return unit;
            case 20:
                dispatchDelete();
                return unit;
            case 21:
                dispatchDelete();
                return unit;
            case 22:
                dispatchDelete();
                return unit;
            case 23:
                dispatchDelete();
                return unit;
            case 24:
                dispatchDelete();
                return unit;
            case 25:
                dispatchDelete();
                return unit;
            case 26:
                dispatchDelete();
                return unit;
            case 27:
                dispatchDelete();
                return unit;
            case 28:
                dispatchDelete();
                return unit;
            // Types outside 0 to 28 arrive here and still delegate to dispatchDelete, whose
            // default branch makes the same call.
            default:
                dispatchDelete();
                return unit;
        }
    }
}
