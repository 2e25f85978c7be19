/*
 * Compile-time switches. ACTIVATE_SOCIAL_EVENT and BuildFlags.socialEnabled both copy
 * SOCIAL_EVENTS_ENABLED, so that one constant drives all three.
 */
package config;

/** Build switches of the app. */
public class AppConfig {

    /** The fourth bottom tab shows social events (page 3); when false it opens Kundali. */
    public static final boolean SOCIAL_EVENTS_ENABLED = true;
    public static final boolean ACTIVATE_SOCIAL_EVENT = SOCIAL_EVENTS_ENABLED;
    /**
     * When true, HomeActivity takes the server hosts and ad units from remote config. The hosts
     * written there are placeholders, so this build keeps the server settings (PreferenceUtills).
     */
    public static final boolean REMOTE_CONFIG_ENABLED = false;
}
