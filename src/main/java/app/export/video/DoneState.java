/*
 * Marks a finished process with one shared instance, compared by identity.
 */
package app.export.video;

import runtime.ViewFinder;

/**
 * Process finished
 */
public final class DoneState extends ViewFinder {
    public static final DoneState INSTANCE = new DoneState();
}
