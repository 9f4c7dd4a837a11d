package api;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/** The base URL setting that points the cloud clients at a loopback server in runs and tests. */
public class ApiModuleTest {
    @After
    public void clearSettings() {
        System.clearProperty("luma.baseUrl.api.box.com");
    }

    @Test
    public void withoutASettingTheCodesOwnUrlIsUsed() {
        assertEquals("https://api.box.com", ApiModule.baseUrl("https://api.box.com"));
    }

    @Test
    public void theSettingForAHostReplacesOnlyThatHostsUrl() {
        System.setProperty("luma.baseUrl.api.box.com", "http://127.0.0.1:8080/");
        assertEquals("http://127.0.0.1:8080/", ApiModule.baseUrl("https://api.box.com"));
        assertEquals("https://api.dropbox.com", ApiModule.baseUrl("https://api.dropbox.com"));
    }
}
