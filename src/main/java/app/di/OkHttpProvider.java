/*
 * For index 0, get builds a BillingDataStore from a Context; for index 1 and any other value, it
 * builds an OkHttpClient through okHttp. Both kinds of client get two-minute connect and read
 * timeouts and a logging interceptor set to NONE. Index 1 adds a ProgressInterceptor from
 * provider, while the default adds an AuthInterceptor from provider followed by a
 * BaseUrlInterceptor. provider therefore yields a Context, a ProgressInterceptor or an
 * AuthInterceptor depending on index, and every call builds a new object.
 */
package app.di;

import analytics.AnalyticsModule;
import android.content.Context;
import auth.AuthInterceptor;
import javax.inject.Provider;
import app.media4.ProgressInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import java.time.Duration;
import app.sync.BillingDataStore;

public final class OkHttpProvider implements Provider {
   public final int index;
   public final AnalyticsModule module;
   public final Provider provider;

   public OkHttpProvider(AnalyticsModule module, Provider provider, int index) {
      this.index = index;
      this.module = module;
      this.provider = provider;
   }

   /**
    * get calls this only for index 1 and the default; called directly with index 0, it would take
    * the auth branch and cast the provider's result to AuthInterceptor.
    */
   public final OkHttpClient okHttp() {
      switch (this.index) {
      case 1: {
         ProgressInterceptor downloadProgressInterceptor = (ProgressInterceptor) this.provider.get();
         OkHttpClient.Builder builder = new OkHttpClient.Builder();
         builder.connectTimeout(Duration.ofMinutes(2L));
         builder.readTimeout(Duration.ofMinutes(2L));
         HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
         loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
         builder.addInterceptor(loggingInterceptor);
         // Added after logging, so the logging interceptor sees each request before the progress
         // interceptor does.
         builder.addInterceptor(downloadProgressInterceptor);
         return builder.build();
      }
      default: {
         AuthInterceptor authInterceptor = (AuthInterceptor) this.provider.get();
         OkHttpClient.Builder builder = new OkHttpClient.Builder();
         builder.connectTimeout(Duration.ofMinutes(2L));
         builder.readTimeout(Duration.ofMinutes(2L));
         HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
         loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
         builder.addInterceptor(loggingInterceptor);
         // Auth runs before BaseUrlInterceptor, so it handles each request before that interceptor
         // receives it.
         builder.addInterceptor(authInterceptor);
         builder.addInterceptor(new api.BaseUrlInterceptor());
         return builder.build();
      }
      }
   }

   @Override
   public final Object get() {
      switch (this.index) {
      case 0: {
         Context context = (Context) this.provider.get();
         return new BillingDataStore(context);
      }
      case 1:
         return this.okHttp();
      default:
         return this.okHttp();
      }
   }
}
