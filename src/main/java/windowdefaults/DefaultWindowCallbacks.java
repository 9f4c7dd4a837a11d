package windowdefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The do-nothing callbacks the preset windows start with (window closed, close button), so a
 * window works before its owner sets its own.
 */
public final class DefaultWindowCallbacks {
    private DefaultWindowCallbacks() {
    }

    public static final Function0<Unit> DEFAULT_WINDOW_CLOSED_CALLBACK = () -> Unit.INSTANCE;
    public static final Function0<Unit> DEFAULT_WINDOW_CLOSED_CALLBACK_B = () -> Unit.INSTANCE;
    public static final Function0<Unit> DEFAULT_CLOSE_CALLBACK = () -> Unit.INSTANCE;
    public static final Function0<Unit> DEFAULT_CLOSE_CALLBACK_B = () -> Unit.INSTANCE;
}
