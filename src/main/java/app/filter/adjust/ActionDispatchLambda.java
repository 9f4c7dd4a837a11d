/*
 * Wraps one filter-list item and its adapter as a zero-argument Kotlin function, so a view can
 * fire it without knowing what it forwards. invoke() calls dispatch(), which reads the adapter's
 * callback fields at the moment of the call and passes the item's filter on. The branch number
 * fixed at construction picks which callback is used and which argument it gets. Nothing is cached
 * between calls, so if the adapter's onFilterAction or onShowClick field is set, replaced or
 * cleared after this object is built, the next invoke sees the new value. The object has no
 * mutable state of its own, so it can be invoked any number of times.
 */
package app.filter.adjust;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.videofilter2.VideoFilterSettingsModel;
import kotlin.Unit;

/// No-argument callback that hands the item's filter to the adapter's filter action; branch 22 hands over the filter's class instead.

public final class ActionDispatchLambda extends Lambda implements Function0 {

    /**
     * Selector fixed at construction. Only the value 22 changes behaviour; every other int,
     * including negatives and values above 28, takes the onFilterAction path.
     */
    public final int branch;

    /**
     * Adapter whose callback fields are read on every dispatch. It is held by reference, so later
     * changes to those fields on the adapter are seen here.
     */
    public final FilterSettingsAdapter holder;

    /**
     * Item whose videoFilter is forwarded. If this is null, dispatch fails on the field read
     * before any callback runs.
     */
    public final VideoFilterSettingsModel source;

    public ActionDispatchLambda(FilterSettingsAdapter holder, VideoFilterSettingsModel source, int branch) {
        // Arity 0 tells the Kotlin Lambda base class that this function takes no arguments,
        // matching Function0.
        super(0);
        this.branch = branch;

        this.holder = holder;

        this.source = source;

    }

