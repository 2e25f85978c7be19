/*
 * Keeps checklists in step between a remote service and the local database: each create, update or
 * delete goes to the server through the shared NetworkManager first, and only a non-null success
 * response triggers the matching local write. Local writes run as RxJava Singles on the io
 * scheduler and report back on the main thread, where a saved checklist with a reminder set gets a
 * notification scheduled. Failures and null responses reach the caller's listener through
 * onFailure. getRepository must run before any other call, since every network method does nothing
 * while the shared manager is null.
 */
package com.bravalia.hindicalender.network.repository

import android.app.Application
import com.CalendarApplication
import com.bravalia.hindicalender.Utilis.LogUtil
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.dailyshare.data.model.response.BaseResponse
import com.bravalia.hindicalender.dailyshare.network.NetworkModule
import com.bravalia.hindicalender.dailyshare.network.rest.NetworkManager
import com.bravalia.hindicalender.dailyshare.network.rest.ResponseListner
import com.bravalia.hindicalender.database.entities.CheckListWithItems
import com.bravalia.hindicalender.database.entities.EntityCheckList
import com.bravalia.hindicalender.database.entities.EntityCheckListItem
import com.bravalia.hindicalender.network.model.checklist.CheckList
import com.bravalia.hindicalender.network.response.checklist.CreateCheckListRequest
import com.bravalia.hindicalender.network.response.checklist.CreateCheckListResponse
import com.bravalia.hindicalender.network.response.checklist.GetCheckListResponse
import com.bravalia.hindicalender.network.workmanager.NotificationData
import com.bravalia.hindicalender.network.workmanager.WorkManagerSetNotification
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Top-level and shared by every instance; while it is null, getCheckList, createCheckList,
 * updateCheckList and delete return without calling either listener callback.
 */
var mNetworkManager: NetworkManager? = null
/**
 * Cached instance returned by getRepository, created on the first call and reused afterwards.
 */
var checkListDataManager: CheckListRepository? = null

class CheckListRepository {

    companion object {

        /**
         * Singleton implementation
         */
        fun getRepository(): CheckListRepository? {
            if (mNetworkManager == null) {
                mNetworkManager = NetworkManager(
                    NetworkModule.providesNetworkService()
                )
            }
            if (checkListDataManager == null) {
                checkListDataManager =
                    CheckListRepository()
            }
            return checkListDataManager
        }
    }

    var TAG = CheckListRepository::class.java.simpleName

    /**
     * Passes the caller's listener straight through, so fetched checklists are not written to the
     * local database here.
     */
    fun getCheckList(responseListener: ResponseListner<GetCheckListResponse>) {
        mNetworkManager?.let {
            it.getCheckList(responseListener)
        }
    }

    fun createCheckList(
        responseListenerCreate: ResponseListner<CreateCheckListResponse>,
        request: CreateCheckListRequest
    ) {
        mNetworkManager?.let {
            // The wrapper lets the local insert start before the caller hears of success; a null
            // response is turned into onFailure with an empty Throwable.
            it.createCheckList(object : ResponseListner<CreateCheckListResponse> {
                override fun onFailure(e: Throwable?) {
                    responseListenerCreate.onFailure(e)
                    LogUtil.debug(TAG, "error${e?.localizedMessage}")
                }
                override fun onSuccess(response: CreateCheckListResponse?) {
                    response?.let {
                        // Requires response.data to be non-null, because convertToEntity applies
                        // !! to it.
                        convertToEntity(response.data)
                        responseListenerCreate.onSuccess(response)
                    } ?: run {
                        responseListenerCreate.onFailure(Throwable())
                    }
                }
            }, request)
        }
    }

    /**
     * Maps the server checklist to a parent entity and each of its items to an item entity linked
     * to that parent; null or empty items give an empty list, and the parent is still stored.
     */
    fun convertToEntity(
        checkList: CheckList?
    ) {
        val entity = EntityCheckList.EntityCheckListMapper.map(checkList!!)
        val itemList = ArrayList<EntityCheckListItem>()
        if(!checkList.items.isNullOrEmpty()){
            checkList.items!!.forEach {
                val item = EntityCheckListItem.EntityCheckListItemMapper.map(it, checkList)
                itemList.add(item)
            }
        }

        insertRecordToDB(entity, itemList)

    }

    /**
     * id names the server record, while the local copy is rewritten from the request fields rather
     * than from the response, which is only checked for null.
     */
    fun updateCheckList(
        checkListItem: CheckListWithItems,
        id:String,
        responseListenerCreate: ResponseListner<BaseResponse>, request: CreateCheckListRequest
    ) {
        LogUtil.debug(TAG,request.toString())
        mNetworkManager?.let {
            it.updateCheckList(object : ResponseListner<BaseResponse> {
                override fun onSuccess(response: BaseResponse?) {
                    response?.let {
                        updateEntity(request, checkListItem)
                        responseListenerCreate.onSuccess(response)
                    } ?: run {
                        responseListenerCreate.onFailure(Throwable())
                    }
                }
                override fun onFailure(e: Throwable?) {
                    responseListenerCreate.onFailure(e)
                    LogUtil.debug(TAG, "error${e?.localizedMessage}")
                }
            }, request, id)
        }
    }

