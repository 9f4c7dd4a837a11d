/*
 * Stateless project action for a pause request, shared as the single INSTANCE.
 */
package app.player4;

public final class OnPauseRequested extends ProjectAction {
    public static final OnPauseRequested INSTANCE = new OnPauseRequested();
}
