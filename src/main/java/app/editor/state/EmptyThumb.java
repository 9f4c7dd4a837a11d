/*
 * A field-less ProxyRenderingCustomer with a shared DEFAULT instance, compared by identity.
 */
package app.editor.state;

public final class EmptyThumb extends ProxyRenderingCustomer {
    public static final EmptyThumb DEFAULT = new EmptyThumb();
}
