/*
 * Room row with a date, a title and a symbol index. Room assigns id on insert when it is 0 and
 * stores the Date only through a registered type converter.
 */
package entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/** A fasting day; symbol indexes SymbolDrawables.specialDaySymbols, or is -1. */
@Entity(tableName = "special_day")
public class SpecialDayInfo {

    @PrimaryKey(autoGenerate = true)
    public long id;
    public Date date;
    public String title;
    public int symbol;

    public String getTitle() {
        return title;
    }

    public int getSymbol() {
        return symbol;
    }
}
