/*
 * Defines a protobuf-lite message with one integer key size field. The runtime drives it through
 * dynamicMethod, which supplies new instances, a builder, the field layout, the shared default
 * instance and a lazily cached parser. The default instance is registered when the class loads,
 * and both parseFrom and newBuilder start from it.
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

public final class KeySizeMessage extends GeneratedMessageLite {
  /**
   * Holds field number 1 and stays 0 unless parsing or setDefaultKeySize writes it.
   */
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

  /**
   * createBuilder on the default instance ends in the NEW_BUILDER case below, which is why that
   * builder type is what the cast expects.
   */
  public static DistortionRingModFreq1Listener newBuilder() {
    return (DistortionRingModFreq1Listener) DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Delegates decoding to the runtime with the default instance as prototype, and malformed bytes
   * surface as InvalidProtocolBufferException.
   */
  public static KeySizeMessage parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (KeySizeMessage) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  @java.lang.Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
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
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking takes the lock only while no parser is cached, and the re-read
        // inside it keeps racing threads from installing two parsers.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (KeySizeMessage.class) {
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
      // Always reports the message as initialized, and the SET case that follows stores nothing.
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
   * This is declared above the static block, so it is already non-null when that block registers
   * it.
   */
  private static final KeySizeMessage DEFAULT_INSTANCE =
      new KeySizeMessage();

  /**
   * Volatile so the unlocked read in GET_PARSER sees a fully built parser.
   */
  private static volatile Parser PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(
      KeySizeMessage.class, DEFAULT_INSTANCE);
  }
}
