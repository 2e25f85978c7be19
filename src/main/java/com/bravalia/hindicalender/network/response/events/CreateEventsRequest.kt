/*
 * Holds the fields of an event to create, each mutable, nullable and null by default; dates and
 * times stay strings and file is a list of strings.
 */
package com.bravalia.hindicalender.network.response.events

class CreateEventsRequest(
    var isReminder: Boolean? = null,
    var description: String? = null,
    var notesDate: String? = null,
    var reminderTime: String? = null,
    var title: String? = null,
    var reminderDate: String? = null,
    var fromDate: String? = null,
    var fromTime: String? = null,
    var toDate: String? = null,
    var toTime: String? = null,
    var timeZone: String? = null,
    var isAllDay: Boolean? = null,
    var location: String? = null,
    var contactNumber: String? = null,
    var file: List<String>? = null,
) {
    /**
     * A plain class gets no generated toString, so this one prints all fifteen fields in
     * declaration order, with unset ones shown as null.
     */
    override fun toString(): String {
        return "CreateEventsRequest(isReminder=$isReminder, description=$description, notesDate=$notesDate, " +
            "reminderTime=$reminderTime, title=$title, reminderDate=$reminderDate, fromDate=$fromDate, " +
            "fromTime=$fromTime, toDate=$toDate, toTime=$toTime, timeZone=$timeZone, isAllDay=$isAllDay, " +
            "location=$location, contactNumber=$contactNumber, file=$file)"
    }
}
