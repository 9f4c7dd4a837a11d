package filter;

/** What shader.ComponentProvider 1 builds from a FilterSource and FilterOptions; no file calls a member of it. */
public final class FilterChain {
    public final FilterSource source;
    public final FilterOptions options;

    public FilterChain(FilterSource source, FilterOptions options) {
        this.source = source;
        this.options = options;
    }
}
