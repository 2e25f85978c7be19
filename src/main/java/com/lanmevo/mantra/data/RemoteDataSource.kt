/*
 * Fetches gods by language and songs by god from the server through the Retrofit service that
 * ApiClient creates for the given context. Each load enqueues one call and returns a fresh
 * LiveData. That LiveData stays empty until the call ends, then receives an ApiSuccess holding the
 * body or an ApiError holding the cause.
 */
package com.lanmevo.mantra.data

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanmevo.mantra.data.entity.GodModel
import com.lanmevo.mantra.data.entity.MusicApiRequest
import com.lanmevo.mantra.data.entity.MusicModel
import config.ApiClient
import network.ApiError
import network.ApiResponse
import network.ApiSuccess
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** Loads gods and songs from the app's server; each call answers once through its LiveData. */
class RemoteDataSource {

    interface MantraApi {
        @GET("mantra/gods/{language}")
        fun getGods(@Path("language") language: String): Call<List<GodModel>>

        @GET("mantra/music/{god}")
        fun getMusic(@Path("god") god: String): Call<List<MusicModel>>
    }

    fun loadGods(lang: String, context: Context): LiveData<ApiResponse<List<GodModel>>>? =
        load(api(context).getGods(lang))

    fun loadMusic(request: MusicApiRequest, context: Context): LiveData<ApiResponse<List<MusicModel>>>? =
        load(api(context).getMusic(request.god))

    /**
     * Builds a new service proxy on every call; ApiClient keeps its Retrofit until the base URL or
     * key changes.
     */
    private fun api(context: Context) = ApiClient.getInstance(context).create(MantraApi::class.java)

    /**
     * Uses postValue, which is accepted from whatever thread the callback runs on.
     */
    private fun <T> load(call: Call<T>): LiveData<ApiResponse<T>> {
        val result = MutableLiveData<ApiResponse<T>>()
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                // A 2xx reply with no body counts as an error, just like a non-2xx reply. Both are
                // wrapped in an HttpException built from the response.
                result.postValue(if (response.isSuccessful && body != null) ApiSuccess(body) else ApiError(HttpException(response)))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Failures that produced no HTTP reply arrive here, and their throwable is passed
                // on as is.
                result.postValue(ApiError(t))
            }
        })
        return result
    }
}
