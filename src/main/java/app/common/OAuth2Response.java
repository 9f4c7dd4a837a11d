/*
 * Immutable value holding an OAuth2 authorization code with the request code and target it belongs
 * to. equals, hashCode and toString all work on those three fields.
 */
package app.common;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

public final class OAuth2Response {
   public final String code;
   public final int requestCode;
   public final OAuthTarget target;

   /**
    * code may be null; only target is checked, and a null target throws.
    */
   public OAuth2Response(String code, int requestCode, OAuthTarget target) {
      Intrinsics.checkNotNullParameter(target, "target");
      this.code = code;
      this.requestCode = requestCode;
      this.target = target;
   }

   @Override
   public final boolean equals(Object other) {
      // Two responses are equal only when the codes match, the request codes are the same and the
      // targets are the same enum constant; two null codes count as a match. Any other type gives
      // false.
      if(this == other) {
         return true;
      } else {
         boolean isResponse = other instanceof OAuth2Response;
         boolean notEqual = false;
         if(!isResponse) {
            return false;
         } else {
            OAuth2Response response = (OAuth2Response)other;
            Object otherCode = response.code;
            boolean equal = notEqual;
            if(Intrinsics.areEqual(this.code, otherCode)) {
               if(this.requestCode != response.requestCode) {
                  equal = notEqual;
               } else {
                  equal = notEqual;
                  if(this.target == response.target) {
                     equal = true;
                  }
               }
            }

            return equal;
         }
      }
   }

   @Override
   public final int hashCode() {
      // A null code contributes 0, since the constructor accepts it.
      return this.target.hashCode() + g6_2.a(this.requestCode, (this.code == null ? 0 : this.code.hashCode()) * 31, 31);
   }

   @Override
   public final String toString() {
      // Example output: OAuth2Response(code=abc, requestCode=7, target=Import). A null code prints
      // as "null".
      StringBuilder builder = new StringBuilder("OAuth2Response(code=");
      builder.append(this.code);
      builder.append(", requestCode=");
      builder.append(this.requestCode);
      builder.append(", target=");
      builder.append(this.target);
      builder.append(')');
      return builder.toString();
   }
}
