/*
 * Creates a Retrofit service interface for one remote HTTP API per index: 0 BoxApi, 1 DropboxApi,
 * 2 GoogleApi, 3 GooglePhotoApi, 4 MicrosoftGraphApi, and any other index GoogleDriveApi. Every
 * branch follows the same steps. It takes a Retrofit.Builder from retrofitBuilderProvider and a
 * Gson from gsonProvider, sets a base URL passed through ApiModule.baseUrl, adds a Gson converter,
 * builds, creates the interface and hands it to ListFactory.checkService before returning it. The
 * builder obtained from the provider is changed in place rather than copied here, so whether each
 * call starts from a fresh builder is up to that provider.
 */
package app.di;

import app.remote.api.BoxApi;
import app.remote.api.DropboxApi;
import app.remote.api.MicrosoftGraphApi;
import api.ApiModule;
import com.google.gson.Gson;
import app.media2.ListFactory;
import javax.inject.Provider;
import retrofit2.converter.gson.GsonConverterFactory;
import google.GoogleApi;
import google.GoogleDriveApi;
import google.GooglePhotoApi;
import retrofit2.Retrofit;

public final class ApiServiceProvider implements Provider {
   public final int index;
   public final ApiModule module;
   /**
    * Must yield a Retrofit.Builder for every index, since each branch casts its result and then
    * sets the base URL and converter on it.
    */
   public final Provider retrofitBuilderProvider;
   /**
    * Must yield a Gson; it becomes the JSON converter for whichever service is created.
    */
   public final Provider gsonProvider;

   public ApiServiceProvider(ApiModule module, Provider retrofitBuilderProvider, Provider gsonProvider, int index) {
      this.index = index;
      this.module = module;
      this.retrofitBuilderProvider = retrofitBuilderProvider;
      this.gsonProvider = gsonProvider;
   }

   @Override
   public final Object get() {
      switch (this.index) {
      case 0: {
         Retrofit.Builder builder = (Retrofit.Builder) this.retrofitBuilderProvider.get();
         Gson gson = (Gson) this.gsonProvider.get();
         // The raw host goes through ApiModule.baseUrl before it reaches the builder, and the same
         // is done in every branch.
         builder.baseUrl(api.ApiModule.baseUrl("https://api.box.com"));
         builder.addConverterFactory(GsonConverterFactory.create(gson));
         BoxApi api = (BoxApi) builder.build().create(BoxApi.class);
         ListFactory.checkService(api);
         return api;
      }
      case 1: {
         Retrofit.Builder builder = (Retrofit.Builder) this.retrofitBuilderProvider.get();
         Gson gson = (Gson) this.gsonProvider.get();
         builder.baseUrl(api.ApiModule.baseUrl("https://api.dropbox.com/"));
         builder.addConverterFactory(GsonConverterFactory.create(gson));
         DropboxApi api = (DropboxApi) builder.build().create(DropboxApi.class);
         ListFactory.checkService(api);
         return api;
      }
      case 2: {
         Retrofit.Builder builder = (Retrofit.Builder) this.retrofitBuilderProvider.get();
         Gson gson = (Gson) this.gsonProvider.get();
         // Index 2, index 3 and the default branch all use the same host and differ only in the
         // interface passed to create, so the paths each interface declares decide which endpoints
         // it reaches.
         builder.baseUrl(api.ApiModule.baseUrl("https://www.googleapis.com/"));
         builder.addConverterFactory(GsonConverterFactory.create(gson));
         GoogleApi api = (GoogleApi) builder.build().create(GoogleApi.class);
         ListFactory.checkService(api);
         return api;
      }
      case 3: {
         Retrofit.Builder builder = (Retrofit.Builder) this.retrofitBuilderProvider.get();
         Gson gson = (Gson) this.gsonProvider.get();
         builder.baseUrl(api.ApiModule.baseUrl("https://www.googleapis.com/"));
         builder.addConverterFactory(GsonConverterFactory.create(gson));
         GooglePhotoApi api = (GooglePhotoApi) builder.build().create(GooglePhotoApi.class);
         ListFactory.checkService(api);
         return api;
      }
      case 4: {
         Retrofit.Builder builder = (Retrofit.Builder) this.retrofitBuilderProvider.get();
         Gson gson = (Gson) this.gsonProvider.get();
         builder.baseUrl(api.ApiModule.baseUrl("https://graph.microsoft.com"));
         builder.addConverterFactory(GsonConverterFactory.create(gson));
         MicrosoftGraphApi api = (MicrosoftGraphApi) builder.build().create(MicrosoftGraphApi.class);
         ListFactory.checkService(api);
         return api;
      }
      // Reached by index 5 and any other value not listed, negatives included, producing a
      // GoogleDriveApi.
      default: {
         Retrofit.Builder builder = (Retrofit.Builder) this.retrofitBuilderProvider.get();
         Gson gson = (Gson) this.gsonProvider.get();
         builder.baseUrl(api.ApiModule.baseUrl("https://www.googleapis.com/"));
         builder.addConverterFactory(GsonConverterFactory.create(gson));
         GoogleDriveApi api = (GoogleDriveApi) builder.build().create(GoogleDriveApi.class);
         ListFactory.checkService(api);
         return api;
      }
      }
   }
}
