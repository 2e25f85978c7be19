/*
 * Fetches the category list for a language with one Retrofit GET and passes the result to a
 * ResponseListner from the callback. A new Retrofit service is created from ApiClient on every
 * call; one shared repository sits in the companion object.
 */
package com.bravalia.hindicalender.dailyshare.data

import com.CalendarApplication
import com.bravalia.hindicalender.dailyshare.data.model.response.Categories
import com.bravalia.hindicalender.dailyshare.network.rest.ResponseListner
import config.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The daily-status categories of a language, from the app's server. */
class CategoryPostRepository {

    interface Api {
        @GET("dailystatus/categories")
        fun categories(@Query("lang") lang: String): Call<Categories>
    }

    fun getCategories(listener: ResponseListner<Categories>, lang: String) {
        ApiClient.getInstance(CalendarApplication.getAppContext()).create(Api::class.java).categories(lang)
            .enqueue(object : Callback<Categories> {
                // Every HTTP response goes to onSuccess, error codes included; for an error
                // response body() is null, so the listener gets null.
                override fun onResponse(call: Call<Categories>, response: Response<Categories>) =
                    listener.onSuccess(response.body())

                // Gets only transport and conversion errors, never HTTP error codes.
                override fun onFailure(call: Call<Categories>, t: Throwable) = listener.onFailure(t)
            })
    }

    companion object {
        val categoryPostRepository = CategoryPostRepository()
    }
}
