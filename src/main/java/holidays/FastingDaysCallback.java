/*
 * Result of a fasting-days request: the days on success, otherwise the error.
 */
package holidays;

import com.bravalia.hindicalender.calendar.FastingDaysBean;

import java.util.List;

public interface FastingDaysCallback {

    void onFail(Throwable throwable);

    void onSuccess(List<FastingDaysBean> fastingDays);
}
