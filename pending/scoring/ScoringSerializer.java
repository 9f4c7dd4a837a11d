package scoring;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import app.datastore.CorruptedDataException;
import app.datastore.DataSerializer;
import app.datastore.SerializerOutputStream;
import app.datastore.WriteContext;

import com.google.gson.internal.r_2;
import com.google.protobuf.GeneratedMessageLite;

import com.pelnodor.luma.data.proto.ScoringProto;

import kotlin.Unit;

import java.io.FileInputStream;
import java.io.IOException;

public final class ScoringSerializer implements DataSerializer {
   public static final ScoringSerializer INSTANCE = new ScoringSerializer();

   @Override
   public final Object defaultValue() {
      // Default when nothing has been stored yet: a maximum of 4 players, with both flags false.
      GeneratedMessageLite proto = ScoringProto.newBuilder().setMaxPlayerAmount(4).setHasMemoryKillerLimitation(false).setIsChromeOs(false).build();
      r_2.l(proto, "newBuilder()\n           \u2026lse)\n            .build()");
      return (ScoringProto)proto;
   }

   @Override
   public final Object readFrom(FileInputStream stream) throws com.google.protobuf.InvalidProtocolBufferException, CorruptedDataException {
      try {
         // lets the catch below name the checked exception that parseFrom does not declare
         if (false) {
            throw (InvalidProtocolBufferException)null;
         }
         ScoringProto proto = ScoringProto.parseFrom(stream);
         r_2.l(proto, "parseFrom(input)");
         return proto;
      } catch (InvalidProtocolBufferException e) {
         throw new CorruptedDataException("Cannot read proto.", e);
      }
   }

   @Override
   public final Object writeTo(Object value, SerializerOutputStream output, WriteContext context) throws IOException {
      ((ScoringProto)value).writeTo(output);
      return Unit.INSTANCE;
   }
}
