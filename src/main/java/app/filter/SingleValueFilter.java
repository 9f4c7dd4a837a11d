/*
 * Abstract base that only forwards its four constructor values to BaseSequencedFilter.
 */
package app.filter;

public abstract class SingleValueFilter extends BaseSequencedFilter {
    public SingleValueFilter(String filterKeyName, int sequenceNumber, boolean isVisible, FilterWeight weight) {
        super(filterKeyName, sequenceNumber, isVisible, weight);
    }
}
