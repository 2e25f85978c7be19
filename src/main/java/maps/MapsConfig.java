/*
 * A static mutable field, shared by every screen, that stays null until code assigns it.
 */
package maps;

/** The maps key the screens set for the place search. */
public class MapsConfig {
    public static String apiKey;
}
