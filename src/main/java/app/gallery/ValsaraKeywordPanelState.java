/*
 * Base type for keyword panel states. The gallery handler tells the EmptyKeywordsState singleton
 * apart from the KeywordsState subclass.
 */
package app.gallery;

public abstract class ValsaraKeywordPanelState {
}
