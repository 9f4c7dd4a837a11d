package proto.maps;

import com.google.crypto.tink.shaded.protobuf.a0_2;

public final class DefaultBuilder extends a0_2 {
  public DefaultBuilder() {
    super(DefaultMessage.getDefaultInstance());
  }
}
