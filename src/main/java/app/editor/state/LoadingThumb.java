/*
 * A ProxyRenderingCustomer with no fields and a shared DEFAULT instance; instances compare only by
 * identity.
 */
package app.editor.state;

public final class LoadingThumb extends ProxyRenderingCustomer {
    public static final LoadingThumb DEFAULT = new LoadingThumb();
}
