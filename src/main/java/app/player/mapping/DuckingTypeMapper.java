package app.player.mapping;

import kotlin.NoWhenBranchMatchedException;

import app.audio.effect.DuckingType2;

import com.pelnodor.luma.domain.entity.filters.audio.model.DuckingType;

import app.filters.animation.CommonUtils;

import app.function.Mapper;

public final class DuckingTypeMapper implements Mapper {
   /**
    * Each domain value maps to the DuckingType2 constant of the same name; a value without a case
    * here throws NoWhenBranchMatchedException.
    */
   public static DuckingType2 toDuckingType(DuckingType what) {
      switch (what) {
         case None:
            return DuckingType2.None;
         case Auto:
            return DuckingType2.Auto;
         case Master:
            return DuckingType2.Master;
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   @Override
   public final Object map(Object o) {
      return toDuckingType((DuckingType) o);
   }

   /** [toDuckingType] under the name the audio filter mapper calls. */
   public static DuckingType2 mapDuckingType(DuckingType what) {
      return toDuckingType(what);
   }
}
