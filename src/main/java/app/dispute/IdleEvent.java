/*
 * Stateless window state, used through the shared INSTANCE.
 */
package app.dispute;

public final class IdleEvent implements ClaimDisputeWindowState {

    public static final IdleEvent INSTANCE = new IdleEvent();

}
