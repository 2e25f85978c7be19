/*
 * Creates the NetworkService that NetworkManager's constructor takes, through the ApiClient
 * instance for CalendarApplication's context; Java callers reach it as
 * NetworkModule.Companion.providesNetworkService().
 */
package com.bravalia.hindicalender.dailyshare.network

import com.CalendarApplication
import config.ApiClient

/** Gives the service of the app's server (its base URL is the app's setting, see ApiClient). */
class NetworkModule {
    companion object {
        fun providesNetworkService(): NetworkService =
            ApiClient.getInstance(CalendarApplication.getContext()).create(NetworkService::class.java)
    }
}
