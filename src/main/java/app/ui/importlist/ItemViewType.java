/*
 * Names three row view kinds, List, Thumbnail and LoadNextPage, with ordinals 0, 1 and 2.
 */
package app.ui.importlist;

public enum ItemViewType {
    List,
    Thumbnail,
    LoadNextPage
}
