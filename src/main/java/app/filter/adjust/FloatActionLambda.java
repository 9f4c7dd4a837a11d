/*
 * Wraps one filter-list item and its adapter as a one-argument Kotlin function that, on each call,
 * passes the runtime class of the item's filter to the adapter's onShowClick callback.
 * invoke(Object) unpacks the argument. For branches 0 to 28 it converts the argument to a float
 * and hands it to onFloatValue, which does not read the value and forwards the class. Any other
 * branch value treats the argument as a Levels object and forwards the class inline. The callback
 * field is read on each call, so it can be set or replaced on the adapter after this object is
 * built, and a null callback makes the call do nothing.
 */
package app.filter.adjust;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.audio.filters3.Levels;
import app.videofilter2.VideoFilterSettingsModel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/// One-argument callback that hands the class of the item's filter to the adapter's filter-class action.

public final class FloatActionLambda extends Lambda implements Function1 {

    /**
     * Selector fixed at construction. It decides how invoke interprets its argument: 0 to 28
     * expect a Number, and any other value expects a Levels object. In both cases the data
     * forwarded is the filter's class.
     */
    public final int branch;

    /**
     * Adapter whose onShowClick field is looked up on every call rather than captured once.
     */
    public final FilterSettingsAdapter holder;

    /**
     * Item whose filter's class is forwarded. It must be non-null, with a non-null videoFilter,
     * for any call to reach the callback.
     */
    public final VideoFilterSettingsModel source;

    public FloatActionLambda(FilterSettingsAdapter holder, VideoFilterSettingsModel source, int branch) {
        // Arity 1 for the Kotlin Lambda base class, matching Function1's single parameter.
        super(1);
        this.branch = branch;

        this.holder = holder;

        this.source = source;

    }

    /**
     * The float is accepted but never read. Every case fetches onShowClick and, if it is set,
     * passes item.videoFilter.getClass(). Because getClass() is called on the filter, a null
     * videoFilter throws before the callback runs. Example: branch 10 with value 0.5f gives
     * onShowClick(the filter's concrete class), and the 0.5f has no effect.
     */
    public final void onFloatValue(float value) {
        final int i = this.branch;
        final VideoFilterSettingsModel item = this.source;
        final FilterSettingsAdapter holder = this.holder;
        switch (i) {
            case 0: {
                // The callback is read at this point, so a listener attached to the adapter after
                // construction is still used.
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
            case 5: {
                final Function1 function14 = holder.onShowClick;
                if (function14 != null) {
                    function14.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 6: {
                final Function1 function15 = holder.onShowClick;
                if (function15 != null) {
                    function15.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 7: {
                final Function1 function16 = holder.onShowClick;
                if (function16 != null) {
                    function16.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 8: {
                final Function1 function17 = holder.onShowClick;
                if (function17 != null) {
                    function17.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 9: {
                final Function1 function18 = holder.onShowClick;
                if (function18 != null) {
                    function18.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 10: {
                final Function1 function19 = holder.onShowClick;
                if (function19 != null) {
                    function19.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 11: {
                final Function1 function110 = holder.onShowClick;
                if (function110 != null) {
                    function110.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 12: {
                final Function1 function111 = holder.onShowClick;
                if (function111 != null) {
                    function111.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 13: {
                final Function1 function112 = holder.onShowClick;
                if (function112 != null) {
                    function112.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 14: {
                final Function1 function113 = holder.onShowClick;
                if (function113 != null) {
                    function113.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 15: {
                final Function1 function114 = holder.onShowClick;
                if (function114 != null) {
                    function114.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 16: {
                final Function1 function115 = holder.onShowClick;
                if (function115 != null) {
                    function115.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 17: {
                final Function1 function116 = holder.onShowClick;
                if (function116 != null) {
                    function116.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 18: {
                final Function1 function117 = holder.onShowClick;
                if (function117 != null) {
                    function117.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 19: {
                final Function1 function118 = holder.onShowClick;
                if (function118 != null) {
                    function118.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 20: {
                final Function1 function119 = holder.onShowClick;
                if (function119 != null) {
                    function119.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 21: {
                final Function1 function120 = holder.onShowClick;
                if (function120 != null) {
                    function120.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 22: {
                final Function1 function121 = holder.onShowClick;
                if (function121 != null) {
                    function121.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 23: {
                final Function1 function122 = holder.onShowClick;
                if (function122 != null) {
                    function122.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 24: {
                final Function1 function123 = holder.onShowClick;
                if (function123 != null) {
                    function123.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 25: {
                final Function1 function124 = holder.onShowClick;
                if (function124 != null) {
                    function124.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 26: {
                final Function1 function125 = holder.onShowClick;
                if (function125 != null) {
                    function125.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 27: {
                final Function1 function126 = holder.onShowClick;
                if (function126 != null) {
                    function126.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            case 28: {
                final Function1 function127 = holder.onShowClick;
                if (function127 != null) {
                    function127.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
            // invoke never calls onFloatValue for a branch outside 0 to 28; it handles those in
            // its own default. This case is reached only when onFloatValue is called directly with
            // such a branch.
            default: {
                final Function1 function128 = holder.onShowClick;
                if (function128 != null) {
                    function128.invoke(item.videoFilter.getClass());
                    break;
                }
                break;
            }
        }
    }

    /**
     * Kotlin calls this with a boxed argument. For branches 0 to 28 it must be a Number: Float,
     * Integer and Double all work because floatValue() converts them, so 3 becomes 3.0f. A
     * non-Number throws ClassCastException, and null throws on the floatValue() call. The method
     * returns Unit.INSTANCE because the function has no result.
     */
    @Override
    public final Object invoke(final Object p1) {
        switch (this.branch) {
            case 28:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 27:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 26:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 25:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 24:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 23:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 22:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 21:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 20:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 19:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 18:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 17:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 16:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 15:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 14:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 13:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 12:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 11:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 10:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 9:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 8:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 7:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 6:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
            case 5:
                onFloatValue(((Number) p1).floatValue());
                return Unit.INSTANCE;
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
                // Branches outside 0 to 28 expect a Levels argument; any other type fails this
                // cast with ClassCastException.
                final Levels levels = (Levels) p1;
                // A null argument passes the cast but is rejected here by Kotlin's parameter null
                // check, before the callback is touched.
                Intrinsics.checkNotNullParameter(levels, "it");
                // Same forwarding as onFloatValue, done inline: the Levels value itself is not
                // passed on, only the filter's class.
                final Function1 function1 = holder.onShowClick;
                if (function1 != null) {
                    function1.invoke(source.videoFilter.getClass());
                }
                return Unit.INSTANCE;
        }
    }
}
