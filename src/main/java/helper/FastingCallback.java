/*
 * Receives the result of a fasting-day request: the list on success, or the error on failure.
 */
package helper;

import com.bravalia.hindicalender.calendar.FastingDaysBean;

import java.util.List;

public interface FastingCallback {

    void onSuccess(List<FastingDaysBean> fastingDays);

    void onFail(Throwable throwable);
}
