/*
 * Wraps one filter-list item and its adapter as a one-argument Kotlin function whose argument must
 * be a Number. invoke converts the argument to a float and calls onFloatValue. onFloatValue does
 * not use the number; if the adapter's onShowClick callback is set at that moment, it passes the
 * runtime class of the item's filter. Each branch value, whether 0 to 4 or any other, follows this
 * same path.
 */
package app.filter.adjust;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.videofilter2.VideoFilterSettingsModel;
import kotlin.Unit;

/// Float callback that ignores the value and hands the class of the item's filter to the adapter's filter-class action.

public final class SingleFloatLambda extends Lambda implements Function1 {

    /**
     * Selector stored at construction; no value changes what is forwarded.
     */
    public final int branch;

    public final FilterSettingsAdapter holder;

    public final VideoFilterSettingsModel source;

    public SingleFloatLambda(FilterSettingsAdapter holder, VideoFilterSettingsModel source, int branch) {
        // Arity 1 for the Kotlin Lambda base class, matching Function1's single parameter.
        super(1);
        this.branch = branch;

        this.holder = holder;

        this.source = source;

    }

    /**
     * A null onShowClick makes the call do nothing, and a null videoFilter throws from getClass()
     * before the callback runs. Example: value 2.0f on branch 1 yields onShowClick(the filter's
     * class), and the 2.0f is dropped.
     */
    public final void onFloatValue(float value) {
        final int i = this.branch;
        final VideoFilterSettingsModel item = this.source;
        final FilterSettingsAdapter holder = this.holder;
        switch (i) {
            case 0: {
                final Function1 function1 = holder.onShowClick;
                if (function1 != null) {
                    function1.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 1: {
                final Function1 function10 = holder.onShowClick;
                if (function10 != null) {
                    function10.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 2: {
                final Function1 function11 = holder.onShowClick;
                if (function11 != null) {
                    function11.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 3: {
                final Function1 function12 = holder.onShowClick;
                if (function12 != null) {
                    function12.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 4: {
                final Function1 function13 = holder.onShowClick;
                if (function13 != null) {
                    function13.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            default: {
                final Function1 function14 = holder.onShowClick;
                if (function14 != null) {
                    function14.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
        }
    }

    /**
     * A non-Number argument throws ClassCastException, and null throws on floatValue(). After
     * onFloatValue the method returns the Kotlin unit value.
     */
    @Override
    public final Object invoke(final Object p1) {
        switch (this.branch) {
            case 4:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 3:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 2:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 1:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 0:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            default:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
        }
    }
}
