/*
 * Root of the filter hierarchy, holding the key name and weight that subclass constructors pass up
 * through super.
 */
package app.filter;

public abstract class PlayerVideoFilter {

    public final String filterKeyName;
    public final FilterWeight weight;

    public PlayerVideoFilter(String filterKeyName, FilterWeight weight) {
        this.filterKeyName = filterKeyName;
        this.weight = weight;
    }

    public final FilterWeight getWeight() {
        return weight;
    }
}
