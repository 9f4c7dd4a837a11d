/*
 * Stateless project action for a stop request, shared as the single INSTANCE.
 */
package app.player4;

public final class OnStopRequested extends ProjectAction {
    public static final OnStopRequested INSTANCE = new OnStopRequested();
}
