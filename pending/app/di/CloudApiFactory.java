package app.di;

import com.google.gson.Gson;

import com.google.gson.internal.r_2;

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

import sp.v0;

import xo.a0_2;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Each instance builds the Retrofit API for one cloud service; the index picks the service, and
 * the interceptor and authenticator providers must supply the matching service's types or the cast
 * fails.
 */
public final class CloudApiFactory implements Factory {
    public final ApiModule module;
    public final Provider clientBuilderProvider;
    public final Provider interceptorProvider;
    public final Provider authenticatorProvider;
    public final Provider gsonProvider;
    // selects which cloud service API get() builds
    public final int a;

    /**
     * The four providers are, in order, the HTTP client builder, the token interceptor, the
     * authenticator and Gson.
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
        int i = this.a;
        ApiModule apiModule = this.module;
        Provider provider = this.gsonProvider;
        Provider authenticator = this.authenticatorProvider;
        Provider interceptor = this.interceptorProvider;
        Provider clientBuilderProvider = this.clientBuilderProvider;
        switch (i) {
            case 0:
                // The client builder comes from the provider on each call, so it must be a fresh
                // builder per call; a shared builder would pick up every earlier service's
                // interceptor and authenticator.
                xo.z_2 httpClientBuilder = (xo.z_2) clientBuilderProvider.get();
                BoxTokenInterceptor boxTokenInterceptor = (BoxTokenInterceptor) interceptor.get();
                BoxAuthenticator boxAuthenticator = (BoxAuthenticator) authenticator.get();
                Gson jsonConverter = (Gson) provider.get();
                apiModule.getClass();
                r_2.m(httpClientBuilder, "clientBuilder");
                r_2.m(boxTokenInterceptor, "interceptor");
                r_2.m(boxAuthenticator, "authenticator");
                r_2.m(jsonConverter, "gson");
                v0 retrofitBuilder = new v0();
                // The interceptor and authenticator are set before the client is built, so both
                // apply to every request of this service only.
                httpClientBuilder.a(boxTokenInterceptor);
                httpClientBuilder.g = boxAuthenticator;
                retrofitBuilder.b = new a0_2(httpClientBuilder);
                // The base URL passed here decides the host for all relative paths in the API
                // interface.
                retrofitBuilder.b("https://api.box.com");
                retrofitBuilder.a(tp.a_2.c(jsonConverter));
                BoxApi boxApi = (BoxApi) retrofitBuilder.c().b(BoxApi.class);
                // A null proxy is rejected so callers always receive a usable API object.
                ListFactory.checkNotNull(boxApi);
                return boxApi;
            case 1:
                xo.z_2 httpClientBuilder2 = (xo.z_2) clientBuilderProvider.get();
                DropboxTokenInterceptor dropboxTokenInterceptor = (DropboxTokenInterceptor) interceptor.get();
                DropboxAuthenticator dropboxAuthenticator = (DropboxAuthenticator) authenticator.get();
                Gson jsonConverter2 = (Gson) provider.get();
                apiModule.getClass();
                r_2.m(httpClientBuilder2, "clientBuilder");
                r_2.m(dropboxTokenInterceptor, "interceptor");
                r_2.m(dropboxAuthenticator, "authenticator");
                r_2.m(jsonConverter2, "gson");
                v0 retrofitBuilder2 = new v0();
                httpClientBuilder2.a(dropboxTokenInterceptor);
                httpClientBuilder2.g = dropboxAuthenticator;
                retrofitBuilder2.b = new a0_2(httpClientBuilder2);
                retrofitBuilder2.b("https://api.dropbox.com");
                retrofitBuilder2.a(tp.a_2.c(jsonConverter2));
                Object create = retrofitBuilder2.c().b(DropboxApi.class);
                ListFactory.checkNotNull(create);
                return (DropboxApi) create;
            case 2:
                xo.z_2 httpClientBuilder3 = (xo.z_2) clientBuilderProvider.get();
                GoogleDriveTokenInterceptor googleDriveTokenInterceptor = (GoogleDriveTokenInterceptor) interceptor.get();
                GoogleDriveAuthenticator googleDriveAuthenticator = (GoogleDriveAuthenticator) authenticator.get();
                Gson jsonConverter3 = (Gson) provider.get();
                apiModule.getClass();
                r_2.m(httpClientBuilder3, "clientBuilder");
                r_2.m(googleDriveTokenInterceptor, "interceptor");
                r_2.m(googleDriveAuthenticator, "authenticator");
                r_2.m(jsonConverter3, "gson");
                v0 retrofitBuilder3 = new v0();
                httpClientBuilder3.a(googleDriveTokenInterceptor);
                httpClientBuilder3.g = googleDriveAuthenticator;
                retrofitBuilder3.b = new a0_2(httpClientBuilder3);
                // Drive and YouTube share the same base URL, so paths in their two interfaces must
                // each carry their own service prefix.
                retrofitBuilder3.b("https://www.googleapis.com/");
                retrofitBuilder3.a(tp.a_2.c(jsonConverter3));
                Object create2 = retrofitBuilder3.c().b(GoogleApi.class);
                ListFactory.checkNotNull(create2);
                return (GoogleApi) create2;
            case 3:
                xo.z_2 httpClientBuilder4 = (xo.z_2) clientBuilderProvider.get();
                GooglePhotosTokenInterceptor googlePhotosTokenInterceptor = (GooglePhotosTokenInterceptor) interceptor.get();
                GooglePhotosAuthenticator googlePhotosAuthenticator = (GooglePhotosAuthenticator) authenticator.get();
                Gson jsonConverter4 = (Gson) provider.get();
                apiModule.getClass();
                r_2.m(httpClientBuilder4, "clientBuilder");
                r_2.m(googlePhotosTokenInterceptor, "interceptor");
                r_2.m(googlePhotosAuthenticator, "authenticator");
                r_2.m(jsonConverter4, "gson");
                v0 retrofitBuilder4 = new v0();
                httpClientBuilder4.a(googlePhotosTokenInterceptor);
                httpClientBuilder4.g = googlePhotosAuthenticator;
                retrofitBuilder4.b = new a0_2(httpClientBuilder4);
                retrofitBuilder4.b("https://photoslibrary.googleapis.com/");
                retrofitBuilder4.a(tp.a_2.c(jsonConverter4));
                Object create3 = retrofitBuilder4.c().b(GooglePhotoApi.class);
                ListFactory.checkNotNull(create3);
                return (GooglePhotoApi) create3;
            case 4:
                xo.z_2 httpClientBuilder5 = (xo.z_2) clientBuilderProvider.get();
                OneDriveTokenInterceptor oneDriveTokenInterceptor = (OneDriveTokenInterceptor) interceptor.get();
                OneDriveAuthenticator oneDriveAuthenticator = (OneDriveAuthenticator) authenticator.get();
                Gson jsonConverter5 = (Gson) provider.get();
                apiModule.getClass();
                r_2.m(httpClientBuilder5, "clientBuilder");
                r_2.m(oneDriveTokenInterceptor, "interceptor");
                r_2.m(oneDriveAuthenticator, "authenticator");
                r_2.m(jsonConverter5, "gson");
                v0 retrofitBuilder5 = new v0();
                httpClientBuilder5.a(oneDriveTokenInterceptor);
                httpClientBuilder5.g = oneDriveAuthenticator;
                retrofitBuilder5.b = new a0_2(httpClientBuilder5);
                retrofitBuilder5.b("https://graph.microsoft.com");
                retrofitBuilder5.a(tp.a_2.c(jsonConverter5));
                Object create4 = retrofitBuilder5.c().b(MicrosoftGraphApi.class);
                ListFactory.checkNotNull(create4);
                return (MicrosoftGraphApi) create4;
            // Any index other than 0 to 4 builds the YouTube client, so an unknown index yields
            // this service rather than an error.
            default:
                xo.z_2 httpClientBuilder6 = (xo.z_2) clientBuilderProvider.get();
                YouTubeTokenInterceptor youTubeTokenInterceptor = (YouTubeTokenInterceptor) interceptor.get();
                YoutubeAuthenticator youtubeAuthenticator = (YoutubeAuthenticator) authenticator.get();
                Gson jsonConverter6 = (Gson) provider.get();
                apiModule.getClass();
                r_2.m(httpClientBuilder6, "clientBuilder");
                r_2.m(youTubeTokenInterceptor, "interceptor");
                r_2.m(youtubeAuthenticator, "authenticator");
                r_2.m(jsonConverter6, "gson");
                v0 retrofitBuilder6 = new v0();
                httpClientBuilder6.a(youTubeTokenInterceptor);
                httpClientBuilder6.g = youtubeAuthenticator;
                retrofitBuilder6.b = new a0_2(httpClientBuilder6);
                retrofitBuilder6.b("https://www.googleapis.com/");
                retrofitBuilder6.a(tp.a_2.c(jsonConverter6));
                // The YouTube case creates its service from the GoogleDriveApi interface while
                // using the YouTube interceptor and authenticator.
                Object create5 = retrofitBuilder6.c().b(GoogleDriveApi.class);
                ListFactory.checkNotNull(create5);
                return (GoogleDriveApi) create5;
        }
    }
}
