/*
 * Backs an event form: LiveData fields hold what the screen shows, populateFromEvent fills them
 * from a stored event or from the current date and time, and saveEvent reads them back into a
 * CreateEventsRequest. With no existing event, saving uploads any picked files and then creates
 * the event. With an existing event, it splits the picked files into URLs that are already remote
 * and local files, uploads only the local ones, and then updates. Each network method hands true
 * to loading() before its call and false when its callback ends. It puts the server's message or
 * error into message() and, on success, hands null to finishSignal.
 */
package com.bravalia.hindicalender.viewmodel.events

import android.app.Application
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.CalendarApplication
import com.bravalia.hindicalender.Utilis.Analytics
import com.bravalia.hindicalender.Utilis.LogUtil
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.dailyshare.data.model.response.BaseResponse
import com.bravalia.hindicalender.dailyshare.network.rest.ResponseListner
import com.bravalia.hindicalender.database.entities.EntityEvent
import com.bravalia.hindicalender.database.entities.FileItem
import com.bravalia.hindicalender.network.repository.EventsRepository
import com.bravalia.hindicalender.network.response.events.CreateEventResponse
import com.bravalia.hindicalender.network.response.events.CreateEventsRequest
import com.bravalia.hindicalender.network.response.events.UploadFileResponse
import com.bravalia.hindicalender.ui.events.PickedFile
import java.util.Calendar

/**
 * ViewModel for creating, editing and deleting events.
 */
class CreateEventViewModel(application: Application) : BaseViewModel(application) {

    // ---- Type selection ----
    val optionOne = 1
    val optionTwo = 2
    val optionThree = 3
    // ---- Repeat selection ----
    val optionFour = 4
    val optionFive = 5
    val optionSix = 6
    // ---- State ----
    val reminderEnabled = MutableLiveData<Boolean>().also { it.p(false) }
    val allDay = MutableLiveData<Boolean>().also { it.p(false) }
    val title = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    /**
     * Dates are kept as "dd-MM-yyyy" strings and times as "HH:mm" strings, the formats
     * populateFromEvent writes.
     */
    val reminderDate = MutableLiveData<String>()
    val fromDate = MutableLiveData<String>()
    val toDate = MutableLiveData<String>()
    val reminderTime = MutableLiveData<String>()
    val fromTime = MutableLiveData<String>()
    val toTime = MutableLiveData<String>()
    val location = MutableLiveData<String>()
    private val extraText = MutableLiveData<String>()
    private val spareText = MutableLiveData<String>()
    val typeSelection = MutableLiveData<Int>()
    val repeatSelection = MutableLiveData<Int>()
    // Signal for attachment click
    val attachmentClicked = MutableLiveData<Void>()
    private val extraSignal = MutableLiveData<Void>()
    private val spareSignal = MutableLiveData<Void>()
    private val idleSignal = MutableLiveData<Void>()
    private val reserveSignal = MutableLiveData<Void>()

    // ---- Validation error LiveData ----
    val titleError = MutableLiveData<String>()
    val descriptionError = MutableLiveData<String>()
    val locationError = MutableLiveData<String>()
    val fromTimeError = MutableLiveData<String>()
    val fromDateError = MutableLiveData<String>()
    val toDateError = MutableLiveData<String>()
    val toTimeError = MutableLiveData<String>()
    val reminderError = MutableLiveData<String>()
    val reminderDateError = MutableLiveData<String>()
    private val timeError = MutableLiveData<String>()
    private val dateError = MutableLiveData<String>()
    /**
     * Receives null after a successful delete, create or update; a Void LiveData carries no
     * payload, so observers react only to the fact that it was set.
     */
    val finishSignal = MutableLiveData<Void>()

    /**
     * Maps a file's type to its attachment type code.
     */
    fun getFileTypeCode(file: FileItem): Int {
        // Matching is case-sensitive after trimming: " png " gives 1, "PNG" gives 0, and a null
        // fileType falls through to the else branch and gives 0.
        return when (file.fileType?.trim()) {
            "jpg", "jpeg", "png" -> 1
            "mp3" -> 2
            "mp4" -> 3
            else -> 0
        }
    }

    // ------------------------------------------------------------------ //
    //  User interactions
    // ------------------------------------------------------------------ //

