package textinput;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The do-nothing one-argument callbacks the preset name windows start with (keyboard shown or
 * hidden, name changed, save), so a window works before its owner sets its own.
 */
public final class CacheManager {
    private CacheManager() {
    }

    public static final Function1<Object, Unit> DEFAULT_KEYBOARD_CALLBACK = value -> Unit.INSTANCE;
    public static final Function1<Object, Unit> DEFAULT_KEYBOARD_CALLBACK_B = value -> Unit.INSTANCE;
    public static final Function1<Object, Unit> DEFAULT_NAME_CHANGED_CALLBACK_B = value -> Unit.INSTANCE;
    public static final Function1<Object, Unit> DEFAULT_SAVE_PRESET_CALLBACK = value -> Unit.INSTANCE;
}
