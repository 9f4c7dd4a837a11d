/*
 * Translates java.util.logging levels into Android Log priorities, 2 (VERBOSE) through 6 (ERROR),
 * with FINEST, FINER and FINE all sharing 2.
 */
package app.log;

import kotlin.collections.MapsKt;
import kotlin.Pair;

import java.util.Map;
import java.util.logging.Level;

public abstract class LogLevels {
    /**
     * Levels not listed here, such as ALL or OFF, get null from get.
     */
    public static final Map levelPriorities = MapsKt.mapOf(new Pair[] {
        new Pair(Level.FINEST, 2),
        new Pair(Level.FINER, 2),
        new Pair(Level.FINE, 2),
        new Pair(Level.CONFIG, 3),
        new Pair(Level.INFO, 4),
        new Pair(Level.WARNING, 5),
        new Pair(Level.SEVERE, 6)
    });
}
