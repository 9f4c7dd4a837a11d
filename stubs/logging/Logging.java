package logging;

import com.google.android.gms.common.logging.Logger;

/** Facade: the shared logger the analytics tracker writes debug events to (play-services Logger). */
public final class Logging {
    private Logging() {
    }

    public static final AppLogger logger = new AppLogger("Luma");
}
