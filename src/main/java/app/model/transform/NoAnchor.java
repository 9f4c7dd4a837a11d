/*
 * Fieldless ActivePopupWindow case with one shared INSTANCE; unlike Anchor, it carries no
 * coordinates.
 */
package app.model.transform;

public final class NoAnchor extends ActivePopupWindow {
    public static final NoAnchor INSTANCE = new NoAnchor();
}
