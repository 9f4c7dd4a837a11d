/*
 * Row kinds of ExportTargetAdapter; their ordinals, 0 and 1, serve as its view types.
 */
package app.export.ui;

public enum ListItemType {
    Default,
    LoadNextPage
}
