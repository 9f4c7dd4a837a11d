/*
 * Zero-argument action that returns Unit and does nothing else, offered as a set of ready-made
 * constants. The numbered INSTANCE fields and their NOOP and DEFAULT_CREATE_PROXY aliases serve as
 * default no-op callbacks, so a caller always has a non-null action to hold and invoke.
 */
package app.export.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class UnitAction extends Lambda implements Function0 {
    /**
     * Each constant is a separate object created once when the class loads. Since invoke behaves
     * the same for all of them, they can be told apart only by reference.
     */
    public static final UnitAction INSTANCE = new UnitAction(0);
    public static final UnitAction INSTANCE$1 = new UnitAction(1);
    public static final UnitAction INSTANCE$2 = new UnitAction(2);
    public static final UnitAction INSTANCE$3 = new UnitAction(3);
    public static final UnitAction INSTANCE$4 = new UnitAction(4);
    public static final UnitAction INSTANCE$5 = new UnitAction(5);
    public static final UnitAction INSTANCE$6 = new UnitAction(6);
    public static final UnitAction INSTANCE$7 = new UnitAction(7);
    public static final UnitAction INSTANCE$8 = new UnitAction(8);
    public static final UnitAction INSTANCE$9 = new UnitAction(9);
    public static final UnitAction INSTANCE$10 = new UnitAction(10);
    public static final UnitAction INSTANCE$11 = new UnitAction(11);
    public static final UnitAction INSTANCE$12 = new UnitAction(12);
    public static final UnitAction INSTANCE$13 = new UnitAction(13);
    public static final UnitAction INSTANCE$14 = new UnitAction(14);
    public static final UnitAction INSTANCE$15 = new UnitAction(15);
    public static final UnitAction INSTANCE$16 = new UnitAction(16);
    public static final UnitAction INSTANCE$17 = new UnitAction(17);
    public static final UnitAction INSTANCE$18 = new UnitAction(18);
    public static final UnitAction INSTANCE$19 = new UnitAction(19);
    public static final UnitAction INSTANCE$20 = new UnitAction(21);
    public static final UnitAction INSTANCE$21 = new UnitAction(22);
    public static final UnitAction INSTANCE$22 = new UnitAction(23);
    public static final UnitAction INSTANCE$23 = new UnitAction(24);
    public static final UnitAction INSTANCE$24 = new UnitAction(25);
    public static final UnitAction INSTANCE$25 = new UnitAction(26);
    public static final UnitAction INSTANCE$26 = new UnitAction(27);
    public static final UnitAction INSTANCE$27 = new UnitAction(28);
    public static final UnitAction INSTANCE$28 = new UnitAction(29);

    // The same no-op actions under the names their callers read them by (NOOP_n is INSTANCE$n).
    public static final UnitAction NOOP_0 = INSTANCE;
    /**
     * Only some numbers have a NOOP alias. The rest are reached only through their INSTANCE names.
     */
    public static final UnitAction NOOP_1 = INSTANCE$1;
    public static final UnitAction NOOP_9 = INSTANCE$9;
    public static final UnitAction NOOP_10 = INSTANCE$10;
    public static final UnitAction NOOP_11 = INSTANCE$11;
    public static final UnitAction NOOP_12 = INSTANCE$12;
    public static final UnitAction NOOP_13 = INSTANCE$13;
    public static final UnitAction NOOP_15 = INSTANCE$15;
    public static final UnitAction NOOP_16 = INSTANCE$16;
    public static final UnitAction NOOP_17 = INSTANCE$17;
    public static final UnitAction NOOP_18 = INSTANCE$18;
    /** The selected-media window's default create-proxy reaction (a no-op until the screen sets its own). */
    public static final UnitAction DEFAULT_CREATE_PROXY = INSTANCE$14;

    /**
     * Passes 0 to Lambda as the arity, which matches the no-argument Function0 contract.
     */
    public UnitAction(int variant) {
        super(0);
    }

    /**
     * Returns the shared Unit.INSTANCE on every call, with no side effects, whichever constant is
     * invoked.
     */
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
