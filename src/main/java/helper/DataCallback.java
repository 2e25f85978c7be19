/*
 * HolidayHelper passes onSuccess and onFail to the API client as method references.
 */
package helper;

import com.bravalia.hindicalender.calendar.HolidaysDaysBean;

import java.util.List;

/** Answer of a month's holiday request: the server's holiday lists (see HolidayHelper). */
public interface DataCallback {

    void onSuccess(List<List<HolidaysDaysBean>> holidays);

    void onFail(Throwable throwable);
}
