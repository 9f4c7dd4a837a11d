/*
 * Builds one of two unrelated bindings chosen by the index: 0 produces a BillingViewModel, and any
 * other value produces a Retrofit proxy for VimeoApi. The module and the three providers mean
 * different things in each branch, so the caller must pass objects of the types the selected
 * branch casts to. Each get() call creates a new object.
 */
package app.di;

import android.content.Context;

import analytics.AnalyticsModule;

import api.ApiModule;

import app.media2.ListFactory;

import app.media3.PurchaseStore;

import app.network.auth.VimeoTokenInterceptor;

import app.remote.api.VimeoApi;

import billing.BillingViewModel;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.AnalyticsRepository;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class MiscServiceFactory implements Factory {
    /**
     * Typed as Object because it is an AnalyticsModule for index 0 and an ApiModule otherwise; the
     * wrong module type throws ClassCastException in get().
     */
    public final Object module;
    public final Provider contextProvider;
    public final Provider analyticsRepoProvider;
    public final Provider billingPreferenceProvider;
    // selects which binding get() builds
    public final int a;

    /**
     * The context provider arrives as a Factory, which is itself a Provider, and is stored under
     * the wider type.
     */
    public MiscServiceFactory(Object module, Factory contextProvider, Provider analyticsRepoProvider, Provider billingPreferenceProvider, int i) {
        this.a = i;
        this.module = module;
        this.contextProvider = contextProvider;
        this.analyticsRepoProvider = analyticsRepoProvider;
        this.billingPreferenceProvider = billingPreferenceProvider;
    }

    @Override
    public final Object get() {
        int i = this.a;
        Provider purchaseStoreProvider = this.billingPreferenceProvider;
        Provider analyticsRepositoryProvider = this.analyticsRepoProvider;
        Provider context = this.contextProvider;
        Object obj = this.module;
        switch (i) {
            case 0:
                AnalyticsModule analyticsModule = (AnalyticsModule) obj;
                Context context2 = (Context) context.get();
                AnalyticsRepository analyticsRepository = (AnalyticsRepository) analyticsRepositoryProvider.get();
                PurchaseStore purchaseStore = (PurchaseStore) purchaseStoreProvider.get();
                // Each dependency is resolved and null-checked before the view model is created,
                // so a missing binding fails here.
                analyticsModule.getClass();
                Intrinsics.checkNotNullParameter(context2, "context");
                Intrinsics.checkNotNullParameter(analyticsRepository, "analyticsRepo");
                Intrinsics.checkNotNullParameter(purchaseStore, "billingPreference");
                return new BillingViewModel();
            default:
                // In this branch the context provider must supply an OkHttpClient.Builder, the
                // analytics provider a VimeoTokenInterceptor and the billing provider a Gson.
                ApiModule apiModule = (ApiModule) obj;
                OkHttpClient.Builder httpClientBuilder = (OkHttpClient.Builder) context.get();
                VimeoTokenInterceptor vimeoTokenInterceptor = (VimeoTokenInterceptor) analyticsRepositoryProvider.get();
                Gson jsonConverter = (Gson) purchaseStoreProvider.get();
                apiModule.getClass();
                Intrinsics.checkNotNullParameter(httpClientBuilder, "clientBuilder");
                Intrinsics.checkNotNullParameter(vimeoTokenInterceptor, "interceptor");
                Intrinsics.checkNotNullParameter(jsonConverter, "gson");
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // Only an interceptor is attached and no authenticator is set; the client is built
                // after the addition so that the interceptor takes effect.
                httpClientBuilder.addInterceptor(vimeoTokenInterceptor);
                retrofitBuilder.client(new OkHttpClient(httpClientBuilder));
                retrofitBuilder.baseUrl(ApiModule.baseUrl("https://api.vimeo.com/"));
                retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(jsonConverter));
                Object create = retrofitBuilder.build().create(VimeoApi.class);
                ListFactory.checkNotNull(create);
                return (VimeoApi) create;
        }
    }
}
