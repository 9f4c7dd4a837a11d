/*
 * Provider that builds one of a fixed set of mappers, helpers and view models, chosen by the id
 * given at construction. Each get() builds a new object, except id 27, which returns the shared
 * VideoFilterUtils.INSTANCE. Ids 0 to 28 each map to one class, and every other id, including 29
 * and negative values, falls through to TitleViewModel, so an unexpected id never fails here.
 */
package filtermapping;

import app.audio.filters2.AudioFilterHelper;
import app.filters.mapping.BloomStyleFilterMapper;
import app.filters.mapping.CircleScreenStyleFilterMapper;
import app.filters.mapping.ComicStyleFilterMapper;
import app.filters.mapping.DotScreenStyleFilterMapper;
import app.filters.mapping.EdgeWorkStyleFilterMapper;
import app.filters.mapping.FalseColorStyleFilterMapper;
import app.filters.mapping.GloomStyleFilterMapper;
import app.filters.mapping.HatchScreenStyleFilterMapper;
import app.filters.mapping.InvertStyleFilterMapper;
import app.filters.mapping.NewFor17StyleFilterMapper;
import app.filters.mapping.PosterizeStyleFilterMapper;
import app.filters.mapping.VingetteStyleConverter;
import app.obvidor.VeldaDexEffects;
import app.player.mapping2.BlendModeMapper;
import app.player.mapping2.FitModeMapper;
import app.player.mapping2.RotateModeMapper;
import app.player.ui.PreviewViewModel;
import app.player.ui2.TitleViewModel;
import app.shader.ShaderCodeTypeMapper;
import app.shader.ShaderPairMapper;
import app.videofilter.VideoFilterUtils;
import audio.thumb.AudioFilterTypeTitles;
import javax.inject.Provider;
import mappers.FilterTypeMapper;
import navigation.AppFragmentFactory;
import ui.BlendModeLabels;
import app.player.mapping.PlayerVeldaDexMapper;
import app.player.mapping.PlayerSizePositionTypeMapper;

// Creates a new instance of the component registered under the given id.
public final class ComponentFactory implements Provider {
   /**
    * The meaning of an id comes only from its position in the switch below; renumbering a case
    * changes what every holder of that id receives.
    */
   public final int id;

   public ComponentFactory(int id) {
      this.id = id;
   }

   @Override
   public final Object get() {
      Object component;
      switch (this.id) {
         // Ids 0 and 1 build the key-type mappers defined in this package.
         case 0:
            component = new ChromaKeyTypeMapper();
            return component;
         case 1:
            component = new LumaKeyTypeMapper();
            return component;
         // Ids 2 to 13 build the style filter mappers, one class per id.
         case 2:
            component = new BloomStyleFilterMapper();
            return component;
         case 3:
            component = new CircleScreenStyleFilterMapper();
            return component;
         case 4:
            component = new ComicStyleFilterMapper();
            return component;
         case 5:
            component = new DotScreenStyleFilterMapper();
            return component;
         case 6:
            component = new EdgeWorkStyleFilterMapper();
            return component;
         case 7:
            component = new FalseColorStyleFilterMapper();
            return component;
         case 8:
            component = new GloomStyleFilterMapper();
            return component;
         case 9:
            component = new HatchScreenStyleFilterMapper();
            return component;
         case 10:
            component = new InvertStyleFilterMapper();
            return component;
         case 11:
            component = new NewFor17StyleFilterMapper();
            return component;
         case 12:
            component = new PosterizeStyleFilterMapper();
            return component;
         case 13:
            component = new VingetteStyleConverter();
            return component;
         // Ids 14 to 21 build the shader, filter-type and player mappers.
         case 14:
            component = new ShaderCodeTypeMapper();
            return component;
         case 15:
            component = new ShaderPairMapper();
            return component;
         case 16:
            component = new FilterTypeMapper();
            return component;
         case 17:
            component = new PlayerVeldaDexMapper();
            return component;
         case 18:
            component = new PlayerSizePositionTypeMapper();
            return component;
         case 19:
            component = new BlendModeMapper();
            return component;
         case 20:
            component = new FitModeMapper();
            return component;
         case 21:
            component = new RotateModeMapper();
            return component;
         // Ids 22 to 26 build the fragment factory, the audio helpers and the blend-mode labels.
         case 22:
            component = new AppFragmentFactory();
            return component;
         case 23:
            component = new AudioFilterHelper();
            return component;
         case 24:
            component = new AudioFilterTypeTitles();
            return component;
         case 25:
            component = new VeldaDexEffects();
            return component;
         case 26:
            component = new BlendModeLabels();
            return component;
         // Every call with id 27 returns the same object, so any state in it is shared by all
         // callers.
         case 27:
            component = VideoFilterUtils.INSTANCE;
            return component;
         // Each call with id 28 gives a separate PreviewViewModel, so no two callers share one.
         case 28:
            component = new PreviewViewModel();
            return component;
         // Catches id 29 and every id not listed above.
         default:
            component = new TitleViewModel();
            return component;
      }
   }
}
