/*
 * Forwards the request to the shared PanchangApiClient, giving it the callback's two methods as
 * its success and failure handlers.
 */
package helper;

import java.util.Calendar;

import api.PanchangApiClient;

/**
 * Asks the panchang server for a month's holidays: lists by kind (0 government holidays,
 * 1 bank holidays, 2 regional holidays, 3 special days).
 */
public class HolidayHelper {

    public void requestHolidays(Calendar calendar, DataCallback callback) {
        PanchangApiClient.getInstance().requestHolidays(calendar, null, callback::onSuccess, callback::onFail);
    }
}
