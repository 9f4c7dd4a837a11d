/*
 * Streams Java objects as JSON through Android's JsonWriter, acting as both the object-encoder and
 * value-encoder context. encodeValue picks a form from the runtime type in a fixed order: null,
 * Number, byte arrays as Base64, other arrays and collections as JSON arrays, String-keyed maps as
 * objects, then registered object encoders, registered value encoders, enums, and finally the
 * fallback encoder. Registered encoders call back into the add* and write* methods on this same
 * instance, so nested values share one writer. Every name must be followed by exactly one value
 * for JsonWriter's nesting to stay valid.
 */
package jsonencoding;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.google.firebase.encoders.EncodingException;
import proto.descriptor.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class JsonObjectWriter implements ObjectEncoderContext, ValueEncoderContext {
   /**
    * Each guarded write goes through checkActive, which throws IllegalStateException once this
    * flag is false.
    */
   public boolean active = true;
   public final JsonWriter writer;
   /**
    * Both encoder maps are looked up with value.getClass(), so only the exact class matches and a
    * subclass does not pick up its parent's encoder.
    */
   public final Map objectEncoders;
   public final Map valueEncoders;
   public final ObjectEncoder fallbackEncoder;
   /**
    * When true, a null field is dropped entirely, name included, rather than written as "name":
    * null.
    */
   public final boolean ignoreNullValues;

   public JsonObjectWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNullValues) {
      this.writer = new JsonWriter(writer);
      this.objectEncoders = objectEncoders;
      this.valueEncoders = valueEncoders;
      this.fallbackEncoder = fallbackEncoder;
      this.ignoreNullValues = ignoreNullValues;
   }

   @Override
   public final ObjectEncoderContext addObject(FieldDescriptor descriptor, Object value) throws IOException {
      // Goes through encodeField, so null values follow the ignoreNullValues rule.
      return this.encodeField(value, descriptor.name);
   }

   @Override
   public final ValueEncoderContext writeString(String value) throws IOException {
      this.checkActive();
      this.writer.value(value);
      return this;
   }

   @Override
   public final ObjectEncoderContext addLong(FieldDescriptor descriptor, long value) throws IOException {
      String name = descriptor.name;
      this.checkActive();
      JsonWriter out = this.writer;
      // Inside an object JsonWriter needs the name before its value; swapping these two calls
      // makes JsonWriter throw.
      out.name(name);
      this.checkActive();
      out.value(value);
      return this;
   }

   @Override
   public final ObjectEncoderContext addBoolean(FieldDescriptor descriptor, boolean value) throws IOException {
      String name = descriptor.name;
      this.checkActive();
      JsonWriter out = this.writer;
      out.name(name);
      this.checkActive();
      out.value(value);
      return this;
   }

   @Override
   public final ValueEncoderContext writeBoolean(boolean value) throws IOException {
      this.checkActive();
      this.writer.value(value);
      return this;
   }

   @Override
   public final ObjectEncoderContext addInt(FieldDescriptor descriptor, int value) throws IOException {
      String name = descriptor.name;
      this.checkActive();
      JsonWriter out = this.writer;
      out.name(name);
      this.checkActive();
      out.value(value);
      return this;
   }

   @Override
   public final ObjectEncoderContext addDouble(FieldDescriptor descriptor, double value) throws IOException {
      String name = descriptor.name;
      this.checkActive();
      JsonWriter out = this.writer;
      out.name(name);
      this.checkActive();
      out.value(value);
      return this;
   }

   /**
    * The order of checks decides the form. byte[] is tested before the generic array case, and
    * Collection and Map come before the registered encoders, so a registered Map class is still
    * written as a plain object. Registered encoders come before the enum case, so an enum with its
    * own encoder is not written by number or name.
    */
   public final JsonObjectWriter encodeValue(Object value) throws IOException {
      JsonWriter out = this.writer;
      if (value == null) {
         out.nullValue();
         return this;
      }

      if (value instanceof Number) {
         // JsonWriter writes the Number's string form and, unless lenient, rejects NaN and
         // infinities with IllegalArgumentException.
         out.value((Number)value);
         return this;
      }

      if (value.getClass().isArray()) {
         if (value instanceof byte[]) {
            byte[] bytes = (byte[])value;
            this.checkActive();
            // Flag 2 is Base64.NO_WRAP, so no line breaks are added; for example, bytes {1, 2, 3}
            // become "AQID".
            out.value(Base64.encodeToString(bytes, 2));
            return this;
         }

         out.beginArray();
         int index;
         if (value instanceof int[]) {
            int[] ints = (int[])value;
            int length = ints.length;

            for(index = 0; index < length; ++index) {
               out.value(ints[index]);
            }
         } else if (value instanceof long[]) {
            long[] longs = (long[])value;
            int length = longs.length;

            for(index = 0; index < length; ++index) {
               long element = longs[index];
               this.checkActive();
               out.value(element);
            }
         } else if (value instanceof double[]) {
            double[] doubles = (double[])value;
            int length = doubles.length;

            for(index = 0; index < length; ++index) {
               out.value(doubles[index]);
            }
         } else if (value instanceof boolean[]) {
            boolean[] booleans = (boolean[])value;
            int length = booleans.length;

            for(index = 0; index < length; ++index) {
               out.value(booleans[index]);
            }
         } else if (value instanceof Number[]) {
            // Boxed elements are passed back through encodeValue, so a null element becomes JSON
            // null.
            Number[] numbers = (Number[])value;
            int length = numbers.length;

            for(index = 0; index < length; ++index) {
               this.encodeValue(numbers[index]);
            }
         } else {
            // Reference arrays recurse per element, so nested arrays become nested JSON arrays.
            Object[] objects = (Object[])value;
            int length = objects.length;

            for(index = 0; index < length; ++index) {
               this.encodeValue(objects[index]);
            }
         }

         out.endArray();
         return this;
      }

      if (value instanceof Collection) {
         Collection collection = (Collection)value;
         out.beginArray();

         for (Object element : collection) {
            this.encodeValue(element);
         }

         out.endArray();
         return this;
      }

      if (value instanceof Map) {
         Map map = (Map)value;
         out.beginObject();

         // Entries are written in the map's own iteration order.
         for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
            Object key = entry.getKey();
            try {
               // A non-String key fails this cast; for example, an Integer key 5 becomes an
               // EncodingException naming 5 and java.lang.Integer.
               String name = (String)key;
               this.encodeField(entry.getValue(), name);
            } catch (ClassCastException e) {
               throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
            }
         }

         out.endObject();
         return this;
      }

      ObjectEncoder objectEncoder = (ObjectEncoder)this.objectEncoders.get(value.getClass());
      if (objectEncoder != null) {
         // The object encoder writes only fields, so the surrounding braces are opened and closed
         // here.
         out.beginObject();
         objectEncoder.encode(value, this);
         out.endObject();
         return this;
      }

      ValueEncoder valueEncoder = (ValueEncoder)this.valueEncoders.get(value.getClass());
      if (valueEncoder != null) {
         // A value encoder writes one bare value, such as a string, without braces.
         valueEncoder.encode(value, this);
         return this;
      }

      if (value instanceof Enum) {
         // Enums that implement NumberedEnum are written as their number; all others are written
         // as their constant name.
         if (value instanceof NumberedEnum) {
            int number = ((NumberedEnum)value).getNumber();
            this.checkActive();
            out.value(number);
         } else {
            String name = ((Enum)value).name();
            this.checkActive();
            out.value(name);
         }

         return this;
      }

      // Reached only when nothing above matched. The fallback writes inside its own braces, and
      // the MapEntryEncoder given to the constructor either writes key and value fields or throws
      // EncodingException for the type.
      out.beginObject();
      this.fallbackEncoder.encode(value, this);
      out.endObject();
      return this;
   }

   /**
    * With ignoreNullValues set, a null value writes nothing at all. Otherwise the name is written
    * first, followed by either null or the encoded value. The result is always this instance,
    * because encodeValue returns this.
    */
   public final JsonObjectWriter encodeField(Object value, String name) throws IOException {
      JsonObjectWriter result = this;
      boolean skipNulls = this.ignoreNullValues;
      JsonWriter out = this.writer;
      if (skipNulls) {
         if (value != null) {
            this.checkActive();
            out.name(name);
            result = this.encodeValue(value);
         }

         return result;
      }

      this.checkActive();
      out.name(name);
      if (value == null) {
         out.nullValue();
      } else {
         result = this.encodeValue(value);
      }

      return result;
   }

   /**
    * Guards each write on this context.
    */
   public final void checkActive() {
      if (!this.active) {
         throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
      }
   }
}
