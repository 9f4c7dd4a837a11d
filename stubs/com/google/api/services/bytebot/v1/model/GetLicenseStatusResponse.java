package com.google.api.services.bytebot.v1.model;

/** Stand-in for the licence API's response model: only the status the app reads. */
public final class GetLicenseStatusResponse {

    private String status;

    public String getStatus() {
        return status;
    }

    public GetLicenseStatusResponse setStatus(String status) {
        this.status = status;
        return this;
    }
}
