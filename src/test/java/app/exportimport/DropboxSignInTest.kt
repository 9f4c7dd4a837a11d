package app.exportimport

import analytics.AnalyticsModule
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import api.ApiModule
import app.di.AssetCache
import app.di.GsonBuilderFactory
import app.di.SettingsStores
import app.di2.AppComponent
import app.di2.bindBlockProviders
import app.media3.DropboxCloudService
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import com.pelnodor.luma.start.AppProcessTestRunner
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import modules.DispatcherProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.ContextHolder
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest

/**
 * Signing in to Dropbox from the import window: the sign-in parameters (PKCE challenge) come from the window's
 * Dropbox repository, the returned code is exchanged at the token endpoint (api.dropbox.com moved to loopback by
 * luma.baseUrl.api.dropbox.com) and the tokens are saved in the encrypted "third_party_tokens_prefs"; after a
 * restart (a new app component over the same files) the account reads as signed in with the saved token.
 */
@RunWith(AppProcessTestRunner::class)
@Config(application = Application::class)
class DropboxSignInTest {
    private lateinit var server: HttpServer
    private var tokenRequest: String? = null

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/oauth2/token") { exchange ->
            tokenRequest = exchange.requestBody.readBytes().decodeToString()
            val body = """{"access_token":"dbx-access-1","refresh_token":"dbx-refresh-1"}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("luma.baseUrl.api.dropbox.com", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stop() {
        System.clearProperty("luma.baseUrl.api.dropbox.com")
        server.stop(0)
    }

    private fun component(): AppComponent {
        val context = RuntimeEnvironment.getApplication()
        val lifecycleScope = com.bumptech.glide.d_2.I(ProcessLifecycleOwner.get().lifecycle)
        val appVersion = AppVersion.getAppVersionByCategory(AppCategory.getAppCategory("Education"), false, false)
        // As LumaApp.onCreate builds it.
        return AppComponent(
            DispatcherProvider(), ApiModule(), AnalyticsModule(), SettingsStores(), AnalyticsModule(), ApiModule(),
            GsonBuilderFactory(), AnalyticsModule(), AssetCache(), ApiModule(), ApiModule(), ApiModule(),
            ApiModule(), AnalyticsModule(),
            context, ChromeOSDevice(false), ContextHolder(context), appVersion, context.contentResolver, lifecycleScope,
        ).also { it.bindBlockProviders() }
    }

    private fun importWindowDropbox(component: AppComponent) =
        (component.allViewModelProviders[ImportViewModel::class.java]!!.get() as ImportViewModel).importInteractor.dropboxRepo

    @Test
    fun signedInDropboxStaysSignedInWithItsTokenEncrypted() = runBlocking {
        val dropbox = importWindowDropbox(component())
        assertFalse(dropbox.isAuthorized())

        val params = dropbox.getAuthParams()
        dropbox.exchangeAuthCode("code-1")

        val fields = tokenRequest!!.split("&").associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        assertEquals("code-1", fields["code"])
        val verifier = fields.getValue("code_verifier")
        val challenge = app.security.TokenEncryptor().encode(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        assertEquals(params.requestParams["code_challenge"], challenge)

        val afterRestart = importWindowDropbox(component())
        assertTrue(afterRestart.isAuthorized())
        val tokens = (afterRestart as DropboxCloudService).dataStore.tokensDataSource
        assertEquals("dbx-access-1", tokens.getDropboxAccessToken())
        assertEquals("dbx-refresh-1", tokens.getDropboxRefreshToken())

        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("third_party_tokens_prefs", 0).all
        assertTrue(stored.isNotEmpty())
        assertFalse(stored.toString(), stored.toString().contains("dbx-"))
    }
}
