/*
 * Object encoder whose behaviour is chosen by kind. Kind 0 and any kind other than 1 throw
 * EncodingException naming the value's canonical class name, which suits its use as
 * JsonObjectWriter's last-resort fallback.
 */
package jsonencoding;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import protoencoding.ProtoEncoderContext;

// Kind 1 writes a map entry as a key field and a value field; every other kind rejects the value.
public final class MapEntryEncoder implements ObjectEncoder {
   public final int kind;

   public MapEntryEncoder(int kind) {
      this.kind = kind;
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      switch (this.kind) {
         case 0: {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
         }
         case 1: {
            // The value must be a Map.Entry, or this cast throws ClassCastException.
            Map.Entry entry = (Map.Entry)value;
            ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
            Charset charset = ProtoEncoderContext.CHARSET;
            Object key = entry.getKey();
            // Key and value each go through addObject, so in JsonObjectWriter both are routed
            // through encodeField and obey its null rule; the field names come from
            // ProtoEncoderContext's descriptors.
            encoderContext.addObject(ProtoEncoderContext.MAP_KEY_FIELD, key);
            encoderContext.addObject(ProtoEncoderContext.MAP_VALUE_FIELD, entry.getValue());
            return;
         }
         default: {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
         }
      }
   }
}
