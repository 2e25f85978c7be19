/*
 * Room row of the gods table, keyed by id. The id starts non-null to meet the @NonNull key. The
 * class is Serializable, so a whole god can be put into an Intent or Bundle.
 */
package com.lanmevo.mantra.data.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** A god whose mantras the app plays; stored per language (upper case, e.g. "HI"). */
@Entity(tableName = "gods")
public class GodModel implements Serializable {

    @PrimaryKey
    @NonNull
    public String id = "";
    public String godName;
    public String image;
    public String language;

    public String getGodName() {
        return godName;
    }
}
