/*
 * Builder for DefaultMessage that starts from the shared DefaultMessage default instance.
 */
package proto.maps;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class DefaultBuilder extends GeneratedMessageLite.Builder {
  public DefaultBuilder() {
    super(DefaultMessage.getDefaultInstance());
  }
}
