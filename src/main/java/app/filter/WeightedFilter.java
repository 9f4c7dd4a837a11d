/*
 * Abstract base whose constructor passes only the name and weight to PlayerVideoFilter.
 */
package app.filter;

public abstract class WeightedFilter extends PlayerVideoFilter {
    public WeightedFilter(String filterKeyName, int sequenceNumber, boolean visible, FilterWeight weight) {
        super(filterKeyName, weight);
    }
}
