package app.viewmodel;

import com.google.gson.internal.r_2;

/**
 * Pairs a field extractor with a consumer, and a comparator deciding whether the extracted field
 * changed.
 */
public final class DiffRule {
    public final nl.b_2 extractor;
    public final nl.b_2 consumer;
    public final nl.c_2 comparator;

    public DiffRule(nl.b_2 extractor, nl.b_2 consumer, nl.c_2 comparator) {
        r_2.m(comparator, "diffStrategy");
        this.extractor = extractor;
        this.consumer = consumer;
        this.comparator = comparator;
    }
}
