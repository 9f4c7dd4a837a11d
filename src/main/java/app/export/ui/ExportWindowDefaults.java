package app.export.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The callbacks ExportInfoWindow starts with: each does nothing, until the window's owner sets
 * its own.
 */
public final class ExportWindowDefaults {
    public static final Function0<Unit> ON_WINDOW_CLOSED = () -> Unit.INSTANCE;
    public static final Function0<Unit> ON_EXPORT_CLICK = () -> Unit.INSTANCE;
    public static final Function0<Unit> ON_TOUCH_OUTSIDE = () -> Unit.INSTANCE;
    public static final Function0<Unit> ON_NEXT_PAGE_CLICK = () -> Unit.INSTANCE;

    private ExportWindowDefaults() {
    }
}
