/*
 * Builder whose starting prototype is the DistortionDecimationListener default instance.
 */
package proto.maps;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class ParamsBuilder extends GeneratedMessageLite.Builder {
  public ParamsBuilder() {
    super(DistortionDecimationListener.getDefaultInstance());
  }
}
