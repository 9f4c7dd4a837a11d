/*
 * Resolves one GLSL uniform location on demand. UniformLocations wraps each instance in a Kotlin
 * lazy, which calls invoke() once and caches the boxed Integer. Program id and index are fixed at
 * construction, so an instance always queries the same uniform of the same program.
 */
package app.render.filter;

import android.opengl.GLES20;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Looks up one uniform location of a shader program; the index selects the uniform name.
public final class UniformLocationLookup extends Lambda implements Function0 {
   /**
    * 0 to 15 pick a named uniform; 16 and every other value, negatives included, fall to the
    * default name zoom_blur_center.
    */
   public final int index;
   public final int program;

   /**
    * super(0) gives the Lambda base the arity 0 that a no-argument Function0 has.
    */
   public UniformLocationLookup(int program, int index) {
      super(0);
      this.index = index;
      this.program = program;
   }

   /**
    * Needs a GL context current on the calling thread. GLES20 returns -1 when the name is not an
    * active uniform of the program, e.g. for a shader that never uses twirlAngle.
    */
   public final Integer getUniformLocation() {
      switch(this.index) {
      case 0:
         return GLES20.glGetUniformLocation(this.program, "projectRatio");
      case 1:
         return GLES20.glGetUniformLocation(this.program, "twirlAngle");
      case 2:
         return GLES20.glGetUniformLocation(this.program, "twirlBlend");
      case 3:
         return GLES20.glGetUniformLocation(this.program, "twirlCenter");
      case 4:
         return GLES20.glGetUniformLocation(this.program, "twirlRadius");
      case 5:
         return GLES20.glGetUniformLocation(this.program, "unsharp_mask_intensity");
      case 6:
         return GLES20.glGetUniformLocation(this.program, "unsharp_mask_radius");
      case 7:
         return GLES20.glGetUniformLocation(this.program, "vibrance");
      case 8:
         return GLES20.glGetUniformLocation(this.program, "filterId");
      case 9:
         return GLES20.glGetUniformLocation(this.program, "vignettesIntensity");
      case 10:
         return GLES20.glGetUniformLocation(this.program, "vignettesRadius");
      case 11:
         return GLES20.glGetUniformLocation(this.program, "width");
      case 12:
         return GLES20.glGetUniformLocation(this.program, "wipeAngle");
      case 13:
         return GLES20.glGetUniformLocation(this.program, "xRayBlend");
      case 14:
         return GLES20.glGetUniformLocation(this.program, "xRayTable");
      case 15:
         return GLES20.glGetUniformLocation(this.program, "zoom_blur_amount");
      default:
         return GLES20.glGetUniformLocation(this.program, "zoom_blur_center");
      }
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.index) {
      case 0:
         result = this.getUniformLocation();
         break;
      case 1:
         result = this.getUniformLocation();
         break;
      case 2:
         result = this.getUniformLocation();
         break;
      case 3:
         result = this.getUniformLocation();
         break;
      case 4:
         result = this.getUniformLocation();
         break;
      case 5:
         result = this.getUniformLocation();
         break;
      case 6:
         result = this.getUniformLocation();
         break;
      case 7:
         result = this.getUniformLocation();
         break;
      case 8:
         result = this.getUniformLocation();
         break;
      case 9:
         result = this.getUniformLocation();
         break;
      case 10:
         result = this.getUniformLocation();
         break;
      case 11:
         result = this.getUniformLocation();
         break;
      case 12:
         result = this.getUniformLocation();
         break;
      case 13:
         result = this.getUniformLocation();
         break;
      case 14:
         result = this.getUniformLocation();
         break;
      case 15:
         result = this.getUniformLocation();
         break;
      default:
         result = this.getUniformLocation();
      }

      // Returned as Object because Function0 is used without type arguments; UniformLocations
      // casts the value to Number before use.
      return result;
   }
}
