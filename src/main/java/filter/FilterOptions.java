package filter;

/** The second input of shader.ComponentProvider 1's FilterChain; its type is lost (no file calls a member of it). */
public final class FilterOptions {
}
