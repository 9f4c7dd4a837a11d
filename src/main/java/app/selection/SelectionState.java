/*
 * Three selection states: None, Selection and Deselection, with ordinals in that order.
 */
package app.selection;

public enum SelectionState {
    None,
    Selection,
    Deselection
}
