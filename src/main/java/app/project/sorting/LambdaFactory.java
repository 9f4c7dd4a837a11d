/*
 * One Function0 class stands in for many parameterless callbacks, told apart by the kind number
 * given to its constructor. invoke returns a new AudioFilterTypeTitles for kind 16, a new
 * BlendModeLabels for kind 17, and Unit for every other kind, so the remaining shared instances
 * act as do-nothing callbacks.
 */
package app.project.sorting;

import audio.thumb.AudioFilterTypeTitles;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ui.BlendModeLabels;

public final class LambdaFactory extends Lambda implements Function0 {
    /**
     * These shared instances are built once when the class loads. All kinds other than 16 and 17
     * return the same Unit, so the NO_OP constants behave identically.
     */
    public static final LambdaFactory NO_OP = new LambdaFactory(0);
    public static final LambdaFactory NO_OP_1 = new LambdaFactory(1);
    public static final LambdaFactory NO_OP_2 = new LambdaFactory(2);
    public static final LambdaFactory NO_OP_3 = new LambdaFactory(3);
    public static final LambdaFactory NO_OP_4 = new LambdaFactory(4);
    public static final LambdaFactory NO_OP_5 = new LambdaFactory(5);
    public static final LambdaFactory NO_OP_6 = new LambdaFactory(6);
    public static final LambdaFactory NO_OP_7 = new LambdaFactory(7);
    public static final LambdaFactory NO_OP_8 = new LambdaFactory(8);
    public static final LambdaFactory NO_OP_9 = new LambdaFactory(9);
    public static final LambdaFactory NO_OP_10 = new LambdaFactory(10);
    public static final LambdaFactory NO_OP_11 = new LambdaFactory(11);
    public static final LambdaFactory NO_OP_12 = new LambdaFactory(12);
    public static final LambdaFactory NO_OP_13 = new LambdaFactory(13);
    public static final LambdaFactory NO_OP_14 = new LambdaFactory(14);
    public static final LambdaFactory NO_OP_15 = new LambdaFactory(15);
    /**
     * invoke creates a fresh object on every call; nothing is cached.
     */
    public static final LambdaFactory AUDIO_FILTER_TYPE_TITLES_FACTORY = new LambdaFactory(16);
    public static final LambdaFactory BLEND_MODE_LABELS_FACTORY = new LambdaFactory(17);
    public static final LambdaFactory NO_OP_18 = new LambdaFactory(18);
    public static final LambdaFactory NO_OP_19 = new LambdaFactory(19);
    public static final LambdaFactory NO_OP_20 = new LambdaFactory(20);
    public static final LambdaFactory NO_OP_21 = new LambdaFactory(21);
    public static final LambdaFactory NO_OP_22 = new LambdaFactory(22);
    public static final LambdaFactory NO_OP_23 = new LambdaFactory(23);
    public static final LambdaFactory NO_OP_24 = new LambdaFactory(24);
    public static final LambdaFactory NO_OP_25 = new LambdaFactory(25);
    public static final LambdaFactory NO_OP_26 = new LambdaFactory(26);
    public static final LambdaFactory NO_OP_27 = new LambdaFactory(27);
    public static final LambdaFactory NO_OP_28 = new LambdaFactory(28);
    public static final LambdaFactory NO_OP_29 = new LambdaFactory(29);
    // MediaSearchPopup's no-op defaults for its callbacks, under the names it reads.
    public static final LambdaFactory DEFAULT_ON_WINDOW_CLOSED = NO_OP;
    public static final LambdaFactory DEFAULT_ON_CURRENT_SELECTED = NO_OP_1;
    public static final LambdaFactory DEFAULT_ON_ALL_SELECTED = NO_OP_2;
    public static final LambdaFactory DEFAULT_ON_STORYBLOCKS_FOLDER_SELECTED = NO_OP_3;
    public final int kind;

    public LambdaFactory(int kind) {
        // The argument 0 gives the Lambda an arity of zero, matching Function0.
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 16:
                return new AudioFilterTypeTitles();
            case 17:
                return new BlendModeLabels();
            default:
                return unit;
        }
    }
}
