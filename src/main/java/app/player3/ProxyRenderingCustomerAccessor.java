/*
 * Singleton property reference for the proxyRenderingCustomer field of PlayerViewState. It pairs
 * the owner class with the name and the getter signature for that model type.
 */
package app.player3;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class ProxyRenderingCustomerAccessor extends PropertyReference2 {
    public static final ProxyRenderingCustomerAccessor INSTANCE = new ProxyRenderingCustomerAccessor();

    public ProxyRenderingCustomerAccessor() {
        super(PlayerViewState.class, "proxyRenderingCustomer", "getProxyRenderingCustomer()Lcom/pelnodor/luma/ui/screens/player/core/model/ProxyRenderingCustomer;");
    }

    @Override
    public final Object get(Object obj) {
        // Casts and reads the field directly, with no computation.
        return ((PlayerViewState) obj).proxyRenderingCustomer;
    }
}
