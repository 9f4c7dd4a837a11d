package player3;

import app.media2.ListFactory;

/**
 * Stateless action with one shared instance.
 */
public final class Idle extends ListFactory {
    /**
     * Shared instance; compare against it rather than constructing new ones.
     */
    public static final Idle instance = new Idle();
}
