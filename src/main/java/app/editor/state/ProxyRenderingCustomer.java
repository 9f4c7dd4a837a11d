package app.editor.state;

/**
 * Who is waiting for proxy rendering, as the player's proxy window shows it: the gallery with
 * the media it selected ({@link Gallery}), or a thumbnail still loading ({@link LoadingThumb})
 * or empty ({@link EmptyThumb}). Subclasses only; it has no members of its own.
 */
public abstract class ProxyRenderingCustomer {
}
