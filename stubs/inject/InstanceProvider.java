package inject;

import javax.inject.Provider;

/**
 * A provider the filter mapper factory (ServiceProviderFactory) takes each mapper from: it hands on to
 * the factory case that makes that mapper.
 */
public final class InstanceProvider implements Provider {
    public final Provider source;

    public InstanceProvider(Provider source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
