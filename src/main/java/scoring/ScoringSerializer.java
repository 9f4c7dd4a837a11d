/*
 * DataStore serializer for ScoringProto. It reads and writes the proto in protobuf binary form and
 * supplies the default value DataStore falls back to when nothing is stored.
 */
package scoring;

import com.google.protobuf.InvalidProtocolBufferException;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;
import java.io.OutputStream;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;
import com.google.protobuf.GeneratedMessageLite;

import com.pelnodor.luma.data.proto.ScoringProto;

import kotlin.Unit;

import java.io.InputStream;
import java.io.IOException;

public final class ScoringSerializer implements Serializer {
   /**
    * A single shared instance; the serializer keeps no state.
    */
   public static final ScoringSerializer INSTANCE = new ScoringSerializer();

   @Override
   public final Object getDefaultValue() {
      // The default allows 4 players and sets both flags to false.
      GeneratedMessageLite proto = ScoringProto.newBuilder().setMaxPlayerAmount(4).setHasMemoryKillerLimitation(false).setIsChromeOs(false).build();
      Intrinsics.checkNotNullExpressionValue(proto, "newBuilder()\n           \u2026lse)\n            .build()");
      return (ScoringProto)proto;
   }

   @Override
   public final Object readFrom(InputStream stream, Continuation continuation) {
      try {
         // lets the catch below name the checked exception that parseFrom does not declare
         if (false) {
            throw (InvalidProtocolBufferException)null;
         }
         ScoringProto proto = ScoringProto.parseFrom(stream);
         Intrinsics.checkNotNullExpressionValue(proto, "parseFrom(input)");
         return proto;
      } catch (InvalidProtocolBufferException e) {
         // Malformed bytes are rethrown as CorruptionException, the type DataStore reports as
         // corrupted data.
         throw sneakyThrow(new CorruptionException("Cannot read proto.", e));
      } catch (IOException e) {
         // Other I/O failures are rethrown unchanged.
         throw sneakyThrow(e);
      }
   }

   @Override
   public final Object writeTo(Object value, OutputStream output, Continuation context) {
      try {
         ((ScoringProto)value).writeTo(output);
      } catch (IOException e) {
         throw sneakyThrow(e);
      }
      // Returns Unit to satisfy the Kotlin interface's return type.
      return Unit.INSTANCE;
   }

   /**
    * Lets a checked exception escape a method that declares none (Serializer is a Kotlin interface).
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original exception is thrown as it is; the
      // RuntimeException return type only lets callers write "throw".
      throw (T) thrown;
   }
}
