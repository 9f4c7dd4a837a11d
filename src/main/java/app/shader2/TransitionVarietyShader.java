/*
 * Value type under ShaderId for a variety transition. It hands extId and inputId to ShaderId and
 * keeps copies for equality and hashing.
 */
package app.shader2;

import strings.FloatHashUtil;

public final class TransitionVarietyShader extends ShaderId {
   public final int extId;
   public final int inputId;

   public TransitionVarietyShader(int extId, int inputId) {
      super(extId, inputId);
      this.extId = extId;
      this.inputId = inputId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TransitionVarietyShader)) {
         return false;
      } else {
         TransitionVarietyShader shader = (TransitionVarietyShader)other;
         if (this.extId != shader.extId) {
            return false;
         } else {
            return this.inputId == shader.inputId;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Yields extId*31 + inputId, since Integer.hashCode returns its argument; extId 3 and
      // inputId 1 give 94.
      int extHash = Integer.hashCode(this.extId);
      return Integer.hashCode(this.inputId) + extHash * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("TransitionVarietyShader(extId=")).append(this.extId).append(", inputId=");
      return FloatHashUtil.appendWithSuffix(builder, this.inputId, ")");
   }
}
