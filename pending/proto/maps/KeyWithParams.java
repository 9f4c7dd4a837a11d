/*
 * Defines a protobuf-lite message that pairs a nested CacheManager params message (field 1) with
 * an integer key size (field 2). The runtime calls dynamicMethod for instances, builders, the
 * field layout, the default instance and a lazily cached parser, and parseFrom decodes against the
 * registered default instance.
 */
package proto.maps;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

public final class KeyWithParams extends GeneratedMessageLite {
  /**
   * Null until set, and while it is null getParams returns CacheManager's default instance
   * instead.
   */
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

  /**
   * Returns this class's own default instance, the same object getDefaultInstance returns, not a
   * default params message.
   */
  public static KeyWithParams getDefaultInstanceForParams() {
    return KeyWithParams.DEFAULT_INSTANCE;
  }


  public static KeyWithParams parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (KeyWithParams) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  @java.lang.Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new KeyWithParams();
      }
      case NEW_BUILDER: {
        // The runtime's builders for this message are the CropListener instances made here.
        return new CropListener(3);
      }
      case BUILD_MESSAGE_INFO: {
          // Names the Java fields in field-number order, params_ then keySize_, for the runtime to
          // map together with the info string.
          Object[] objects = new Object[] {
            "params_",
            "keySize_",
          };
          String info =
              "";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Reads the volatile field once, and the lock and second read below run only until a
        // parser is cached, so concurrent first calls install just one parser.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (KeyWithParams.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
    // Any method kind not handled above is rejected here.
    throw new UnsupportedOperationException();
  }

  /**
   * Built before the static block runs, so registration receives a non-null instance.
   */
  private static final KeyWithParams DEFAULT_INSTANCE = new KeyWithParams();

  private static volatile Parser PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(
      KeyWithParams.class, DEFAULT_INSTANCE);
  }
}
