/*
 * Stateless Marker2 action; with no equals override, copies compare by identity, so INSTANCE is
 * the one to use.
 */
package app.gallery;

public final class ClearSelectionAction implements Marker2 {
    public static final ClearSelectionAction INSTANCE = new ClearSelectionAction();
}