    /**
     * Copies the branch, item and adapter into locals, then looks up the chosen callback at call
     * time. A null callback is skipped silently, so firing before the adapter has its listeners
     * does nothing. Example: branch 3 with onFilterAction set calls
     * onFilterAction(source.videoFilter) once; branch 3 with it null returns with no effect.
     */
    public final void dispatch() {
        final int i = this.branch;
        final VideoFilterSettingsModel item = this.source;
        final FilterSettingsAdapter holder = this.holder;
        switch (i) {
            case 0: {
                // Every case except 22 follows this pattern: fetch onFilterAction and, if it is
                // set, pass it the filter object itself. A null videoFilter is handed to the
                // callback unchanged.
                final Function1 function1 = holder.onFilterAction;
                if (function1 != null) {
                    function1.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 1: {
                final Function1 function10 = holder.onFilterAction;
                if (function10 != null) {
                    function10.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 2: {
                final Function1 function11 = holder.onFilterAction;
                if (function11 != null) {
                    function11.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 3: {
                final Function1 function12 = holder.onFilterAction;
                if (function12 != null) {
                    function12.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 4: {
                final Function1 function13 = holder.onFilterAction;
                if (function13 != null) {
                    function13.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 5: {
                final Function1 function14 = holder.onFilterAction;
                if (function14 != null) {
                    function14.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 6: {
                final Function1 function15 = holder.onFilterAction;
                if (function15 != null) {
                    function15.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 7: {
                final Function1 function16 = holder.onFilterAction;
                if (function16 != null) {
                    function16.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 8: {
                final Function1 function17 = holder.onFilterAction;
                if (function17 != null) {
                    function17.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 9: {
                final Function1 function18 = holder.onFilterAction;
                if (function18 != null) {
                    function18.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 10: {
                final Function1 function19 = holder.onFilterAction;
                if (function19 != null) {
                    function19.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 11: {
                final Function1 function110 = holder.onFilterAction;
                if (function110 != null) {
                    function110.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 12: {
                final Function1 function111 = holder.onFilterAction;
                if (function111 != null) {
                    function111.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 13: {
                final Function1 function112 = holder.onFilterAction;
                if (function112 != null) {
                    function112.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 14: {
                final Function1 function113 = holder.onFilterAction;
                if (function113 != null) {
                    function113.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 15: {
                final Function1 function114 = holder.onFilterAction;
                if (function114 != null) {
                    function114.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 16: {
                final Function1 function115 = holder.onFilterAction;
                if (function115 != null) {
                    function115.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 17: {
                final Function1 function116 = holder.onFilterAction;
                if (function116 != null) {
                    function116.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 18: {
                final Function1 function117 = holder.onFilterAction;
                if (function117 != null) {
                    function117.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 19: {
                final Function1 function118 = holder.onFilterAction;
                if (function118 != null) {
                    function118.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 20: {
                final Function1 function119 = holder.onFilterAction;
                if (function119 != null) {
                    function119.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 21: {
                final Function1 function120 = holder.onFilterAction;
                if (function120 != null) {
                    function120.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            // The one case that differs. It goes to onShowClick and passes the runtime class of
            // the filter rather than the filter, so the receiver gets the concrete filter type. A
            // null videoFilter makes getClass() throw here, while the other cases pass the null
            // through.
            case 22: {
                final Function1 function121 = holder.onShowClick;
                if (function121 != null) {
                    function121.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 23: {
                final Function1 function122 = holder.onFilterAction;
                if (function122 != null) {
                    function122.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 24: {
                final Function1 function123 = holder.onFilterAction;
                if (function123 != null) {
                    function123.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 25: {
                final Function1 function124 = holder.onFilterAction;
                if (function124 != null) {
                    function124.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 26: {
                final Function1 function125 = holder.onFilterAction;
                if (function125 != null) {
                    function125.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 27: {
                final Function1 function126 = holder.onFilterAction;
                if (function126 != null) {
                    function126.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            case 28: {
                final Function1 function127 = holder.onFilterAction;
                if (function127 != null) {
                    function127.invoke(item.videoFilter);
                    break;
                }
                break;
            }
            // Branch values outside 0 to 28, such as -1 or 40, land here and act like the ordinary
            // cases.
            default: {
                final Function1 function128 = holder.onFilterAction;
                if (function128 != null) {
                    function128.invoke(item.videoFilter);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Function0 entry point. Every branch value ends in dispatch() and returns Unit.INSTANCE, the
     * Kotlin unit value, because the callback has no result. Branches 0 and 28 have no case of
     * their own here and reach dispatch through default.
     */
    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 27:
                dispatch();
                return Unit.INSTANCE;
            case 26:
                dispatch();
                return Unit.INSTANCE;
            case 25:
                dispatch();
                return Unit.INSTANCE;
            case 24:
                dispatch();
                return Unit.INSTANCE;
            case 23:
                dispatch();
                return Unit.INSTANCE;
            // Branch 22 also goes through dispatch; the difference between passing the class and
            // passing the instance is decided only inside dispatch.
            case 22:
                dispatch();
                return Unit.INSTANCE;
            case 21:
                dispatch();
                return Unit.INSTANCE;
            case 20:
                dispatch();
                return Unit.INSTANCE;
            case 19:
                dispatch();
                return Unit.INSTANCE;
            case 18:
                dispatch();
                return Unit.INSTANCE;
            case 17:
                dispatch();
                return Unit.INSTANCE;
            case 16:
                dispatch();
                return Unit.INSTANCE;
            case 15:
                dispatch();
                return Unit.INSTANCE;
            case 14:
                dispatch();
                return Unit.INSTANCE;
            case 13:
                dispatch();
                return Unit.INSTANCE;
            case 12:
                dispatch();
                return Unit.INSTANCE;
            case 11:
                dispatch();
                return Unit.INSTANCE;
            case 10:
                dispatch();
                return Unit.INSTANCE;
            case 9:
                dispatch();
                return Unit.INSTANCE;
            case 8:
                dispatch();
                return Unit.INSTANCE;
            case 7:
                dispatch();
                return Unit.INSTANCE;
            case 6:
                dispatch();
                return Unit.INSTANCE;
            case 5:
                dispatch();
                return Unit.INSTANCE;
            case 4:
                dispatch();
                return Unit.INSTANCE;
            case 3:
                dispatch();
                return Unit.INSTANCE;
            case 2:
                dispatch();
                return Unit.INSTANCE;
            case 1:
                dispatch();
                return Unit.INSTANCE;
            default:
                dispatch();
                return Unit.INSTANCE;
        }
    }
}
