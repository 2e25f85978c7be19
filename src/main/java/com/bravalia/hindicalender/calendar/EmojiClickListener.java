package com.bravalia.hindicalender.calendar;

/** Marks the screen that hosts an EmojiAdapter (the day popup); the picks reach its EmojiSelectListener. */
public interface EmojiClickListener {
}
