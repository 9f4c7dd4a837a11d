package app.sync

import app.remote.api.MicrosoftGraphApi
import com.google.gson.Gson
import com.pelnodor.luma.data.cache.datasource.IOneDriveTokensDataSource
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.net.InetSocketAddress

/**
 * Browsing a OneDrive folder, with the client joined as AppComponentProviders joins it (the app's OkHttp builder, the
 * OneDrive token interceptor, the Graph API, base URL moved to loopback by luma.baseUrl.graph.microsoft.com): the
 * listing asks for the folder's children with the stored bearer token and returns the entries.
 */
class OneDriveListingTest {
    private lateinit var server: HttpServer
    private var seenPath: String? = null
    private var seenAuthorization: String? = null

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            seenPath = exchange.requestURI.path
            seenAuthorization = exchange.requestHeaders.getFirst("Authorization")
            val body = """{"value":[{"id":"A1","name":"clip.mp4","size":42,"file":{"mimeType":"video/mp4"}},
                {"id":"F1","name":"Trips","folder":{"childCount":3}}]}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("luma.baseUrl.graph.microsoft.com", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() {
        System.clearProperty("luma.baseUrl.graph.microsoft.com")
        server.stop(0)
    }

    @Test
    fun listsFolderChildrenWithTheStoredToken() = runBlocking {
        val tokens = object : IOneDriveTokensDataSource {
            override fun getOneDriveAccessToken(): String? = "token-1"
            override fun setOneDriveAccessToken(token: String) {}
            override fun getOneDriveRefreshToken(): String? = null
            override fun saveOneDriveTokens(accessToken: String, refreshToken: String) {}
            override fun clearOneDriveTokens() {}
        }
        val clientBuilder = app.di.GsonAndClientProvider(api.ApiModule(), 1).get() as okhttp3.OkHttpClient.Builder
        clientBuilder.addInterceptor(app.network.auth.OneDriveTokenInterceptor(tokens))
        val graphApi = retrofit2.Retrofit.Builder().client(clientBuilder.build())
            .baseUrl(api.ApiModule.baseUrl("https://graph.microsoft.com"))
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(Gson()))
            .build().create(MicrosoftGraphApi::class.java)

        val items = OneDriveRepository(graphApi, tokens, Gson()).listFiles("F0")

        assertEquals("/me/drive/items/F0/children", seenPath)
        assertEquals("Bearer token-1", seenAuthorization)
        assertEquals(listOf("clip.mp4", "Trips"), items.map { it.name })
        assertEquals(42L, items[0].size)
        assertEquals(3, items[1].folder?.childCount)
    }
}
