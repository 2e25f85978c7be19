/*
 * Draws one home-screen widget's month calendar into RemoteViews and hands the result to a
 * callback. render reads which month to show, sets the title and connects the three buttons to
 * broadcasts aimed at GridWidgetProvider. It then adds a weekday header row and one row per week
 * to the calendar container. cell builds and colors each day cell, and action builds each button's
 * PendingIntent. The callback runs before render returns.
 */
package com.bravalia.hindicalender.widget_utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.bravalia.hindicalender.Utilis.LocaleHelper
import com.bravalia.hindicalender.Utilis.UiUtils
import com.bravalia.hindicalender.Utilis.Utils
import com.marathi.freecalender.R
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * Builds the month-grid widget for the month kept in the default preferences ("month", 0-based,
 * and "year"; the current month when unset). Previous, next and the month title (reset) send
 * GridWidgetProvider its actions.
 */
class WidgetRenderer {

    companion object {
        /**
         * The three button intents differ only in their action string, which is also what keeps
         * their PendingIntents apart within one widget.
         */
        private const val previousMonthAction = "com.example.android.monthcalendarwidget.action.PREVIOUS_MONTH"
        private const val nextMonthAction = "com.example.android.monthcalendarwidget.action.NEXT_MONTH"
        private const val resetMonthAction = "com.example.android.monthcalendarwidget.action.RESET_MONTH"

        fun render(context: Context, appWidgetId: Int, callback: (RemoteViews) -> Unit) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val today = Calendar.getInstance()
            val cal = Calendar.getInstance()
            // Day 1 is set so the lenient Calendar does not roll into the next month when today's
            // date is past the end of the chosen month, for example the 31st with April chosen.
            cal.set(Calendar.DAY_OF_MONTH, 1)
            // The stored month is 0-based like Calendar.MONTH, so 0 is January.
            cal.set(Calendar.MONTH, prefs.getInt("month", today.get(Calendar.MONTH)))
            cal.set(Calendar.YEAR, prefs.getInt("year", today.get(Calendar.YEAR)))
            val lang = LocaleHelper.getPersistedData(context)

            val views = RemoteViews(context.packageName, R.layout.widget_month)
            views.setTextViewText(R.id.month_label, Utils.getStringByCalendar(cal, "MMMM yyyy", lang))
            views.setOnClickPendingIntent(R.id.prev_month_button, action(context, previousMonthAction, appWidgetId))
            views.setOnClickPendingIntent(R.id.next_month_button, action(context, nextMonthAction, appWidgetId))
            views.setOnClickPendingIntent(R.id.month_label, action(context, resetMonthAction, appWidgetId))
            // Clears any children the inflated container held, so it ends up with only the header
            // and week rows added below.
            views.removeAllViews(R.id.calendar)

            val header = RemoteViews(context.packageName, R.layout.widget_row_week)
            // shortWeekdays is indexed by the Calendar constants, SUNDAY 1 to SATURDAY 7, with
            // index 0 unused, so the loop can use day directly as the index.
            val weekdays = DateFormatSymbols(Locale(lang)).shortWeekdays
            for (day in Calendar.SUNDAY..Calendar.SATURDAY) {
                header.addView(R.id.row_container, cell(context, weekdays[day], day == Calendar.SUNDAY, false))
            }
            views.addView(R.id.calendar, header)

            // The month is saved before cal moves into neighboring months; it decides which cells
            // get a number and when the rows stop.
            val month = cal.get(Calendar.MONTH)
            // Steps back to the Sunday on or before the 1st. If the 1st is a Wednesday,
            // DAY_OF_WEEK is 4, so cal moves 1 − 4 = −3 days; if the 1st is a Sunday, it moves 0
            // days.
            cal.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - cal.get(Calendar.DAY_OF_WEEK))
            do {
                val week = RemoteViews(context.packageName, R.layout.widget_row_week)
                for (i in 0 until 7) {
                    val inMonth = cal.get(Calendar.MONTH) == month
                    // Days from neighboring months become blank cells, so every row keeps seven
                    // columns.
                    val text = if (inMonth) UiUtils.changeEnglishTolocal(cal.get(Calendar.DAY_OF_MONTH).toString()) else ""
                    // Comparing the year and DAY_OF_YEAR, not just the day number, stops the same
                    // day number in another month or year from being highlighted.
                    val isToday = inMonth && cal.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                            && cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
                    // Every row starts on a Sunday, so column 0 gets the Sunday color.
                    week.addView(R.id.row_container, cell(context, text, i == 0, isToday))
                    cal.add(Calendar.DAY_OF_MONTH, 1)
                }
                views.addView(R.id.calendar, week)
            } while (cal.get(Calendar.MONTH) == month)
            callback(views)
        }

        private fun cell(context: Context, text: String, sunday: Boolean, today: Boolean): RemoteViews {
            val cell = RemoteViews(context.packageName, R.layout.widget_cell_day)
            cell.setTextViewText(R.id.day_text, text)
            // The today color takes priority over the Sunday color, so a today that falls on a
            // Sunday shows in the today color.
            val color = if (today) R.color.widget_today else if (sunday) R.color.widget_sunday else R.color.widget_text
            cell.setTextColor(R.id.day_text, ContextCompat.getColor(context, color))
            return cell
        }

        private fun action(context: Context, action: String, appWidgetId: Int): PendingIntent {
            val intent = Intent(context, GridWidgetProvider::class.java).setAction(action)
            // Using the widget id as the request code keeps each widget's PendingIntents separate,
            // and FLAG_UPDATE_CURRENT updates an existing one in place. FLAG_IMMUTABLE stops
            // receivers from changing the intent; Android 12 and later require a mutability flag.
            return PendingIntent.getBroadcast(context, appWidgetId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
