/*
 * Room row for one holiday. Room assigns id on insert when it is 0, and the Date column needs a
 * registered type converter.
 */
package entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/** A holiday of the server's lists: type is the list's index (0 government holidays, 3 special days). */
@Entity(tableName = "gov_holiday")
public class GovHolidayInfo {

    @PrimaryKey(autoGenerate = true)
    public long id;
    public Date date;
    public int symbolRes;
    public String title;
    public int type;
    public boolean isSpecial;

    public String getTitle() {
        return title;
    }

    /** Index into SymbolDrawables.holidaySymbols, or -1. */
    public int getSymbol() {
        return symbolRes;
    }

    /**
     * Only type 0 counts, so bank, regional or special-day entries (types 1 to 3, as HolidayHelper
     * sorts them) give false.
     */
    public boolean isGovernmentHoliday() {
        return type == 0;
    }
}
