/*
 * Two-state enum for a panel being open or closed.
 */
package ui.selector;

public enum PanelState {
    Opened,
    Closed;
}
