/*
 * Keeps local event storage in step with remote event calls made through mNetworkManager. Create,
 * update and delete each wait for a non-null server response, write the change to the database on
 * an io thread, and then pass the response to the caller's listener; failures are logged and
 * forwarded. Each stored event is mirrored by one EventDate row per day it spans, built in
 * updateEventRef. These rows are rebuilt on every insert or update and removed on delete. After a
 * successful write, a notification job is scheduled through WorkManagerSetNotification.
 */
package com.bravalia.hindicalender.network.repository

import android.app.Application
import android.content.Context
import com.CalendarApplication
import com.bravalia.hindicalender.Utilis.DateUtils
import com.bravalia.hindicalender.Utilis.LogUtil
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.dailyshare.data.model.response.BaseResponse
import com.bravalia.hindicalender.dailyshare.network.NetworkModule
import com.bravalia.hindicalender.dailyshare.network.rest.NetworkManager
import com.bravalia.hindicalender.dailyshare.network.rest.ResponseListner
import com.bravalia.hindicalender.database.entities.EntityEvent
import com.bravalia.hindicalender.network.response.events.CreateEventResponse
import com.bravalia.hindicalender.network.response.events.CreateEventsRequest
import com.bravalia.hindicalender.network.response.events.GetEventsResponse
import com.bravalia.hindicalender.network.response.events.UploadFileResponse
import com.bravalia.hindicalender.network.workmanager.NotificationData
import com.bravalia.hindicalender.network.workmanager.WorkManagerSetNotification
import com.bravalia.hindicalender.ui.events.EventFile
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import mb.DateConverter
import okhttp3.MultipartBody
import pb.EventDate
import java.util.ArrayList
import java.util.Calendar

/**
 * Shared instance slot, filled on first read of the companion repository getter; being a top-level
 * var, other code can also replace or clear it.
 */
var eventsDataManager: EventsRepository? = null

class EventsRepository {
    companion object {

        /**
         * Creates mNetworkManager and the shared repository on first access, then returns the same
         * instance on later reads as long as eventsDataManager is not reassigned.
         */
        val repository: EventsRepository?
            get() {
                if (mNetworkManager == null)
                    mNetworkManager = NetworkManager(NetworkModule.providesNetworkService())
                if (eventsDataManager == null)
                    eventsDataManager = EventsRepository()
                return eventsDataManager
            }
    }

    var TAG: String? = "EventsRepository"

    /**
     * If mNetworkManager is null the call is skipped and neither listener method ever runs.
     */
    fun createEvent(
        responseListenerCreate: ResponseListner<CreateEventResponse>,
        request: CreateEventsRequest
    ) {
        mNetworkManager?.createEvents(object : ResponseListner<CreateEventResponse> {
            override fun onSuccess(response: CreateEventResponse?) {
                if (response != null) {
                    // The insert is asynchronous, so the caller's onSuccess can run before the new
                    // row and its EventDate rows exist in the database.
                    insertRecordToDB(updateDates(response.data!!))
                    responseListenerCreate.onSuccess(response)

                } else
                    responseListenerCreate.onFailure(Throwable(null as String?))
            }

            override fun onFailure(e: Throwable?) {
                responseListenerCreate.onFailure(e)
                LogUtil.debug(TAG, "error" + e?.localizedMessage)
            }
        }, request)

    }

    /**
     * event is the local copy that gets overwritten from request once the server accepts the
     * change; id is passed to the network call only.
     */
    fun updateEvent(
        event: EntityEvent,
        id: String,
        responseListenerCreate: ResponseListner<BaseResponse>,
        request: CreateEventsRequest
    ) {

        mNetworkManager?.updateEvent(object : ResponseListner<BaseResponse> {
            override fun onSuccess(response: BaseResponse?) {
                if (response != null) {
                    updateEntity(request, event)
                    responseListenerCreate.onSuccess(response)
                } else
                    responseListenerCreate.onFailure(Throwable(null as String?))
            }

            override fun onFailure(e: Throwable?) {
                responseListenerCreate.onFailure(e)
                LogUtil.debug(TAG, "error" + e?.localizedMessage)
            }
        }, request, id)

    }


