package proto.maps;

import com.google.crypto.tink.shaded.protobuf.b0_2;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.d0_2;
import com.google.crypto.tink.shaded.protobuf.f1_2;
import com.google.crypto.tink.shaded.protobuf.k1_2;
import com.google.crypto.tink.shaded.protobuf.l0_2;
import com.google.crypto.tink.shaded.protobuf.m_2;
import com.google.crypto.tink.shaded.protobuf.s_2;

public final class KeyWithParams extends d0_2 {
  private CacheManager params_;
  private int keySize_;

  public final CacheManager getParams() {
    return params_ == null ? CacheManager.getDefaultInstance() : params_;
  }
  public static final int PARAMS_FIELD_NUMBER = 1;
  public static final int KEY_SIZE_FIELD_NUMBER = 2;

  public final int getKeySize() {
    return keySize_;
  }

  public static KeyWithParams getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static KeyWithParams getDefaultInstanceForParams() {
    return KeyWithParams.DEFAULT_INSTANCE;
  }


  public static KeyWithParams parseFrom(
      m_2 data, s_2 extensionRegistry)
      throws l0_2 {
    return (KeyWithParams) d0_2.k(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  @java.lang.Override
  public final Object g(c0_2 method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new KeyWithParams();
      }
      case NEW_BUILDER: {
        return new CropListener(3);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "params_",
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
          synchronized (KeyWithParams.class) {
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

  private static final KeyWithParams DEFAULT_INSTANCE = new KeyWithParams();

  private static volatile f1_2 PARSER;

  static {
    d0_2.n(
      KeyWithParams.class, DEFAULT_INSTANCE);
  }
}
