/*
 * Serves god and music lists from a local store and fills that store from a remote source when
 * local data is empty. getGods returns the local LiveData and, on its first emission, starts a
 * remote load if the list is empty. getMusic feeds the shared musicLiveData from the latest
 * request's local data. Remote results go into the local store, or straight into musicLiveData
 * when they are empty or have failed. observeForever, addSource and value assignment must run on
 * the main thread, so getGods and getMusic must be called there.
 */
package com.lanmevo.mantra

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.lanmevo.mantra.data.LocalRepository
import com.lanmevo.mantra.data.RemoteDataSource
import com.lanmevo.mantra.data.entity.GodModel
import com.lanmevo.mantra.data.entity.MusicApiRequest
import com.lanmevo.mantra.data.entity.MusicModel
import network.ApiError
import network.ApiSuccess
import java.util.Locale

class Repository(private val application: Application) {

    /**
     * Reassigned on each getGods call, so only the latest call's source is held.
     */
    private lateinit var godsLiveData: LiveData<List<GodModel>>
    /**
     * The local source for the latest getMusic request. It is lateinit, so getMusic checks
     * isInitialized before removing it from musicLiveData.
     */
    private lateinit var musicTempLiveData: LiveData<List<MusicModel>?>
    private val remoteSource: RemoteDataSource = RemoteDataSource()
    private val localRepository: LocalRepository = LocalRepository(application)
    val logTag = "Repository_MantraLib"


    /**
     * The local query uses the uppercased language, while the remote load receives language
     * unchanged.
     */
    fun getGods(language: String): LiveData<List<GodModel>> {

        godsLiveData = localRepository.getGods(language.uppercase(Locale.ROOT))

        // The observer checks only this call's first emission, the stored list, and then removes
        // itself. An empty list starts one remote load for this language.
        val source = godsLiveData
        source.observeForever(object : Observer<List<GodModel>> {
            override fun onChanged(gods: List<GodModel>) {
                source.removeObserver(this)
                if (gods.isEmpty()) {
                    loadGodsFromRemote(language)

                }
            }
        })

        return godsLiveData

    }

    /**
     * The result channel for getMusic. It holds the cached list when that list is non-empty, the
     * remote list when the remote list is empty, and null after a remote error. It follows the
     * latest request's local data only while it has active observers.
     */
    val musicLiveData = MediatorLiveData<List<MusicModel>?>()

    /**
     * When local data is null or empty, each emission starts loadMusicFromRemote, but only while
     * musicLiveData has active observers. If shouldUpdate is set and no non-empty value is held
     * yet, updateMusicFromRemote also runs, so both remote calls can fire for one request.
     */
    fun getMusic(musicApiRequest: MusicApiRequest, shouldUpdate: Boolean) {


        Log.e("getMusic", "in")
        // The previous request's local data no longer reaches musicLiveData.
        if (::musicTempLiveData.isInitialized) musicLiveData.removeSource(musicTempLiveData)
        musicTempLiveData = localRepository.getMusic(musicApiRequest)

        musicLiveData.addSource(musicTempLiveData) { data ->
            Log.e("getMusic", "observer")

            if (data == null || data.isEmpty()) {
                Log.e("getMusic", "in if")

                loadMusicFromRemote(musicApiRequest)
            } else {
                Log.e("getMusic", "in else")
                Log.e("getMusic", "in else : ${data.size}")
                musicLiveData.value = data
            }
        }

        // A non-empty value already held means the local cache is used and no refresh is
        // requested, regardless of shouldUpdate.
        if (musicTempLiveData.value != null && musicTempLiveData.value!!.isNotEmpty()) {
            return
        }

        if (shouldUpdate) {
            updateMusicFromRemote(musicApiRequest)
        }
    }


    /**
     * A successful response goes only into the local store, and nothing here sets godsLiveData. An
     * error is only logged, and a null LiveData from loadGods skips the whole step.
     */
    private fun loadGodsFromRemote(lang: String) {
        remoteSource.loadGods(
            lang,
            application.applicationContext
        )?.observeForever { result ->
            Log.e(logTag, "got the api response")
            when (result) {
                is ApiError -> {
                    Log.e(logTag, "error ${result.error}")
                }

                is ApiSuccess -> {
                    localRepository.insertGods(result.data)
                }
            }
        }
    }

    private fun loadMusicFromRemote(musicApiRequest: MusicApiRequest) {
        remoteSource.loadMusic(
            musicApiRequest,
            application.applicationContext
        )?.observeForever { result ->
            Log.e(logTag, "got the api response")
            when (result) {
                is ApiError -> {
                    Log.e(logTag, "error ${result.error}")
                    // null signals the failure to musicLiveData's observers.
                    musicLiveData.value = null
                }

                is ApiSuccess -> {
                    Log.e(logTag, "api response success")
                    val list = result.data
                    // An empty result is published directly. A non-empty one is stamped with the
                    // request's god id and stored locally, so it reaches musicLiveData only
                    // through the local source.
                    if (list.isEmpty())
                    musicLiveData.value = list
                    else {
                        list.forEach {
                            it.god_id = musicApiRequest.god
                        }
                        localRepository.insertMusic(list)
                    }
                }
            }
        }
    }

    /**
     * Same as loadMusicFromRemote, except that non-empty results go to localRepository.updateMusic
     * instead of insertMusic.
     */
    private fun updateMusicFromRemote(musicApiRequest: MusicApiRequest) {
        remoteSource.loadMusic(
            musicApiRequest,
            application.applicationContext
        )?.observeForever { result ->
            Log.e(logTag, "got the api response")
            when (result) {
                is ApiError -> {
                    Log.e(logTag, "error ${result.error}")
                    musicLiveData.value = null
                }

                is ApiSuccess -> {
                    Log.e(logTag, "api response success")
                    val list = result.data
                    if (list.isEmpty())
                        musicLiveData.value = list
                    else {
                        list.forEach {
                            it.god_id = musicApiRequest.god
                        }
                        localRepository.updateMusic(list)
                    }
                }
            }
        }
    }

    /**
     * Passes the key and timestamp straight to the local store.
     */
    fun updateCache(cacheKey: String, timeStamp: Long) {
        localRepository.updateCache(cacheKey, timeStamp)
    }
}
