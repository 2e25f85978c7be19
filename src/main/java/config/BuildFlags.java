/*
 * Holds a mutable copy of AppConfig.SOCIAL_EVENTS_ENABLED, so its value can be changed at run time
 * apart from the constant.
 */
package config;

/** Features switched at build time. */
public class BuildFlags {

    public static boolean socialEnabled = AppConfig.SOCIAL_EVENTS_ENABLED;
}
