/*
 * Mirrors note create, update and delete calls to the server into the local notes table. Each
 * public method hands its request to the shared NetworkManager; on a non-null response it inserts,
 * updates or removes the matching row through an Rx Single that runs on the io scheduler, with
 * results observed on the main thread. Inserts and updates whose entity has isReminder set to true
 * also schedule a notification. Obtain the instance through the companion getter, which builds the
 * NetworkManager; while mNetworkManager is null, the safe calls skip the request without any
 * callback.
 */
package com.bravalia.hindicalender.network.repository

import android.app.Application
import com.CalendarApplication
import com.bravalia.hindicalender.Utilis.LogUtil
import com.bravalia.hindicalender.dailyshare.data.model.response.BaseResponse
import com.bravalia.hindicalender.dailyshare.network.NetworkModule
import com.bravalia.hindicalender.dailyshare.network.rest.NetworkManager
import com.bravalia.hindicalender.dailyshare.network.rest.ResponseListner
import com.bravalia.hindicalender.database.entities.EntityNotes
import com.bravalia.hindicalender.network.model.notes.Notes
import com.bravalia.hindicalender.network.response.notes.CreateNotesRequest
import com.bravalia.hindicalender.network.response.notes.CreateNotesResponse
import com.bravalia.hindicalender.network.response.notes.GetNotesResponse
import com.bravalia.hindicalender.network.workmanager.NotificationData
import com.bravalia.hindicalender.network.workmanager.WorkManagerSetNotification
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

// Shared instance handed out by NotesRepository.repository
var notesDataManager: NotesRepository? = null

class NotesRepository {
     var TAG: String? = "NotesRepository"


     /**
      * The Single emits the Long returned by the DAO insert, which is logged as the new row id;
      * anything the insert throws reaches the error lambda and is only logged.
      */
     private fun insertRecordToDB(entity: EntityNotes) : Disposable {
        val single = Single.create<Long?> { e ->
            e.onSuccess(CalendarApplication.getDatabase().notesDao()
                    .insert(entity)) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        return single.subscribe({ id ->
            LogUtil.debug(TAG, "notes inserted id $id")
            // isReminder is nullable, so comparing with true treats null as no reminder.
            if (entity.isReminder == true) {
                WorkManagerSetNotification.startManager(CalendarApplication.getContext() as Application, NotificationData.ModelMapper.from(entity))
            }
        }) { error ->
            LogUtil.error(
                    TAG,
                    error.message
            )
        }
    }

  private fun updateToDB(entity: EntityNotes): Disposable {
        // The Int emitted is whatever the DAO update returns, and it is only logged; the row is
        // matched using the rowId set by updateEntity.
        val single = Single.create<Int> { emitter -> emitter.onSuccess(CalendarApplication.getDatabase().notesDao().update(entity))}
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        return single.subscribe({ integer ->
            LogUtil.debug(TAG, "notes update  $integer")
            if (entity.isReminder == true) {
                        WorkManagerSetNotification.startManager(CalendarApplication.getContext() as Application, NotificationData.ModelMapper.from(entity))
                    }
        }) { error ->
            LogUtil.error(
                    TAG,
                    error.message
            )
        }
    }


    private fun deleteEntity(id: String): Disposable {
        val single = Single.create<Boolean>{ e ->
            CalendarApplication.getDatabase().notesDao().deleteById(id)
            // Success is emitted only after deleteById returns; if it throws, the Single fails
            // instead and the error is logged.
            e.onSuccess(true)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        return single.subscribe({ b ->
            LogUtil.debug(TAG, "notes update  $b" )
        }) { error -> LogUtil.error(TAG, error.message) }
    }


    /**
     * data!! throws if the response carried no data. Because createNotes calls this before
     * notifying its listener, that throw happens before the listener's onSuccess runs.
     */
    fun convertToEntity(data: Notes?) {
        insertRecordToDB(EntityNotes.NotesConverter.convert(data!!))
    }

    fun updateEntity(data: Notes?,rowId: Int) {
        val converter = EntityNotes.NotesConverter.convert(data!!)
        // The converter does not know the local row, so the caller's rowId is copied on for the
        // update to find the existing record.
        converter.rowId = rowId
        updateToDB(converter)
    }


    fun createNotes(responseListenerCreate: ResponseListner<CreateNotesResponse>, request: CreateNotesRequest) {
        mNetworkManager?.createNotes(object : ResponseListner<CreateNotesResponse>{
            override fun onSuccess(t: CreateNotesResponse?) {
                // A null body is turned into a failure carrying a Throwable with no message.
                if(t!=null){
                    // The insert is only started here, so the listener below is told of success
                    // before the local row is written.
                    convertToEntity(t.data)
                    responseListenerCreate.onSuccess(t)
                }else{
                    responseListenerCreate.onFailure(Throwable())
                }
            }
            override fun onFailure(e: Throwable?) {
                responseListenerCreate.onFailure(e)
                LogUtil.debug(TAG, "error" + e?.localizedMessage)
            }
        },request)
    }
    /**
     * Passes the listener straight to the network call; nothing is read from or written to the
     * local table.
     */
    fun getAllNotes(responseListener: ResponseListner<GetNotesResponse>) {
        mNetworkManager?.getNotes(responseListener)

    }

    /**
     * rowId names the local row to update, while id names the note on the server.
     */
    fun updateNotes(rowId:Int,id:String,responseListenerCreate: ResponseListner<CreateNotesResponse>, request: CreateNotesRequest) {
        mNetworkManager?.updateNotes(object : ResponseListner<CreateNotesResponse>{
            override fun onSuccess(t: CreateNotesResponse?) {
                if(t!=null){
                    updateEntity(t.data,rowId)
                    responseListenerCreate.onSuccess(t)
                }else{
                    responseListenerCreate.onFailure(Throwable())
                }
            }
            override fun onFailure(e: Throwable?) {
                responseListenerCreate.onFailure(e)
                LogUtil.debug(TAG, "error" + e?.localizedMessage)
            }
        },request,id)
    }

    fun deleteNotes(id: String,responseListenerCreate: ResponseListner<BaseResponse>) {
        mNetworkManager?.deleteNotes(object : ResponseListner<BaseResponse>{
            override fun onSuccess(t: BaseResponse?) {
                if(t!=null){
                    // The local row is removed by the same server id that was sent in the delete
                    // request.
                    deleteEntity(id)
                    responseListenerCreate.onSuccess(t)
                }else{
                    responseListenerCreate.onFailure(Throwable())
                }
            }
            override fun onFailure(e: Throwable?) {
                responseListenerCreate.onFailure(e)
                LogUtil.debug(TAG, "error" + e?.localizedMessage)
            }
        },id)
    }

    companion object {

        /**
         * The first read builds the NetworkManager and the repository; later reads return the same
         * notesDataManager without building either again.
         */
        val repository: NotesRepository?
            get() {
                if (mNetworkManager == null) {
                    mNetworkManager = NetworkManager(NetworkModule.providesNetworkService())
                }
                if (notesDataManager == null) {
                    notesDataManager = NotesRepository()
                }
                return notesDataManager
            }
    }
}
