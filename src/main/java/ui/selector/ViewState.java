/*
 * Two-state enum for whether the selector view is open or closed.
 */
package ui.selector;

public enum ViewState {
    Opened,
    Closed;
}
