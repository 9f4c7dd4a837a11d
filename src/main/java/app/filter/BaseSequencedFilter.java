/*
 * Abstract filter base whose constructor forwards name and weight to PlayerVideoFilter.
 */
package app.filter;

public abstract class BaseSequencedFilter extends PlayerVideoFilter {

    public BaseSequencedFilter(String filterKeyName, int sequenceNumber, boolean isVisible, FilterWeight weight) {
        super(filterKeyName, weight);
    }
}
