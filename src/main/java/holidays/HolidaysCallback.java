/*
 * Same shape as helper.DataCallback: the outer list holds one holiday list per kind.
 */
package holidays;

import com.bravalia.hindicalender.calendar.HolidaysDaysBean;

import java.util.List;

/** Answer of a holiday request: the server's holiday lists (see helper.HolidayHelper). */
public interface HolidaysCallback {

    void onSuccess(List<List<HolidaysDaysBean>> holidays);

    void onFail(Throwable throwable);
}
