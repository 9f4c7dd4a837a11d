package app.gallery;

import format.StringBuilderFormat;

import java.util.List;

/**
 * Panel state holding keywords to show; null is rejected.
 */
public final class KeywordsState extends ValsaraKeywordPanelState {
    public final List keywords;

    public KeywordsState(List list) {
        com.google.gson.internal.r_2.m(list, "keywords");
        this.keywords = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeywordsState)) {
            return false;
        }
        // Equality and hash depend only on the list contents.
        return com.google.gson.internal.r_2.e(this.keywords, ((KeywordsState) obj).keywords);
    }

    @Override
    public final int hashCode() {
        return this.keywords.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderFormat.appendAndClose(new StringBuilder("Show(keywords="), this.keywords, ")");
    }
}
