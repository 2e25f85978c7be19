/*
 * Immutable: the constructor sets all six ints, and nothing changes them afterwards.
 */
package com.bravalia.hindicalender.emoji;

/** An emoji the user put on a day: its index in the emoji set and the cell position of the day. */
public class EmojiBean {

    private final int day;
    private final int emoji;
    private final int position;
    private final int month;
    private final int year;
    private final int date;

    /**
     * All parameters are int, so a call with two arguments swapped still compiles; callers must
     * keep this exact order.
     */
    public EmojiBean(int day, int emoji, int position, int month, int year, int date) {
        this.day = day;
        this.emoji = emoji;
        this.position = position;
        this.month = month;
        this.year = year;
        this.date = date;
    }

    public int getDay() { return day; }
    public int getEmoji() { return emoji; }
    public int getPosition() { return position; }
    public int getMonth() { return month; }
    public int getYear() { return year; }
}
