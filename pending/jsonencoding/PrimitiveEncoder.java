/*
 * Value encoder that writes one bare JSON value: kind 0 casts the value to String and writes it as
 * a string, and any other kind writes it as a Boolean.
 */
package jsonencoding;

import java.io.IOException;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class PrimitiveEncoder implements ValueEncoder {
   public final int kind;

   public PrimitiveEncoder(int kind) {
      this.kind = kind;
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      switch (this.kind) {
         case 0:
            String text = (String)value;
            ((ValueEncoderContext)context).writeString(text);
            return;
         default:
            // A null Boolean would fail when unboxed, but JsonObjectWriter writes null itself
            // before any value encoder is looked up.
            Boolean flag = (Boolean)value;
            ((ValueEncoderContext)context).writeBoolean(flag);
            return;
      }
   }
}
