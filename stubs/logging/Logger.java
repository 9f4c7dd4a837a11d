package logging;

import logs.LogTree;

/** Facade: the log tree TrackCoroutineHandler writes escaped errors to (the shared play-services logger). */
public final class Logger {
    private Logger() {
    }

    public static final LogTree tree = new LogTree();
}
