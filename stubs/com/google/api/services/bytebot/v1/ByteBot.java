/*
 * Builder keeps only the application name and builds the client, whose
 * applications().getLicenseStatus(packageName).execute() chain returns a fresh response without
 * reading the transport, JSON factory, initializer or package name.
 */
package com.google.api.services.bytebot.v1;

import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.services.bytebot.v1.model.GetLicenseStatusResponse;

import java.io.IOException;

/**
 * Stand-in for the licence API client com.google.api.services.bytebot.v1.ByteBot (not served here).
 * It calls no server: every licence status it answers is "NONE", so the licence check refuses.
 */
public class ByteBot {

    private final String applicationName;

    ByteBot(String applicationName) {
        this.applicationName = applicationName;
    }

    public Applications applications() {
        return new Applications();
    }

    public class Applications {

        public GetLicenseStatus getLicenseStatus(String packageName) {
            return new GetLicenseStatus(packageName);
        }

        public class GetLicenseStatus {
            private final String packageName;

            GetLicenseStatus(String packageName) {
                this.packageName = packageName;
            }

            public GetLicenseStatusResponse execute() throws IOException {
                return new GetLicenseStatusResponse().setStatus("NONE");
            }
        }
    }

    public static class Builder {
        private String applicationName;

        public Builder(HttpTransport transport, JsonFactory jsonFactory, HttpRequestInitializer initializer) {
        }

        public Builder setApplicationName(String applicationName) {
            this.applicationName = applicationName;
            return this;
        }

        public ByteBot build() {
            return new ByteBot(applicationName);
        }
    }
}
