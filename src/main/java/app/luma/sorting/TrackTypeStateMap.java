/*
 * Lookup tables from enum ordinal to small case numbers. For LumaTrackType, Basis maps to 1 and
 * Video to 2. For AssetSupportState, ProxyRequired maps to 1, DownloadRequired to 2 and
 * Unsupported to 3. Any constant not listed, such as Supported, keeps the array default 0.
 */
package app.luma.sorting;

import com.pelnodor.luma.domain.entity.LumaTrackType;

public abstract class TrackTypeStateMap {
   public static final int[] $SwitchMap$com$pelnodor$luma$domain$entity$LumaTrackType;
   public static final int[] $SwitchMap$storyline$AssetSupportState;

   static {
      int[] trackTypes = new int[LumaTrackType.values().length];
      // Each entry has its own try, so a constant missing from the enum at run time raises
      // NoSuchFieldError only for that entry, which then stays 0.
      try {
         trackTypes[LumaTrackType.Basis.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         trackTypes[LumaTrackType.Video.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$com$pelnodor$luma$domain$entity$LumaTrackType = trackTypes;
      int[] supportStates = new int[AssetSupportState.values().length];
      try {
         supportStates[AssetSupportState.ProxyRequired.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         supportStates[AssetSupportState.DownloadRequired.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         supportStates[AssetSupportState.Unsupported.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$storyline$AssetSupportState = supportStates;
   }
}