    /**
     * Local rows are removed only after a non-null server response, so a failed request leaves the
     * stored event untouched.
     */
    fun deleteEvent(id: String, responseListenerCreate: ResponseListner<BaseResponse>) {

        mNetworkManager?.deleteEvent(object : ResponseListner<BaseResponse> {
            override fun onSuccess(response: BaseResponse?) {
                if (response != null) {
                    deleteEntity(id)
                    responseListenerCreate.onSuccess(response)
                } else
                    responseListenerCreate.onFailure(Throwable(null as String?))
            }

            override fun onFailure(e: Throwable?) {
                responseListenerCreate.onFailure(e)
                LogUtil.debug(TAG, "error" + e?.localizedMessage)
            }
        }, id)

    }

    /**
     * Removes the event row and all its EventDate rows in a single io-thread block; the result is
     * only logged on the main thread, and callers here do not keep the returned Disposable.
     */
    private fun deleteEntity(id: String): Disposable {
        val observable = Single.create<Boolean> { source: SingleEmitter<Boolean> ->
            CalendarApplication.getDatabase().eventDao().deleteById(id)
            CalendarApplication.getDatabase().eventDateDao().deleteByEventId(id)
            source.onSuccess(true)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ aLong: Boolean? ->
                LogUtil.debug(
                    TAG,
                    "event delete  $aLong"
                )
            }, { throwable: Throwable ->
                LogUtil.error(
                    TAG,
                    throwable.message
                )
            })
        return observable
    }

    /**
     * Passes the listener straight through; unlike create, fetched events are not written to the
     * database here.
     */
    fun getEvents(responseListener: ResponseListner<GetEventsResponse>) {

        mNetworkManager?.getEvents(responseListener)

    }


    /**
     * Fills the DB-typed fields from the string fields of the server event: dates go through
     * DateConverter.parseDate and times through Utils.getDateAPI. It mutates and returns the same
     * object.
     */
    private fun updateDates(event: EntityEvent): EntityEvent {
        event.fromDateDB = DateConverter.parseDate(event.fromDate)
        event.toDateDB = DateConverter.parseDate(event.toDate)
        event.reminderDateDB = DateConverter.parseDate(event.reminderDate)
        event.reminderTimeDB = Utils.getDateAPI(event.reminderTime)
        event.fromTimeDB = Utils.getDateAPI(event.fromTime)
        event.toTimeDB = Utils.getDateAPI(event.toTime)
        return event
    }

    /**
     * Copies request fields onto the entity, keeping both the string and parsed forms so both stay
     * consistent. Dates are parsed with a day-month-year pattern, and times with an ISO-style
     * pattern ending in a literal Z.
     */
    fun updateEntity(request: CreateEventsRequest, entity: EntityEvent) {
        entity.title = request.title
        entity.description = request.description
        entity.fromDateDB =Utils.getDateByString(request.fromDate,"dd-MM-yyyy")
        entity.toDateDB =Utils.getDateByString(request.toDate,"dd-MM-yyyy")
        entity.fromTimeDB =Utils.getDateByString(request.fromTime,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        entity.toTimeDB =Utils.getDateByString(request.toTime,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        entity.fromDate = request.fromDate
        entity.toDate = request.toDate
        entity.fromTime = request.fromTime
        entity.toTime = request.toTime
        entity.isReminder = request.isReminder
        entity.location = request.location
        entity.isAllDay = request.isAllDay
        // When isReminder is false or null, every reminder field is cleared, so a previously set
        // reminder is no longer stored.
        if (entity.isReminder == true) {
            entity.reminderDateDB =Utils.getDateByString(request.reminderDate,"dd-MM-yyyy")
            entity.reminderTimeDB =Utils.getDateByString(request.reminderTime,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            entity.reminderTime = request.reminderTime
            entity.reminderDate = request.reminderDate

        }  else {
            entity.reminderDateDB = null
            entity.reminderTimeDB = null
            entity.reminderDate = null
            entity.reminderTime = null
        }
        // The write is asynchronous; this method returns before the database is updated.
        updateToDB(entity)
    }


    // region db related
    private fun insertRecordToDB(entity: EntityEvent): Disposable {
        val observable = Single.create<Long> { source: SingleEmitter<Long> ->
            var records: Long
            records = CalendarApplication.getDatabase().eventDao().insert(entity)
            val events = ArrayList<EntityEvent>()
            events.add(entity)
            updateEventRef(events)
            source.onSuccess(records)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ aLong: Long? ->
                LogUtil.debug(
                    TAG,
                    "notes inserted id $aLong"
                )

                // A reminder job is scheduled on the main thread, and only after a successful
                // insert of an event marked as a reminder.
                if (entity.isReminder == true)
                   WorkManagerSetNotification.startManager((CalendarApplication.getContext() as Application), NotificationData.ModelMapper.from(entity))

            }, { throwable: Throwable ->
                LogUtil.error(
                    TAG,
                    throwable.message
                )
            })
        return observable
    }

    /**
     * Replaces the event's EventDate rows rather than adding to them, so days dropped from a
     * shortened span do not linger.
     */
    private fun updateToDB(entity: EntityEvent): Disposable {
        val observable = Single.create<Int> { source: SingleEmitter<Int> ->
            var records: Int
            val events = ArrayList<EntityEvent>()
            events.add(entity)
            val id = entity.id
            // With a null id no old rows are deleted, and the rebuilt rows carry a null eventId.
            if (id != null) {
                CalendarApplication.getDatabase().eventDateDao().deleteByEventId(id)
            }
            updateEventRef(events)
            records = CalendarApplication.getDatabase().eventDao().update(entity)
            source.onSuccess(records)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ aLong: Int? ->
                LogUtil.debug(
                    TAG,
                    "event update  $aLong"
                )
                // Unlike insert, this schedules the notification job whether or not isReminder is
                // set.
                WorkManagerSetNotification.startManager((CalendarApplication.getContext() as Application), NotificationData.ModelMapper.from(entity))

            }, { throwable: Throwable ->
                LogUtil.error(
                    TAG,
                    throwable.message
                )
            })
        return observable
    }

    /**
     * Expands each event into one EventDate per calendar day from fromDateDB to toDateDB
     * inclusive, after both bounds pass through DateUtils.getResetToStartTime. For example, an
     * event running from the 1st to the 3rd yields rows for the 1st, 2nd and 3rd. The loop is
     * do-while, so a toDate earlier than fromDate still yields exactly one row, for fromDate.
     * Events missing either date add nothing. It runs on the caller's thread; here it is called
     * from io-thread blocks.
     */
    fun updateEventRef(list: List<EntityEvent>?) {
        if (!(list.isNullOrEmpty())) {
            val records = ArrayList<EventDate>()
            // Both calendars are reused across events; setTime overwrites them at the start of
            // each iteration.
            val fromDate = Calendar.getInstance()
            val toDate = Calendar.getInstance()
            for (event in list) {
                try {
                    if (event.fromDateDB != null && event.toDateDB != null) {


                        fromDate.setTime(event.fromDateDB!!)
                        toDate.setTime(event.toDateDB!!)
                        DateUtils.getResetToStartTime(fromDate)
                        DateUtils.getResetToStartTime(toDate)

                        // one record per day the event spans
                        do {
                            val eventDate = EventDate()
                            eventDate.date = fromDate.time
                            eventDate.eventId = event.id
                            records.add(eventDate)
                            fromDate.add(Calendar.DAY_OF_YEAR, 1)

                        } while (fromDate.timeInMillis <= toDate.timeInMillis)
                    }

                } catch (e: Exception) {
                    // An exception skips the rest of that event, but rows it already added stay in
                    // records and are still inserted.
                    LogUtil.debug("updateEventRef", e.message)

                }
            }
            // All rows go in through one insertAll call, which is made even when no event produced
            // a row.
            CalendarApplication.getDatabase().eventDateDao().insertAll(records)
        }
    }
    // endregion

    fun uploadFiles(
        context: Context,
        files: ArrayList<EventFile>,
        responseListener: ResponseListner<UploadFileResponse>
    ) {
        // Files for which no part is produced, including when mNetworkManager is null, are
        // silently dropped; the upload still proceeds with whatever parts remain, even none.
        val parts = ArrayList<MultipartBody.Part>()
        for (file in files) {
            val part = mNetworkManager?.prepareFileMultiPartBody(context, file)
            if (part != null)
                parts.add(part)
        }

        mNetworkManager?.uploadFile(responseListener, parts)
    }

}
