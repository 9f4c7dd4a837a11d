/*
 * Supplies either a default Gson (index 0) or, for any other index, an OkHttpClient.Builder
 * preconfigured with two-minute connect and read timeouts, a logging interceptor and a
 * BaseUrlInterceptor. The builder is returned without calling build, so whoever receives it can
 * still add settings before building a client.
 */
package app.di;

import api.ApiModule;
import api.BaseUrlInterceptor;
import com.google.gson.Gson;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import java.time.Duration;
import okhttp3.logging.HttpLoggingInterceptor;

public final class GsonAndClientProvider implements Provider {
   public final int index;
   public final ApiModule module;

   public GsonAndClientProvider(ApiModule module, int index) {
      this.index = index;
      this.module = module;
   }

   @Override
   public final Object get() {
      switch (this.index) {
      case 0:
         return new Gson();
      default: {
         OkHttpClient.Builder builder = new OkHttpClient.Builder();
         builder.connectTimeout(Duration.ofMinutes(2L));
         builder.readTimeout(Duration.ofMinutes(2L));
         HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
         // Level NONE keeps the logging interceptor in the chain while it writes nothing.
         loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
         builder.addInterceptor(loggingInterceptor);
         // Interceptors run in the order they are added, so the logging interceptor sees each
         // request before BaseUrlInterceptor does.
         builder.addInterceptor(new BaseUrlInterceptor());
         return builder;
      }
      }
   }
}
