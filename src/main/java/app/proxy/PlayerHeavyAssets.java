/*
 * Immutable value pairing an int level and an even flag with a list of asset ids. It provides
 * value-based equality, hashing and text output. The list reference is stored exactly as the
 * caller passes it, so any later change the caller makes to that list is visible through this
 * object.
 */
package app.proxy;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.render.filter.FilterUtils;

public final class PlayerHeavyAssets {
   public final int level;
   public final boolean isEven;
   public final List assetIds;

   /**
    * Accepts an ArrayList and behaves the same as the List overload below.
    */
   public PlayerHeavyAssets(int level, ArrayList assetIds, boolean isEven) {
      this.level = level;
      this.isEven = isEven;
      this.assetIds = assetIds;
   }

   /** For Kotlin callers holding a MutableList (ProxyRenderPlanner). */
   public PlayerHeavyAssets(int level, List assetIds, boolean isEven) {
      this.level = level;
      this.isEven = isEven;
      this.assetIds = assetIds;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PlayerHeavyAssets)) {
         return false;
      } else {
         PlayerHeavyAssets that = (PlayerHeavyAssets)other;
         if(this.level != that.level) {
            return false;
         } else if(this.isEven != that.isEven) {
            return false;
         } else {
            // Compares the lists null-safely by content. This means two distinct lists holding
            // equal ids in the same order make equal objects.
            return Intrinsics.areEqual(this.assetIds, that.assetIds);
         }
      }
   }

   public int hashCode() {
      // Computes (level * 31 + (isEven ? 1 : 0)) * 31 + list hash. For example, level 2, isEven
      // true and an empty list (list hash 1) give 63 * 31 + 1 = 1954. This needs a non-null list.
      return this.assetIds.hashCode() + ((Integer.hashCode(this.level) * 31 + (this.isEven ? 1 : 0)) * 31);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("PlayerHeavyAssets(level=");
      builder.append(this.level);
      builder.append(", isEven=");
      builder.append(this.isEven);
      builder.append(", assetIds=");
      // The list text and the closing parenthesis are appended by FilterUtils.appendListAndString.
      return FilterUtils.appendListAndString(builder, this.assetIds, ")");
   }
}
