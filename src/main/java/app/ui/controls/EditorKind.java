/*
 * Names two editor kinds, TracksEditor and GarvaTo, as plain constants.
 */
package app.ui.controls;

public enum EditorKind {
    TracksEditor,
    GarvaTo
}
