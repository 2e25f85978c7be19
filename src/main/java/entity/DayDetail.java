/*
 * Room row for one day's panchang: the day as a Date and as text, beside text fields and two
 * string lists that the getters return as stored. Room assigns id on insert when it is 0. The Date
 * and the List fields are stored only through type converters registered on the database, and the
 * build fails without them.
 */
package entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;
import java.util.List;

/** One day's panchang, as the panchang sync stores it. */
@Entity(tableName = "day_detail")
public class DayDetail {

    @PrimaryKey(autoGenerate = true)
    public long id;
    public Date calendarDate;
    public String date;
    public String lunarMonth;
    public String localDay;
    public String paksha;
    public String nakshatra;
    public String tithi;
    public List<String> tithiList;
    public List<String> localDateList;
    public String sunrise;
    public String moonrise;
    public String sunset;
    public String moonset;
    public String chandramasa;

    public void setCalendarDate(Date calendarDate) {
        this.calendarDate = calendarDate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLunarMonth() {
        return lunarMonth;
    }

    public String getPaksha() {
        return paksha;
    }

    public String getTithi() {
        return tithi;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public String getMoonrise() {
        return moonrise;
    }

    public String getMoonset() {
        return moonset;
    }
}