    fun onAttachmentClicked() {
        Analytics.getInstance().logClick(1,"event attachment clicked", "create_event_activity")
        // A Void LiveData has no value to carry, so null is passed to m.
        attachmentClicked.m(null)
    }

    fun onTypeSelected(type: Int) {
        typeSelection.m(type)
        // Picking the first type option also hands true to reminderEnabled; picking another option
        // leaves it as it was.
        if (type == optionOne) reminderEnabled.p(true)
    }

    fun onRepeatSelected(selection: Int) {
        repeatSelection.m(selection)
        // Like onTypeSelected, only optionFour touches reminderEnabled, and only to turn it on.
        if (selection == optionFour) reminderEnabled.p(true)
    }

    /**
     * Clears [error] whenever [value] becomes empty while an error is shown.
     */
    fun setupErrorHandler(owner: LifecycleOwner, value: MutableLiveData<String>, error: MutableLiveData<String>) {
        // The observer is tied to owner's lifecycle, so it stops when the owner is destroyed. Null
        // values are skipped, and only an empty string can clear error.
        value.observe(owner) { text ->
            if (text != null) {
                clearStaleError(text, error)
            }
        }
    }

    /**
     * Populate form fields from an existing [EntityEvent], or with the current
     * date and time when there is none.
     *
     * @param event        The event to edit.
     * @param files        Output list to be populated with existing file references.
     * @param reminderDate Calendar seeded with the reminder date/time.
     * @param fromDate     Calendar seeded with the from date/time.
     * @param toDate       Calendar seeded with the to date/time.
     */
    fun populateFromEvent(
        event: EntityEvent?,
        files: ArrayList<PickedFile>,
        reminderDate: Calendar,
        fromDate: Calendar,
        toDate: Calendar
    ) {
        // Create mode returns early, leaving the three Calendars, the reminder fields and files
        // untouched. from and to get the same date string, and from and to get the same time
        // string.
        if (event == null) {
            // Default dates for create mode
            val fromDateStr = Utils.getStringByCalendar(Calendar.getInstance(), "dd-MM-yyyy")
            val fromTimeStr = Utils.getStringByCalendar(Calendar.getInstance(), "HH:mm")
            this.fromDate.p(fromDateStr)
            this.toDate.p(fromDateStr)
            this.fromTime.p(fromTimeStr)
            this.toTime.p(fromTimeStr)
            return
        }

        // The caller's Calendars are changed in place; when a stored time is null, each keeps the
        // millis it already had.
        fromDate.timeInMillis = event.getFromTimeDB()?.time ?: fromDate.timeInMillis
        toDate.timeInMillis = event.getToTimeDB()?.time ?: toDate.timeInMillis

        // Reminder fields are filled only for events with a reminder; otherwise reminderDate and
        // reminderTime keep whatever they held before.
        if (event.isReminder == true) {
            this.reminderDate.p(event.getReminderTimeDB()?.let { Utils.getStringeByDate(it, "dd-MM-yyyy") })
            reminderTime.p(event.getReminderTimeDB()?.let { Utils.getStringeByDate(it, "HH:mm") })
            reminderDate.timeInMillis = event.getReminderTimeDB()?.time ?: reminderDate.timeInMillis
        }

        title.p(event.title)
        description.p(event.description)
        this.fromDate.p(event.getFromDateDB()?.let { Utils.getStringeByDate(it, "dd-MM-yyyy") })
        this.toDate.p(event.getToTimeDB()?.let { Utils.getStringeByDate(it, "dd-MM-yyyy") })
        fromTime.p(event.getFromTimeDB()?.let { Utils.getStringeByDate(it, "HH:mm") })
        toTime.p(event.getToTimeDB()?.let { Utils.getStringeByDate(it, "HH:mm") })
        location.p(event.location)
        allDay.p(event.isAllDay)
        reminderEnabled.p(event.isReminder == true)
        
        // Each stored attachment becomes a PickedFile with its URL as the uri, so
        // uploadFilesAndUpdate later treats it as remote by its "http" prefix. Null entries are
        // skipped.
        if (event.file != null) {
            for (fileItem in event.file!!) {
                if (fileItem == null) continue
                val pickedFile = PickedFile().apply {
                    this.uri = Uri.parse(fileItem.url)
                    this.id = fileItem.id
                }
                val typeCode = getFileTypeCode(fileItem)
                LogUtil.error("FileType2", event.file.toString() + typeCode)
                pickedFile.fileTypeCode = typeCode
                files.add(pickedFile)
            }
        }
    }

