/*
 * Builds Retrofit service proxies for several cloud storage and media APIs, one per factory
 * instance, chosen by the integer index fixed at construction. Each get() call pulls four things
 * from the providers: an OkHttp client builder, a token interceptor, an authenticator and a Gson
 * instance. It attaches the interceptor and authenticator to the builder, turns the builder into a
 * client, and gives that client and a Gson converter to a Retrofit builder with a service-specific
 * base URL. The providers are untyped, so what each one returns must match the casts in the branch
 * the index selects. Nothing is cached, so every get() call creates a new client, Retrofit
 * instance and proxy.
 */
package app.di;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import api.ApiModule;

import app.media2.ListFactory;

import app.network.auth.BoxTokenInterceptor;
import app.network.auth.DropboxTokenInterceptor;
import app.network.auth.GoogleDriveTokenInterceptor;
import app.network.auth.GooglePhotosTokenInterceptor;
import app.network.auth.OneDriveTokenInterceptor;
import app.network.auth.YouTubeTokenInterceptor;

import app.remote.api.BoxApi;
import app.remote.api.DropboxApi;
import app.remote.api.MicrosoftGraphApi;

import auth.BoxAuthenticator;
import auth.DropboxAuthenticator;
import auth.GoogleDriveAuthenticator;
import auth.GooglePhotosAuthenticator;
import auth.OneDriveAuthenticator;
import auth.YoutubeAuthenticator;

