/*
 * A stateless keyword-panel state whose single shared INSTANCE stands for the empty panel.
 */
package app.gallery;

public final class EmptyKeywordsState extends ValsaraKeywordPanelState {
    public static final EmptyKeywordsState INSTANCE = new EmptyKeywordsState();
}