    fun deleteEvent(existingEvent: EntityEvent?) {
        // A missing event or id returns before loading() is touched, so no spinner is left on.
        if (existingEvent == null) return
        val id = existingEvent.id ?: return
        loading().p(true)
        EventsRepository.getRepository()?.deleteEvent(id, object : ResponseListner<BaseResponse>() {
            override fun onFailure(throwable: Throwable?) {
                loading().p(false)
                message().p(throwable?.localizedMessage)
            }
            override fun onSuccess(baseResponse: BaseResponse?) {
                // Any non-null response counts as success here, with no status check, unlike
                // updateEvent.
                if (baseResponse != null) {
                    message().p(baseResponse.message)
                    finishSignal.p(null)
                } else message().p(null)
                loading().p(false)
            }
        })
    }

    /**
     * Main save logic. Uploads any new file attachments then calls create/update API.
     * If [existingEvent] is null → create mode; otherwise → edit mode.
     *
     * @param reminderTime   Time string for the reminder, used when the reminder is enabled.
     * @param fromTime       Time string for from time.
     * @param toTime         Time string for to time.
     * @param filePicked     Picked attachments.
     * @param existingEvent  Non-null when editing; null when creating.
     */
    fun saveEvent(
        reminderTime: String,
        fromTime: String,
        toTime: String,
        filePicked: ArrayList<PickedFile>?,
        existingEvent: EntityEvent?
    ) {
        // Text fields are read from LiveData at call time, while the three time strings come from
        // the arguments.
        val request = CreateEventsRequest().apply {
            title = this@CreateEventViewModel.title.value
            description = this@CreateEventViewModel.description.value
            reminder = reminderEnabled.value
            fromDate = this@CreateEventViewModel.fromDate.value
            toDate = this@CreateEventViewModel.toDate.value
            this.fromTime = fromTime
            this.toTime = toTime
            allDay = this@CreateEventViewModel.allDay.value
            location = this@CreateEventViewModel.location.value
            // Reminder date and time go into the request only when the reminder is on; otherwise
            // those request fields stay unset.
            if (reminderEnabled.value!!) {
                reminderDate = this@CreateEventViewModel.reminderDate.value
                this.reminderTime = reminderTime
            }
        }

        loading().p(true)

        // A null existingEvent selects create; anything else selects update.
        if (existingEvent == null) {
            // ---- CREATE ----
            if (filePicked != null && filePicked.isNotEmpty()) {
                // Files are uploaded first, and createEvent runs only from the upload callback, so
                // the request carries the returned URLs.
                EventsRepository.getRepository()?.uploadFiles(CalendarApplication.getContext(), filePicked, object : ResponseListner<UploadFileResponse>() {
                    override fun onSuccess(uploadFileResponse: UploadFileResponse?) {
                        if (uploadFileResponse != null) {
                            val urls = ArrayList<String>()
                            // URLs are added in the order the upload response lists them.
                            for (file in uploadFileResponse.files!!) urls.add(file?.url.toString())
                            request.file = urls
                            createEvent(request)
                        } else { message().p(null); loading().p(false) }
                    }
                    override fun onFailure(throwable: Throwable?) {
                        loading().p(false); message().p(throwable?.message)
                    }
                })
            } else {
                // With no files, request.file is never set before creating.
                createEvent(request)
            }
        } else {
            // ---- UPDATE ----
            uploadFilesAndUpdate(filePicked, request, existingEvent)
        }
    }

    // ------------------------------------------------------------------ //
    //  Private helpers
    // ------------------------------------------------------------------ //

    private fun createEvent(request: CreateEventsRequest) {
        // Repeats loading() true, which saveEvent has already done, so the spinner stays on across
        // the upload-then-create chain.
        loading().p(true)
        EventsRepository.getRepository()?.createEvent(object : ResponseListner<CreateEventResponse>() {
            override fun onFailure(throwable: Throwable?) {
                loading().p(false); message().p(throwable?.localizedMessage)
            }
            override fun onSuccess(response: CreateEventResponse?) {
                // Success needs a non-null data field; otherwise the response's error text, or
                // null, goes to message().
                if (response?.data != null) {
                    message().p(response.message)
                    finishSignal.p(null)
                } else message().p(response?.error)
                loading().p(false)
            }
        }, request)
    }

