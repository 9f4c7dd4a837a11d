package confighandlers;

/** Stand-in for Firebase Remote Config's ConfigFetchHandler.FetchType (the fetch type header value). */
public enum FetchType {
    BASE("BASE"),
    REALTIME("REALTIME");

    private final String value;

    FetchType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
