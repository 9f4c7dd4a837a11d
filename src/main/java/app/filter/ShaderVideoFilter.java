/*
 * Abstract base for shader filters whose constructor forwards only the name and weight to
 * PlayerVideoFilter.
 */
package app.filter;

public abstract class ShaderVideoFilter extends PlayerVideoFilter {
    public ShaderVideoFilter(String filterKeyName, int sequenceNumber, boolean isVisible, FilterWeight weight) {
        super(filterKeyName, weight);
    }
}
