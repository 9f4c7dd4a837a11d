/*
 * Four stacking moves that LayerOrderPopupView reports through its onOrderChanging callback.
 */
package app.titlepopup;

public enum LayerOrder {
    Front,
    Forward,
    Backward,
    Back
}
