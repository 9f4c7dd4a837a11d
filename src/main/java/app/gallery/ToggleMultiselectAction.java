/*
 * Stateless Marker2 action shared through INSTANCE; it has no equals override, so comparison is by
 * identity.
 */
package app.gallery;

public final class ToggleMultiselectAction implements Marker2 {
    public static final ToggleMultiselectAction INSTANCE = new ToggleMultiselectAction();
}
