/*
 * OkHttp interceptor that checks connectivity before each request. When no network is connected it
 * throws NoInternetException instead of sending the request.
 */
package com.telvanex.user.data.network

import android.content.Context
import android.net.ConnectivityManager
import com.telvanex.user.util.NoInternetException
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor(context: Context) : Interceptor {

    private val applicationContext = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isInternetAvailable())
            throw NoInternetException("Make sure you have an active data connection")
        return chain.proceed(chain.request())
    }

    fun isInternetAvailable(): Boolean {
        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo, which means no network at all, is not equal to true and so
        // counts as offline.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
