package app.render.filter;

import android.opengl.GLES20;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Looks up one uniform location of a shader program for UniformLocations (through
 * FilterUtils.lazyFromIndices); the index selects the uniform. The table of uniform names of the
 * first commit is not known (UniformLocations reads none of these values), so the index is taken
 * as the program's active-uniform index and its name is asked from GL.
 */
public final class ImageLoader extends Lambda implements Function0 {
   public final int program;
   public final int index;

   public ImageLoader(int program, int index) {
      super(0);
      this.program = program;
      this.index = index;
   }

   /**
    * Needs a current GL context on the calling thread; -1 when the program has no active uniform
    * at this index.
    */
   public final Integer getUniformLocation() {
      int[] size = new int[1];
      int[] type = new int[1];
      String name = GLES20.glGetActiveUniform(this.program, this.index, size, 0, type, 0);
      if (name == null || name.isEmpty()) {
         return -1;
      }
      return GLES20.glGetUniformLocation(this.program, name);
   }

   @Override
   public final Object invoke() {
      return this.getUniformLocation();
   }
}
