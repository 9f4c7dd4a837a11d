package sp;

import okio.ForwardingSource;
import okio.Source;

/**
 * Stand-in for the forwarding source (okhttp/okio) that ProgressResponseBody's variant 1 wraps its delegate's source
 * in: reads pass straight through to [source]. The owner body is kept as given. No caller builds that variant.
 */
public final class BodySource extends ForwardingSource {
    public final Object owner;

    public BodySource(Object owner, Source source) {
        super(source);
        this.owner = owner;
    }
}
