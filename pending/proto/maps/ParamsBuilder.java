package proto.maps;

import com.google.crypto.tink.shaded.protobuf.a0_2;

public final class ParamsBuilder extends a0_2 {
  public ParamsBuilder() {
    super(DistortionDecimationListener.getDefaultInstance());
  }
}
