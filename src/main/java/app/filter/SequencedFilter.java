/*
 * Abstract parent of the effect filters; passes name and weight to PlayerVideoFilter.
 */
package app.filter;

public abstract class SequencedFilter extends PlayerVideoFilter {

    public SequencedFilter(String filterKeyName, int sequenceNumber, boolean isVisible, FilterWeight weight) {
        super(filterKeyName, weight);
    }
}
