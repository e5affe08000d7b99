package it.pelralix.core.connectionmanager;

/**
 * Cloud addresses and build settings. The cloud base URL is a setting: the system property
 * "cloud.base.url" (runs and tests point it at the stand-in server on 127.0.0.1), else the local
 * default below. It always ends with '/'.
 */
public class Constants {

    public static final String DEFAULT_CLOUD_BASE_URL = "http://127.0.0.1:18080/";

    public static String CANDY_SERVER_BASE_URL = withSlash(System.getProperty("cloud.base.url", DEFAULT_CLOUD_BASE_URL));

    /**
     * Host of the static content (onboarding pages, chat bot files): the system property
     * "static.base.url", else the cloud base URL.
     */
    public static String STATIC_BASE_URL = withSlash(System.getProperty("static.base.url", CANDY_SERVER_BASE_URL));

    public static final String CANDY_SERVER_API_VERSION = "api/v1";

    public static final String CANDY_SERVER_REGISTER_DEVICE = CANDY_SERVER_API_VERSION + "/devices/register.json";
    public static final String CANDY_SERVER_UNREGISTER_DEVICE = CANDY_SERVER_API_VERSION + "/devices/unregister.json";
    public static final String CANDY_SERVER_FORWARD_STATUS_ENDPOINT = CANDY_SERVER_API_VERSION + "/appliance_status_forward.json";

    /** Points the app at another cloud (used by the start command and the tests). */
    public static void setServerBaseUrl(String url) {
        CANDY_SERVER_BASE_URL = withSlash(url);
        STATIC_BASE_URL = CANDY_SERVER_BASE_URL;
    }

    public static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    public enum BuildType {
        DEBUG,
        STAGING,
        RELEASE;

        /** From the system property "build.type", RELEASE when unset. */
        public static BuildType current() {
            String t = System.getProperty("build.type", RELEASE.name());
            try {
                return BuildType.valueOf(t.toUpperCase(java.util.Locale.ROOT));
            } catch (IllegalArgumentException e) {
                return RELEASE;
            }
        }
    }
}
