/*
 * Wraps one filter-list item and its adapter as a zero-argument Kotlin function that, when
 * invoked, passes the item's filter object to the adapter's onFilterAction callback. invoke()
 * delegates to dispatch(), which reads the callback field at call time, so later changes to it on
 * the adapter are seen. Whatever branch was given, each switch case does the same forwarding.
 */
package app.filter.adjust;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.videofilter2.VideoFilterSettingsModel;
import kotlin.Unit;

/// No-argument callback that hands the item's filter to the adapter's filter action.

public final class ClickActionLambda extends Lambda implements Function0 {

    /**
     * Selector stored at construction. Each value, including negatives and those above 6, leads to
     * the same onFilterAction call.
     */
    public final int branch;

    public final FilterSettingsAdapter holder;

    public final VideoFilterSettingsModel source;

    public ClickActionLambda(FilterSettingsAdapter holder, VideoFilterSettingsModel source, int branch) {
        // Arity 0 for the Kotlin Lambda base class, matching Function0.
        super(0);
        this.branch = branch;

        this.holder = holder;

        this.source = source;

    }

    /**
     * If onFilterAction is null the call does nothing. A null source fails on the videoFilter
     * read, while a null videoFilter is passed to the callback unchanged. Example: branch 2 with a
     * callback set invokes it once with source.videoFilter.
     */
    public final void dispatch() {
        final int i = this.branch;
        final VideoFilterSettingsModel item = this.source;
        final FilterSettingsAdapter holder = this.holder;
        switch (i) {
            case 0: {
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
            default: {
                final Function1 function16 = holder.onFilterAction;
                if (function16 != null) {
                    function16.invoke(item.videoFilter);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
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
            case 0:
                dispatch();
                return Unit.INSTANCE;
            default:
                dispatch();
                return Unit.INSTANCE;
        }
    }
}