    /**
     * Mutates the entity already held in checkListItem, so callers holding that object see the new
     * values even if the database write later fails.
     */
    fun updateEntity(
        request: CreateCheckListRequest,
        item: CheckListWithItems
    ) {
        item.checkList.apply {
            title = request.title
            description = request.description
            // The checklist date is parsed as day-month-year, unlike the reminder fields below.
            checklistDate = Utils.getDateByString(request.checklistDate,"dd-MM-yyyy")
            isReminder = request.isReminder
            // The == true test treats a null isReminder as false.
            if (isReminder == true) {
                // Both reminderDate and reminderTime are parsed from the same request.reminderTime
                // string, using a date-only pattern and a full UTC timestamp pattern respectively.
                reminderDate = Utils.getDateByString(
                    request.reminderTime,
                    "yyyy-MM-dd"
                )
                reminderTime = Utils.getDateByString(
                    request.reminderTime,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )
            } else {
                // Clearing both fields keeps updateToDB from scheduling a notification for this
                // checklist.
                reminderDate = null
                reminderTime = null
            }
        }
        // The two writes are separate Singles on the io scheduler, so there is no ordering between
        // the parent update and the item changes.
        updateToDB(item.checkList)
        updateItemToDB(item.items)
    }

    /**
     * Emits the count returned by the DAO update; the returned Disposable is discarded by
     * updateEntity, so the work is never cancelled from here.
     */
    private fun updateToDB(entity: EntityCheckList):Disposable {
        return Single.create<Int?> { emitter ->
                emitter.onSuccess(CalendarApplication.instance.checkListDao.update(entity))
        }.subscribeOn(
            Schedulers.io()
        )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                { integer: Int? ->
                    LogUtil.debug(
                        TAG,
                        ("check list update  " + integer)
                    )
                    // The reminder is scheduled only after the database update succeeds, and this
                    // callback runs on the main thread.
                    if (entity.isReminder == true) {
                        WorkManagerSetNotification.startManager(
                            CalendarApplication.context as Application,
                            NotificationData.ModelMapper.from(entity)
                        )
                    }
                }
            ) { e: Throwable ->
                LogUtil.error(
                    TAG,
                    e.message
                )
            }
    }

    /**
     * Applies each item's pending change by its operation code: 0 inserts, 1 updates and 2
     * deletes; any other code leaves the item untouched.
     */
    private fun updateItemToDB(items: List<EntityCheckListItem>): Disposable {
        return Single.create<Int?> { emitter ->
            items.forEach {
                when(it.operation){
                    2 ->{
                        CalendarApplication.instance.checkListItemDao.delete(it)
                    }
                    0 ->{
                        CalendarApplication.instance.checkListItemDao.insert(it)
                    }
                    1 ->{
                        CalendarApplication.instance.checkListItemDao.update(it)
                    }
                }
            }
            // Emits the constant 1 whatever the number of items, including an empty list; a DAO
            // exception stops the loop, so the remaining items are skipped and the error handler
            // logs it.
            emitter.onSuccess(1)
        }.subscribeOn(
            Schedulers.io()
        )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                { integer: Int? ->
                    LogUtil.debug(
                        TAG,
                        ("check list item update  " + integer)
                    )
                }) { e: Throwable ->
                LogUtil.error(
                    TAG,
                    e.message
                )
            }
    }

    /**
     * Items are inserted before their parent checklist, and the Single emits the value returned by
     * the parent insert.
     */
    private fun insertRecordToDB(
        entity: EntityCheckList,
        items: ArrayList<EntityCheckListItem>
    ):Disposable {
        return Single.create<Long?> { emitter ->
            if(items.isNotEmpty()){
                CalendarApplication.instance.checkListItemDao.insertAll(items)
            }
            emitter.onSuccess(CalendarApplication.instance.checkListDao.insert(entity))
        }.subscribeOn(
            Schedulers.io()
        )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                { integer: Long? ->
                    LogUtil.debug(
                        TAG,
                        ("checklist inserted id " + integer)
                    )
                    // As in updateToDB, a notification is scheduled only once the parent row has
                    // been inserted and isReminder is true.
                    if (entity.isReminder == true) {
                        WorkManagerSetNotification.startManager(
                            CalendarApplication.context as Application,
                            NotificationData.ModelMapper.from(entity)
                        )
                    }
                }
            ) { e: Throwable ->
                LogUtil.error(
                    TAG,
                    e.message
                )
            }
    }

    /**
     * The local row is removed only after the server reports success; on failure the local copy
     * stays.
     */
    fun delete(
        id: String,
        responseListenerCreate: ResponseListner<BaseResponse>
    ) {
        mNetworkManager?.let {
            it.deleteCheckList(object : ResponseListner<BaseResponse> {
                override fun onSuccess(response: BaseResponse?) {
                    response?.let {
                        // Deletes only through checkListDao by id; this method makes no direct
                        // call to remove item rows.
                        deleteEntity(id)
                        responseListenerCreate.onSuccess(response)
                    } ?: run {
                        responseListenerCreate.onFailure(Throwable())
                    }
                }
                override fun onFailure(e: Throwable?) {
                    responseListenerCreate.onFailure(e)
                    LogUtil.debug(TAG, "error${e?.localizedMessage}")
                }
            }, id)
        }
    }

    private fun deleteEntity(
        id: String
    ):Disposable {
        return Single.create<Boolean> { emitter ->
            CalendarApplication.instance.checkListDao.deleteById(id)
            // Emits true once deleteById returns, whatever that call reports.
            emitter.onSuccess(true)

        }.subscribeOn(
            Schedulers.io()
        )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                { integer: Boolean? ->
                    LogUtil.debug(
                        TAG,
                        ("check list update  " + integer)
                    )
                }
            ) { e: Throwable ->
                LogUtil.error(
                    TAG,
                    e.message
                )
            }
    }
}
