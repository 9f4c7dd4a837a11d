/*
 * One Function0 class whose instances return fixed defaults, with kind choosing the value. Kinds
 * 0-3 and 7-14 give Unit, 4-5 give false, 6 gives 0.0, and 15-17 give the Integer 1. Kind 18 gives
 * Object.class, 19 gives null, and 20 and above give one of five factory singletons. The constants
 * are shared instances, some under a second name, so callers reuse them rather than build new
 * ones.
 */
package app.ui.mediasources;

import factories.AnyFactory;
import factories.BooleanFactory;
import factories.IntFactory;
import factories.LongFactory;
import factories.StringFactory;

import dagger.internal.Factory;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class DefaultValueProvider extends Lambda implements Function0 {
    public static final DefaultValueProvider NOOP_0 = new DefaultValueProvider(0);
    public static final DefaultValueProvider NOOP_1 = new DefaultValueProvider(1);
    public static final DefaultValueProvider NOOP_2 = new DefaultValueProvider(2);
    public static final DefaultValueProvider NOOP_3 = new DefaultValueProvider(3);
    public static final DefaultValueProvider FALSE_4 = new DefaultValueProvider(4);
    public static final DefaultValueProvider FALSE_5 = new DefaultValueProvider(5);
    public static final DefaultValueProvider ZERO_DOUBLE = new DefaultValueProvider(6);
    public static final DefaultValueProvider NOOP_7 = new DefaultValueProvider(7);
    public static final DefaultValueProvider NOOP_8 = new DefaultValueProvider(8);
    public static final DefaultValueProvider NOOP_9 = new DefaultValueProvider(9);
    public static final DefaultValueProvider NOOP_10 = new DefaultValueProvider(10);
    public static final DefaultValueProvider NOOP_11 = new DefaultValueProvider(11);
    public static final DefaultValueProvider NOOP_12 = new DefaultValueProvider(12);
    public static final DefaultValueProvider NOOP_13 = new DefaultValueProvider(13);
    public static final DefaultValueProvider NOOP_14 = new DefaultValueProvider(14);
    public static final DefaultValueProvider ONE_15 = new DefaultValueProvider(15);
    public static final DefaultValueProvider ONE_16 = new DefaultValueProvider(16);
    public static final DefaultValueProvider ONE_17 = new DefaultValueProvider(17);
    public static final DefaultValueProvider OBJECT_CLASS = new DefaultValueProvider(18);
    public static final DefaultValueProvider NULL_VALUE = new DefaultValueProvider(19);
    public static final DefaultValueProvider NullValue = NULL_VALUE; // the name FlowDispatcherY4 reads
    public static final DefaultValueProvider INT_FACTORY = new DefaultValueProvider(20);
    public static final DefaultValueProvider STRING_FACTORY = new DefaultValueProvider(21);
    public static final DefaultValueProvider LONG_FACTORY = new DefaultValueProvider(22);
    public static final DefaultValueProvider BOOLEAN_FACTORY = new DefaultValueProvider(23);
    public static final DefaultValueProvider ANY_FACTORY = new DefaultValueProvider(24);
    // The windows' no-op defaults for their callbacks, under the names the windows read.
    public static final DefaultValueProvider DEFAULT_ON_WINDOW_CLOSED = NOOP_0;
    public static final DefaultValueProvider DEFAULT_ON_VOICEOVER_CLICK = NOOP_1;
    public static final DefaultValueProvider DEFAULT_ON_TRANSITION_CLICK = NOOP_2;
    public static final DefaultValueProvider DEFAULT_ON_BLANK_CLIP_CLICK = NOOP_3;
    public static final DefaultValueProvider DEFAULT_ON_MAIN_TITLE_CLICK = NOOP_7;
    public static final DefaultValueProvider DEFAULT_ON_OVERLAY_TITLE_CLICK = NOOP_8;
    public static final DefaultValueProvider DEFAULT_CLIPBOARD_CLOSED = NOOP_9;
    public static final DefaultValueProvider DEFAULT_LAYOUTS_CLOSED = NOOP_10;
    /**
     * Fixed at construction; invoke and getFactory switch on it, and values outside 0-23 fall to
     * their default branches.
     */
    public final int kind;

    public DefaultValueProvider(int i) {
        super(0);
        this.kind = i;
    }

    /**
     * Only kinds 20-23 get a specific factory; every other kind, including those below 20 if this
     * is called directly, gets AnyFactory.
     */
    public final Factory getFactory() {
        switch (this.kind) {
            case 20:
                return IntFactory.INSTANCE;
            case 21:
                return StringFactory.INSTANCE;
            case 22:
                return LongFactory.INSTANCE;
            case 23:
                return BooleanFactory.INSTANCE;
            default:
                return AnyFactory.INSTANCE;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Returned only for kinds 15-17.
        Integer num = 1;
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                return unit;
            case 4:
            case 5:
                Boolean bool = Boolean.FALSE;
                return bool;
            case 6:
                Double valueOf = Double.valueOf(0.0d);
                return valueOf;
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                return unit;
            case 15:
            case 16:
            case 17:
                return num;
            case 18:
                // Returns the Class object itself, not an instance of it.
                return Object.class;
            case 19:
                // Kind 19 is the only one that returns null, so code that calls NULL_VALUE must
                // accept null.
                return null;
            case 20:
                return getFactory();
            case 21:
                return getFactory();
            case 22:
                return getFactory();
            case 23:
                return getFactory();
            // Reached for 24 and for any kind outside 0-23, including negatives, so such instances
            // yield AnyFactory.INSTANCE.
            default:
                return getFactory();
        }
    }
}
