/*
 * Builds one of three objects on each get call, chosen by the index fixed at construction. Indexes
 * 0 and 1 each assemble a Retrofit service from an OkHttpClient taken from provider and a Gson
 * taken from secondaryProvider, and differ only in base URL and service interface. Any other index
 * combines a ShaderCreator and a ShaderEntityConverter from the same two providers into a
 * ShaderCodeProvider. The types the two providers must supply therefore depend on index, and a
 * mismatch fails with ClassCastException at the cast. Nothing is cached, so each call builds a new
 * instance.
 */
package app.di;

import app.remote.api.AudioBlocksApi;
import app.remote.api.StoryblocksApi;
import com.google.gson.Gson;
import app.media2.ListFactory;
import javax.inject.Provider;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import app.export3.ShaderCodeProvider;
import app.shader2.ShaderCreator;
import app.shader.ShaderEntityConverter;

public final class ApiClientProvider implements Provider {
   /**
    * Selects the branch in get; only 0 and 1 have their own case, and every other value, negatives
    * included, takes the shader branch.
    */
   public final int index;
   // Module instance; its type depends on the index
   public final Object module;
   public final Provider provider;
   public final Provider secondaryProvider;

   public ApiClientProvider(Object module, Provider provider, Provider secondaryProvider, int index) {
      this.index = index;
      this.module = module;
      this.provider = provider;
      this.secondaryProvider = secondaryProvider;
   }

   @Override
   public final Object get() {
      switch (this.index) {
      case 0: {
         // The client is set on the builder before build, so timeouts and interceptors configured
         // on it apply to every call the created service makes.
         OkHttpClient okHttpClient = (OkHttpClient) this.provider.get();
         Gson gson = (Gson) this.secondaryProvider.get();
         Retrofit.Builder builder = new Retrofit.Builder();
         builder.client(okHttpClient);
         builder.baseUrl("https://api.audioblocks.com");
         builder.addConverterFactory(GsonConverterFactory.create(gson));
         AudioBlocksApi api = (AudioBlocksApi) builder.build().create(AudioBlocksApi.class);
         // The created service passes through ListFactory.checkService before it is returned; the
         // same step follows each Retrofit service built in this package.
         ListFactory.checkService(api);
         return api;
      }
      case 1: {
         OkHttpClient okHttpClient = (OkHttpClient) this.provider.get();
         Gson gson = (Gson) this.secondaryProvider.get();
         Retrofit.Builder builder = new Retrofit.Builder();
         builder.client(okHttpClient);
         builder.baseUrl("https://api.videoblocks.com");
         builder.addConverterFactory(GsonConverterFactory.create(gson));
         StoryblocksApi api = (StoryblocksApi) builder.build().create(StoryblocksApi.class);
         ListFactory.checkService(api);
         return api;
      }
      default: {
         ShaderCreator shaderCodeCreator = (ShaderCreator) this.provider.get();
         ShaderEntityConverter shaderCodeMapper = (ShaderEntityConverter) this.secondaryProvider.get();
         return new ShaderCodeProvider(shaderCodeCreator, shaderCodeMapper);
      }
      }
   }
}
