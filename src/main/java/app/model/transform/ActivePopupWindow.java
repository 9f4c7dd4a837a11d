package app.model.transform;

/**
 * Where the open popup of the VeldaDex screen is anchored: Anchor with its coordinates, or
 * NoAnchor.INSTANCE when no popup is open.
 */
public abstract class ActivePopupWindow {
}
