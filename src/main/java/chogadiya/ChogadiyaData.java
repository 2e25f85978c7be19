/*
 * Immutable pair of a chogadiya's name and time text; the time is stored as given and never
 * parsed.
 */
package chogadiya;

/** A chogadiya: its name and its time ("HH:mm - HH:mm"). */
public class ChogadiyaData {

    public final String name;
    public final String time;

    public ChogadiyaData(String name, String time) {
        this.name = name;
        this.time = time;
    }
}