    private fun uploadFilesAndUpdate(
        filePicked: ArrayList<PickedFile>?,
        request: CreateEventsRequest,
        existingEvent: EntityEvent
    ) {
        // Picked files are sorted by whether their uri is already a web URL; only local ones are
        // uploaded.
        if (filePicked != null && filePicked.isNotEmpty()) {
            val fileItemList = ArrayList<FileItem>()
            val existingUrls = ArrayList<String>()
            val newFiles = ArrayList<PickedFile>()

            // Remote files are kept by URL; local ones still need uploading
            for (picked in filePicked) {
                if (picked.uri.toString().startsWith("http")) {
                    existingUrls.add(picked.uri.toString())
                } else {
                    newFiles.add(picked)
                }
            }
            // Stored FileItems are kept when their url equals a remaining remote URL, so an
            // attachment the user removed drops out. Two stored items with the same url are both
            // kept.
            for (existingUrl in existingUrls) {
                for (fileItem in existingEvent.file!!) {
                    if (fileItem != null && TextUtils.equals(fileItem.url, existingUrl)) {
                        fileItemList.add(fileItem)
                    }
                }
            }

            // Only local files are uploaded; the stored FileItem list is rebuilt so existingEvent
            // matches what the request sends.
            if (newFiles.isNotEmpty()) {
                EventsRepository.getRepository()?.uploadFiles(CalendarApplication.getContext(), newFiles, object : ResponseListner<UploadFileResponse>() {
                    override fun onSuccess(response: UploadFileResponse?) {
                        if (response != null) {
                            val uploadedUrls = ArrayList<String>()
                            for (fi in response.files!!) {
                                uploadedUrls.add(fi?.url.toString())
                                if (fi != null) {
                                    val fileItem = FileItem()
                                    fileItem.fileType = fi.fileType
                                    fileItem.id = fi._id
                                    fileItem.url = fi.url
                                    fileItemList.add(fileItem)
                                }
                            }
                            existingUrls.addAll(uploadedUrls)
                            request.file = existingUrls
                            existingEvent.file = fileItemList
                            updateEvent(request, existingEvent)
                        } else { message().p(null); loading().p(false) }
                    }
                    override fun onFailure(throwable: Throwable?) {
                        loading().p(false); message().p(throwable?.message)
                    }
                })
            } else {
                // All picks were already remote, so no upload is needed and the update runs at
                // once with the kept files.
                request.file = existingUrls
                existingEvent.file = fileItemList
                updateEvent(request, existingEvent)
            }
        } else {
            // With no picked files, both lists become empty, so the update clears every attachment
            // of the event.
            request.file = ArrayList()
            existingEvent.file = ArrayList()
            updateEvent(request, existingEvent)
        }
    }

    private fun updateEvent(request: CreateEventsRequest, existingEvent: EntityEvent) {
        LogUtil.debug("updateEventRequest", request.toString())
        loading().p(true)
        // Returns after loading() was set to true when the event has no id.
        val id = existingEvent.id ?: return
        EventsRepository.getRepository()?.updateEvent(existingEvent, id, object : ResponseListner<BaseResponse>() {
            override fun onFailure(throwable: Throwable?) {
                loading().p(false); message().p(throwable?.localizedMessage)
            }
            override fun onSuccess(baseResponse: BaseResponse?) {
                // Update success needs status true as well as a non-null response; a false or null
                // status shows the error text.
                if (baseResponse != null && baseResponse.status == true) {
                    message().p(baseResponse.message)
                    finishSignal.p(null)
                } else message().p(baseResponse?.error)
                loading().p(false)
            }
        }, request)
    }

    // Clears a shown error once its field has been emptied
    private fun clearStaleError(value: String, errorLd: MutableLiveData<String>) {
        // Whitespace-only text is not empty, so it keeps the error; only an empty string clears an
        // error that is non-blank.
        if (value.isEmpty() && !errorLd.value.isNullOrBlank()) {
            errorLd.p(null)
        }
    }
}
