/*
 * Acts as a Kotlin one-argument function for one row. invoke unboxes its argument as a float,
 * hands it to dispatchShow, and returns Unit. dispatchShow reads the adapter's onShowClick
 * callback at that moment and, when it is set, passes the runtime class of the row's videoFilter.
 * The int type drives two switches, but all 29 numbered cases and the default do the same thing.
 * Behaviour therefore depends only on host, item and the argument's type. The fields are final and
 * assigned once in the constructor.
 */
package app.filter.adjust;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.videofilter2.VideoFilterSettingsModel;

public final class FloatDispatcher extends Lambda implements Function1 {
    /**
     * Chooses a switch branch, but no branch differs; 0, 15, 28 and -3 all end in the same
     * callback call.
     */
    public final int type;
    /**
     * Adapter whose onShowClick field is read on each call, so a callback installed or removed
     * after construction takes effect on the next invoke.
     */
    public final FilterSettingsAdapter host;
    /**
     * Row model. Only videoFilter is read, and only when onShowClick is non-null.
     */
    public final VideoFilterSettingsModel item;

    /**
     * Makes no checks. A null adapter fails on the first invoke, when onShowClick is read, and a
     * null data fails only once a callback is set.
     */
    public FloatDispatcher(FilterSettingsAdapter adapter, VideoFilterSettingsModel data, int type) {
        // Declares the arity as one, matching the single Object parameter of invoke.
        super(1);
        this.type = type;
        this.host = adapter;
        this.item = data;
    }

    // The value itself is not used; only the filter's class is passed on.
    public final void dispatchShow(float value) {
        // The locals mirror the final fields, so they always hold the values set at construction.
        int type = this.type;
        VideoFilterSettingsModel item = this.item;
        FilterSettingsAdapter host = this.host;
        // Case labels 0 to 28 each repeat the same block. Giving one type its own behaviour means
        // changing its block here, since invoke only forwards.
        switch (type) {
            case 0: {
                // Reading into a local first means the null test and the call use the same
                // reference, even if the field changes in between.
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    // getClass() gives the runtime class, so a subclass of the filter is reported
                    // as that subclass, not as the field's declared type. If videoFilter is null
                    // this throws a NullPointerException, but only when a callback is set.
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                // The callback's result is discarded, and its exceptions propagate to invoke's
                // caller.
                return;
            }
            case 1: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 2: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 3: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 4: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 5: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 6: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 7: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 8: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 9: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 10: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 11: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 12: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 13: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 14: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 15: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 16: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 17: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 18: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 19: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 20: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 21: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 22: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 23: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 24: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 25: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 26: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 27: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            case 28: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
            // Any type outside 0 to 28 lands here and still makes the same call.
            default: {
                Function1 onShowClick = host.onShowClick;
                if (onShowClick != null) {
                    onShowClick.invoke(item.videoFilter.getClass());
                }
                return;
            }
        }
    }

    /**
     * Worked trace: invoke(Float 0.75f) with type 4 picks case 4, unboxes 0.75, and calls
     * dispatchShow(0.75f). Its case 4 passes item.videoFilter.getClass() to onShowClick, and then
     * Unit.INSTANCE is returned.
     */
    @Override
    public final Object invoke(Object obj) {
        // Returned on every path, so callers always get the Kotlin Unit singleton rather than
        // null.
        Unit unit = Unit.INSTANCE;
        // The cast happens before dispatchShow runs. A non-Number argument therefore throws
        // ClassCastException, and a null argument throws NullPointerException, even when no
        // callback is set.
        switch (type) {
            case 0:
                // Any Number subtype is accepted; an Integer 2 becomes 2.0f, and a Double loses
                // precision in the float conversion, which does not change the callback's
                // argument.
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 1:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 2:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 3:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 4:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 5:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 6:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 7:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 8:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 9:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 10:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 11:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 12:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 13:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 14:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 15:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 16:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 17:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 18:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 19:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 20:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 21:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 22:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 23:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 24:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 25:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 26:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 27:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            case 28:
                dispatchShow(((Number) obj).floatValue());
                return unit;
            // Types outside 0 to 28 take this branch. dispatchShow's own default then makes the
            // same call, so the double switch never changes the outcome.
            default:
                dispatchShow(((Number) obj).floatValue());
                // dispatchShow returns void, so invoke supplies the Object result that Function1
                // requires.
                return unit;
        }
    }
}