import google.GoogleApi;
import google.GoogleDriveApi;
import google.GooglePhotoApi;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CloudApiFactory implements Factory {
    /**
     * Only dereferenced as a null check in get(); the base URL helper is called statically on
     * ApiModule, not on this instance.
     */
    public final ApiModule module;
    /**
     * Must supply an OkHttpClient.Builder; get() mutates the builder it receives by adding the
     * interceptor and authenticator to it.
     */
    public final Provider clientBuilderProvider;
    /**
     * Must return the token interceptor type that matches the index, for example
     * BoxTokenInterceptor for 0 and YouTubeTokenInterceptor for any index outside 0 to 4; any
     * other type fails with ClassCastException at the cast.
     */
    public final Provider interceptorProvider;
    /**
     * Same rule as the interceptor provider: the authenticator type must match the branch the
     * index selects, or the cast in get() throws.
     */
    public final Provider authenticatorProvider;
    /**
     * Supplies the Gson used by the converter, so its registered type adapters decide how request
     * and response bodies map to the API model classes.
     */
    public final Provider gsonProvider;
    // selects which cloud service API get() builds
    public final int a;

    /**
     * Only stores the dependencies and calls no provider, so every lookup and every cast failure
     * happens later, inside get().
     */
    public CloudApiFactory(ApiModule apiModule, Provider provider, Provider provider2, Provider provider3, Provider provider4, int i) {
        this.a = i;
        this.module = apiModule;
        this.clientBuilderProvider = provider;
        this.interceptorProvider = provider2;
        this.authenticatorProvider = provider3;
        this.gsonProvider = provider4;
    }

    @Override
    public final Object get() {
        // Fields are copied to locals once; every branch reads the same four providers but casts
        // their results to different service-specific types.
        int i = this.a;
        ApiModule apiModule = this.module;
        Provider provider = this.gsonProvider;
        Provider authenticator = this.authenticatorProvider;
        Provider interceptor = this.interceptorProvider;
        Provider clientBuilderProvider = this.clientBuilderProvider;
        // 0 builds BoxApi, 1 DropboxApi, 2 GoogleApi, 3 GooglePhotoApi and 4 MicrosoftGraphApi;
        // every other value, including negatives, falls to default and builds GoogleDriveApi, so a
        // = 7 behaves exactly like a = 5.
        switch (i) {
            case 0:
                OkHttpClient.Builder httpClientBuilder = (OkHttpClient.Builder) clientBuilderProvider.get();
                BoxTokenInterceptor boxTokenInterceptor = (BoxTokenInterceptor) interceptor.get();
                BoxAuthenticator boxAuthenticator = (BoxAuthenticator) authenticator.get();
                Gson jsonConverter = (Gson) provider.get();
                // Calling getClass() on the module throws NullPointerException when the module is
                // null, so a missing module is reported before any client is built.
                apiModule.getClass();
                // Kotlin's parameter checks name each value, so a provider that returned null
                // fails here under that name rather than later inside OkHttp or Retrofit.
                Intrinsics.checkNotNullParameter(httpClientBuilder, "clientBuilder");
                Intrinsics.checkNotNullParameter(boxTokenInterceptor, "interceptor");
                Intrinsics.checkNotNullParameter(boxAuthenticator, "authenticator");
                Intrinsics.checkNotNullParameter(jsonConverter, "gson");
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // The interceptor is added as an application interceptor, so it runs on every
                // request made through this client; OkHttp consults the authenticator only when a
                // response asks for credentials, such as HTTP 401.
                httpClientBuilder.addInterceptor(boxTokenInterceptor);
                httpClientBuilder.authenticator(boxAuthenticator);
                // The client is created after both additions because it takes its configuration
                // from the builder when it is constructed; changes made to the builder afterwards
                // would not reach this client.
                retrofitBuilder.client(new OkHttpClient(httpClientBuilder));
                // Retrofit needs a base URL before build(), which otherwise throws
                // IllegalStateException.
                retrofitBuilder.baseUrl(ApiModule.baseUrl("https://api.box.com"));
                retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(jsonConverter));
                // create() returns a dynamic proxy implementing the service interface; each of its
                // methods issues HTTP calls through the client configured above.
                BoxApi boxApi = (BoxApi) retrofitBuilder.build().create(BoxApi.class);
                ListFactory.checkNotNull(boxApi);
                return boxApi;
            // Index 1 repeats the same steps with the Dropbox interceptor and authenticator and
            // its own base URL.
            case 1:
                OkHttpClient.Builder httpClientBuilder2 = (OkHttpClient.Builder) clientBuilderProvider.get();
                DropboxTokenInterceptor dropboxTokenInterceptor = (DropboxTokenInterceptor) interceptor.get();
                DropboxAuthenticator dropboxAuthenticator = (DropboxAuthenticator) authenticator.get();
                Gson jsonConverter2 = (Gson) provider.get();
                apiModule.getClass();
                Intrinsics.checkNotNullParameter(httpClientBuilder2, "clientBuilder");
                Intrinsics.checkNotNullParameter(dropboxTokenInterceptor, "interceptor");
                Intrinsics.checkNotNullParameter(dropboxAuthenticator, "authenticator");
                Intrinsics.checkNotNullParameter(jsonConverter2, "gson");
                Retrofit.Builder retrofitBuilder2 = new Retrofit.Builder();
                httpClientBuilder2.addInterceptor(dropboxTokenInterceptor);
                httpClientBuilder2.authenticator(dropboxAuthenticator);
                retrofitBuilder2.client(new OkHttpClient(httpClientBuilder2));
                retrofitBuilder2.baseUrl(ApiModule.baseUrl("https://api.dropbox.com"));
                retrofitBuilder2.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(jsonConverter2));
                // The proxy is held as Object and cast on return; the cast cannot fail because
                // create() returns an instance of the interface it was given.
                Object create = retrofitBuilder2.build().create(DropboxApi.class);
                ListFactory.checkNotNull(create);
                return (DropboxApi) create;
            // Index 2 pairs the Google Drive interceptor and authenticator with the GoogleApi
            // interface; its base URL string is the same one the default branch uses.
            case 2:
                OkHttpClient.Builder httpClientBuilder3 = (OkHttpClient.Builder) clientBuilderProvider.get();
                GoogleDriveTokenInterceptor googleDriveTokenInterceptor = (GoogleDriveTokenInterceptor) interceptor.get();
                GoogleDriveAuthenticator googleDriveAuthenticator = (GoogleDriveAuthenticator) authenticator.get();
                Gson jsonConverter3 = (Gson) provider.get();
                apiModule.getClass();
                Intrinsics.checkNotNullParameter(httpClientBuilder3, "clientBuilder");
                Intrinsics.checkNotNullParameter(googleDriveTokenInterceptor, "interceptor");
                Intrinsics.checkNotNullParameter(googleDriveAuthenticator, "authenticator");
                Intrinsics.checkNotNullParameter(jsonConverter3, "gson");
                Retrofit.Builder retrofitBuilder3 = new Retrofit.Builder();
                httpClientBuilder3.addInterceptor(googleDriveTokenInterceptor);
                httpClientBuilder3.authenticator(googleDriveAuthenticator);
                retrofitBuilder3.client(new OkHttpClient(httpClientBuilder3));
                retrofitBuilder3.baseUrl(ApiModule.baseUrl("https://www.googleapis.com/"));
                retrofitBuilder3.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(jsonConverter3));
                Object create2 = retrofitBuilder3.build().create(GoogleApi.class);
                ListFactory.checkNotNull(create2);
                return (GoogleApi) create2;
            // Index 3 uses the Google Photos interceptor and authenticator with a separate photos
            // host and returns GooglePhotoApi.
            case 3:
                OkHttpClient.Builder httpClientBuilder4 = (OkHttpClient.Builder) clientBuilderProvider.get();
                GooglePhotosTokenInterceptor googlePhotosTokenInterceptor = (GooglePhotosTokenInterceptor) interceptor.get();
                GooglePhotosAuthenticator googlePhotosAuthenticator = (GooglePhotosAuthenticator) authenticator.get();
                Gson jsonConverter4 = (Gson) provider.get();
                apiModule.getClass();
                Intrinsics.checkNotNullParameter(httpClientBuilder4, "clientBuilder");
                Intrinsics.checkNotNullParameter(googlePhotosTokenInterceptor, "interceptor");
                Intrinsics.checkNotNullParameter(googlePhotosAuthenticator, "authenticator");
                Intrinsics.checkNotNullParameter(jsonConverter4, "gson");
                Retrofit.Builder retrofitBuilder4 = new Retrofit.Builder();
                httpClientBuilder4.addInterceptor(googlePhotosTokenInterceptor);
                httpClientBuilder4.authenticator(googlePhotosAuthenticator);
                retrofitBuilder4.client(new OkHttpClient(httpClientBuilder4));
                retrofitBuilder4.baseUrl(ApiModule.baseUrl("https://photoslibrary.googleapis.com/"));
                retrofitBuilder4.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(jsonConverter4));
                Object create3 = retrofitBuilder4.build().create(GooglePhotoApi.class);
                ListFactory.checkNotNull(create3);
                return (GooglePhotoApi) create3;
            // Index 4 uses the OneDrive interceptor and authenticator and returns
            // MicrosoftGraphApi.
            case 4:
                OkHttpClient.Builder httpClientBuilder5 = (OkHttpClient.Builder) clientBuilderProvider.get();
                OneDriveTokenInterceptor oneDriveTokenInterceptor = (OneDriveTokenInterceptor) interceptor.get();
                OneDriveAuthenticator oneDriveAuthenticator = (OneDriveAuthenticator) authenticator.get();
                Gson jsonConverter5 = (Gson) provider.get();
                apiModule.getClass();
                Intrinsics.checkNotNullParameter(httpClientBuilder5, "clientBuilder");
                Intrinsics.checkNotNullParameter(oneDriveTokenInterceptor, "interceptor");
                Intrinsics.checkNotNullParameter(oneDriveAuthenticator, "authenticator");
                Intrinsics.checkNotNullParameter(jsonConverter5, "gson");
                Retrofit.Builder retrofitBuilder5 = new Retrofit.Builder();
                httpClientBuilder5.addInterceptor(oneDriveTokenInterceptor);
                httpClientBuilder5.authenticator(oneDriveAuthenticator);
                retrofitBuilder5.client(new OkHttpClient(httpClientBuilder5));
                retrofitBuilder5.baseUrl(ApiModule.baseUrl("https://graph.microsoft.com"));
                retrofitBuilder5.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(jsonConverter5));
                Object create4 = retrofitBuilder5.build().create(MicrosoftGraphApi.class);
                ListFactory.checkNotNull(create4);
                return (MicrosoftGraphApi) create4;
            // Reached by any index outside 0 to 4: the YouTube interceptor and authenticator are
            // attached, and the proxy implements GoogleDriveApi on the same base URL string as
            // index 2.
            default:
                OkHttpClient.Builder httpClientBuilder6 = (OkHttpClient.Builder) clientBuilderProvider.get();
                YouTubeTokenInterceptor youTubeTokenInterceptor = (YouTubeTokenInterceptor) interceptor.get();
                YoutubeAuthenticator youtubeAuthenticator = (YoutubeAuthenticator) authenticator.get();
                Gson jsonConverter6 = (Gson) provider.get();
                apiModule.getClass();
                Intrinsics.checkNotNullParameter(httpClientBuilder6, "clientBuilder");
                Intrinsics.checkNotNullParameter(youTubeTokenInterceptor, "interceptor");
                Intrinsics.checkNotNullParameter(youtubeAuthenticator, "authenticator");
                Intrinsics.checkNotNullParameter(jsonConverter6, "gson");
                Retrofit.Builder retrofitBuilder6 = new Retrofit.Builder();
                httpClientBuilder6.addInterceptor(youTubeTokenInterceptor);
                httpClientBuilder6.authenticator(youtubeAuthenticator);
                retrofitBuilder6.client(new OkHttpClient(httpClientBuilder6));
                retrofitBuilder6.baseUrl(ApiModule.baseUrl("https://www.googleapis.com/"));
                retrofitBuilder6.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(jsonConverter6));
                Object create5 = retrofitBuilder6.build().create(GoogleDriveApi.class);
                ListFactory.checkNotNull(create5);
                return (GoogleDriveApi) create5;
        }
    }
}
