/*
 * Size labels for the selection popup; show actually picks its layout by item count.
 */
package ui.singleselect;

public enum PopupSize {
    Small,
    Big
}
