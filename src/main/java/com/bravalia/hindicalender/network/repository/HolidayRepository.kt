/*
 * Wraps holiday create, update, delete and fetch network calls and copies each successful result
 * into the local database. Replies arrive through a ResponseListner. On a non-null reply the
 * repository first starts an RxJava Single that does the local write on the io scheduler, then
 * passes the reply to the caller's listener, so the caller can hear of success before the write
 * finishes. Inserts and updates with the reminder flag set schedule a notification once the write
 * has succeeded. Instances come from getRepository, which lazily builds the shared NetworkManager
 * and a single repository held in top-level vars.
 */
package com.bravalia.hindicalender.network.repository

import android.app.Application

import com.CalendarApplication
import com.bravalia.hindicalender.Utilis.LogUtil
import com.bravalia.hindicalender.dailyshare.data.model.response.BaseResponse
import com.bravalia.hindicalender.dailyshare.network.NetworkModule
import com.bravalia.hindicalender.dailyshare.network.rest.NetworkManager
import com.bravalia.hindicalender.dailyshare.network.rest.ResponseListner
import com.bravalia.hindicalender.database.entities.EntityHoliday
import com.bravalia.hindicalender.network.model.holiday.Holiday
import com.bravalia.hindicalender.network.response.holiday.CreateHolidayRequest
import com.bravalia.hindicalender.network.response.holiday.CreateHolidayResponse
import com.bravalia.hindicalender.network.response.holiday.GetHolidayResponse
import com.bravalia.hindicalender.network.workmanager.NotificationData
import com.bravalia.hindicalender.network.workmanager.WorkManagerSetNotification

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

 /**
  * Shared instance filled lazily by getRepository; it stays null until that is first called.
  */
 var holidayDataManager: HolidayRepository? = null

 class HolidayRepository {
     var TAG = "HolidayRepository"

     /**
      * The caller's listener gets the same reply the server sent, and the local insert is only
      * started from the success branch, never on failure.
      */
     fun createHoliday(responseListenerCreate: ResponseListner<CreateHolidayResponse>,request:CreateHolidayRequest) {
         mNetworkManager?.createHoliday(object : ResponseListner<CreateHolidayResponse> {

             override fun onFailure(e: Throwable?) {
                 responseListenerCreate.onFailure(e)
                 LogUtil.debug(TAG, "error${e?.localizedMessage}")
             }

             override fun onSuccess(response: CreateHolidayResponse?) {
                 if (response != null) {
                     convertToEntity(response.data)
                     responseListenerCreate.onSuccess(response)
                 } else {
                     // The cast selects the Throwable(String?) constructor, so a null reply
                     // reaches the caller as a failure whose message is null.
                     responseListenerCreate.onFailure(Throwable(null as String?))
                 }
             }
         }, request)
     }

     /**
      * Precondition: holiday must be non-null, since the !! throws otherwise; the insert runs
      * asynchronously, so this returns before the row is written.
      */
     fun convertToEntity(holiday: Holiday?) {
         insertRecordToDB(EntityHoliday.Mapper.from(holiday!!))
     }

     fun deleteHoliday(id:String,responseListenerCreate: ResponseListner<BaseResponse>) {
         mNetworkManager?.deleteHoliday(object : ResponseListner<BaseResponse> {

             override fun onFailure(e: Throwable?) {
                 responseListenerCreate.onFailure(e)
                 LogUtil.debug(TAG, "error${e?.localizedMessage}")
             }

             override fun onSuccess(response: BaseResponse?) {
                 if (response != null) {
                     // The local row is removed by its server id only after the server reported
                     // success, and the caller's listener runs without waiting for that removal to
                     // finish.
                     deleteEntity(id)
                     responseListenerCreate.onSuccess(response)
                 } else {
                     responseListenerCreate.onFailure(Throwable(null as String?))
                 }
             }
         }, id)
     }

     /**
      * No local write happens here: the raw reply goes straight to the caller's listener.
      */
     fun getAllHoliday(responseListener: ResponseListner<GetHolidayResponse>) {
         mNetworkManager?.getHoliday(responseListener)
     }

     private fun deleteEntity(id: String): Disposable {
         // Runs the removal on an io thread and then emits true; any exception it throws goes to
         // the error branch and is only logged, so the caller never hears of it.
         return Single.create<Boolean> {
             CalendarApplication.i().p().b(id)
             it.onSuccess(true)
         }.subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe({
                 LogUtil.debug(TAG, "holiday delete  " + it)
             }, {
                 LogUtil.error(TAG, it.message)
             })
     }

     private fun insertRecordToDB(holiday: EntityHoliday): Disposable {
         return Single.create<Long> {
             // Emits the Long returned by the insert call, which the success branch logs as the
             // inserted id.
             it.onSuccess(CalendarApplication.i().p().i(holiday))
         }.subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe({
                 LogUtil.debug(TAG, "holiday inserted id " + it)
                 // The notification is scheduled only after the insert has succeeded, on the main
                 // thread, and only when the reminder is on.
                 if(holiday.isReminder == true)
                     WorkManagerSetNotification.startManager(CalendarApplication.j() as Application, NotificationData.ModelMapper.from(holiday))
             }, {
                 LogUtil.error(TAG, it.message)
             })
     }

     fun updateEntity(holiday: Holiday?, rowId: Int){
         val entity = EntityHoliday.Mapper.from(holiday!!)
         // The caller's rowId replaces whatever value the mapper set, so the local row is picked
         // by rowId rather than by anything in the server reply.
         entity.rowId=rowId
         updateToDB(entity)
     }

     private fun updateToDB(holiday: EntityHoliday): Disposable {
         return Single.create<Int> {
             // Emits the Int returned by the update call; as with inserts, a reminder notification
             // is scheduled only after this succeeds.
             it.onSuccess(CalendarApplication.i().p().h(holiday))
         }.subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe({
                 LogUtil.debug(TAG, "holiday update  " + it)
                 if(holiday.isReminder == true)
                     WorkManagerSetNotification.startManager(CalendarApplication.j() as Application, NotificationData.ModelMapper.from(holiday))
             }, {
                 LogUtil.error(TAG, it.message)
             })
     }

     fun updateHoliday(
         rowId:Int,
         id: String,
         responseListenerCreate: ResponseListner<CreateHolidayResponse>,
         request: CreateHolidayRequest
     ) {
         // The server call takes the request and the server id, while rowId is kept only for the
         // local update on success.
         mNetworkManager?.updateHoliday(object : ResponseListner<CreateHolidayResponse> {

             override fun onSuccess(response: CreateHolidayResponse?) {
                 if (response != null) {
                     updateEntity(response.data,rowId)
                     responseListenerCreate.onSuccess(response)
                 } else {
                     responseListenerCreate.onFailure(Throwable(null as String?))
                 }
             }
             override fun onFailure(e: Throwable?) {
                 responseListenerCreate.onFailure(e)
                 LogUtil.debug(TAG, "error${e?.localizedMessage}")
             }
         },request,id)
     }

     companion object {
         fun getRepository(): HolidayRepository? {
             // Until this runs, every mNetworkManager?. call in the class is skipped and neither
             // listener method is called.
             if (mNetworkManager == null) {
                 mNetworkManager = NetworkManager(NetworkModule.providesNetworkService())
             }
             if (holidayDataManager == null) {
                 holidayDataManager = HolidayRepository()
             }
             return holidayDataManager
         }
     }
 }
