/*
 * A keyword-panel state that carries a list of keywords. Equality and hashing are delegated to
 * that list, so two states holding equal lists are interchangeable.
 */
package app.gallery;

import format.StringBuilderFormat;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class KeywordsState extends ValsaraKeywordPanelState {
    public final List keywords;

    public KeywordsState(List list) {
        // A null list is rejected here, which lets equals and hashCode dereference it without
        // checks.
        Intrinsics.checkNotNullParameter(list, "keywords");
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
        return Intrinsics.areEqual(this.keywords, ((KeywordsState) obj).keywords);
    }

    @Override
    public final int hashCode() {
        return this.keywords.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as Show(keywords=...), with the list's own text inside.
        return StringBuilderFormat.appendAndClose(new StringBuilder("Show(keywords="), this.keywords, ")");
    }
}
