/*
 * Turns a possibly missing key into a non-null one: null becomes an empty string, and anything
 * else is returned unchanged.
 */
package config;

/**
 * The API key as remote config holds it. This build's config (R.array.remote_config_defaults)
 * holds it in plain form, so nothing is decoded: the value is handed on as it is.
 */
public class AuthKeyUtil {

    public static String decode(String key) {
        return key == null ? "" : key;
    }
}
