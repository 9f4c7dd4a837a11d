/*
 * Immutable outcome of proxy rendering that records whether it succeeded and whether the project
 * was changed. It has value-based equality, a hash and text output.
 */
package app.proxy;

public final class ProxyRenderingResult {
   public final boolean isSuccess;
   public final boolean isProjectModified;

   public ProxyRenderingResult(boolean isSuccess, boolean isProjectModified) {
      this.isSuccess = isSuccess;
      this.isProjectModified = isProjectModified;
   }

   /**
    * Bit 1 of the mask keeps the original isSuccess, and if that bit is clear, isSuccess becomes
    * false. Bit 2 keeps the original isProjectModified in place of the argument. For example, mask
    * 2 yields isSuccess false with the original modified flag, and mask 1 keeps success but takes
    * the passed flag.
    */
   public static ProxyRenderingResult copy$default(ProxyRenderingResult original, boolean isProjectModified, int mask) {
      boolean isSuccess;
      if((mask & 1) != 0) {
         isSuccess = original.isSuccess;
      } else {
         isSuccess = false;
      }

      if((mask & 2) != 0) {
         isProjectModified = original.isProjectModified;
      }

      return new ProxyRenderingResult(isSuccess, isProjectModified);
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ProxyRenderingResult)) {
         return false;
      } else {
         ProxyRenderingResult that = (ProxyRenderingResult)other;
         if(this.isSuccess != that.isSuccess) {
            return false;
         } else {
            return this.isProjectModified == that.isProjectModified;
         }
      }
   }

   public int hashCode() {
      boolean success = this.isSuccess;
      // Combines the two flags as (isSuccess ? 1 : 0) * 31 + (isProjectModified ? 1 : 0). This
      // gives 0 for false/false, 1 for false/true, 31 for true/false and 32 for true/true, so each
      // of the four combinations hashes differently.
      boolean modified = true;
      int hash;
      if(success) {
         hash = 1;
      } else {
         hash = 0;
      }

      hash *= 31;
      if(!this.isProjectModified) {
         modified = false;
      }

      return hash + (modified ? 1 : 0);
   }

   public String toString() {
      return "ProxyRenderingResult(isSuccess=" + this.isSuccess + ", isProjectModified=" + this.isProjectModified + ")";
   }
}
