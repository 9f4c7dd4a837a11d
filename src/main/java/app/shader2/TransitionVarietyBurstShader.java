/*
 * Value type under ShaderId for a burst-variety transition. It passes extId and inputId to
 * ShaderId and keeps its own copies for equality and hashing.
 */
package app.shader2;

import strings.FloatHashUtil;

public final class TransitionVarietyBurstShader extends ShaderId {
   public final int extId;
   public final int inputId;

   public TransitionVarietyBurstShader(int extId, int inputId) {
      super(extId, inputId);
      this.extId = extId;
      this.inputId = inputId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TransitionVarietyBurstShader)) {
         return false;
      } else {
         TransitionVarietyBurstShader shader = (TransitionVarietyBurstShader)other;
         if (this.extId != shader.extId) {
            return false;
         } else {
            return this.inputId == shader.inputId;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode returns the int itself, so the result is extId*31 + inputId; extId 2 and
      // inputId 5 give 67.
      int extHash = Integer.hashCode(this.extId);
      return Integer.hashCode(this.inputId) + extHash * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("TransitionVarietyBurstShader(extId=")).append(this.extId).append(", inputId=");
      return FloatHashUtil.appendWithSuffix(builder, this.inputId, ")");
   }
}
