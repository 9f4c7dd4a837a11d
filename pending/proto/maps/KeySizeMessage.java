package proto.maps;

import com.google.crypto.tink.shaded.protobuf.b0_2;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.d0_2;
import com.google.crypto.tink.shaded.protobuf.f1_2;
import com.google.crypto.tink.shaded.protobuf.k1_2;
import com.google.crypto.tink.shaded.protobuf.l0_2;
import com.google.crypto.tink.shaded.protobuf.m_2;
import com.google.crypto.tink.shaded.protobuf.s_2;

public final class KeySizeMessage extends d0_2 {
  private int keySize_;
  public static final int KEY_SIZE_FIELD_NUMBER = 1;

  public final int getKeySize() {
    return keySize_;
  }

  public static KeySizeMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Sets the key size of the given message to 64.
   */
  public static void setDefaultKeySize(KeySizeMessage msg) {
  	msg.keySize_ = 64;
  }

  public static DistortionRingModFreq1Listener newBuilder() {
    return (DistortionRingModFreq1Listener) DEFAULT_INSTANCE.f();
  }

  public static KeySizeMessage parseFrom(
      m_2 data, s_2 extensionRegistry)
      throws l0_2 {
    return (KeySizeMessage) d0_2.k(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  @java.lang.Override
  public final Object g(c0_2 method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new KeySizeMessage();
      }
      case NEW_BUILDER: {
        return new DistortionRingModFreq1Listener();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "keySize_",
          };
          String info =
              "";
          return new k1_2(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        f1_2 parser = PARSER;
        if (parser == null) {
          synchronized (KeySizeMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new b0_2();
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final KeySizeMessage DEFAULT_INSTANCE =
      new KeySizeMessage();

  private static volatile f1_2 PARSER;

  static {
    d0_2.n(
      KeySizeMessage.class, DEFAULT_INSTANCE);
  }
}
