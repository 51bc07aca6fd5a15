/*
 * Runs a suspending Retrofit call and returns the response body, or throws. A successful response
 * with a body returns that body. A failed response has its error body read, its JSON "message"
 * extracted when present and the HTTP code appended. It then throws LogOutException for 401 or
 * ApiException otherwise.
 */
package com.telvanex.user.data.network

import com.telvanex.user.util.ApiException
import com.telvanex.user.util.LogOutException
import com.telvanex.user.util.printLog
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

abstract class SafeApiRequest {

    suspend fun <T : Any> apiRequest(call: suspend () -> Response<T>): T {
        val response = call.invoke()
        // A successful response without a body throws the generic connection message.
        if (response.body() != null || !response.isSuccessful) {
            if (response.isSuccessful) {
                return response.body()!!
            } else {
                try {
                    printLog("errorBody : ", "" + Gson().toJson(response.errorBody()))
                    val data = response.errorBody()?.string()
                    printLog("error : ",data.toString())
                    // Example: body {"message":"Out of stock"} with code 409 gives "Out of
                    // stock\nError Code: 409"; a body without "message" leaves only "\nError Code:
                    // 409".
                    val stringBuilder = java.lang.StringBuilder()
                    if (data != null) {
                        try {
                            val json = JSONObject(data)
                            stringBuilder.append(json.getString("message"))
                        } catch (e: JSONException) {
                            //not json
                        }
                        stringBuilder.append("\n")
                    }
                    stringBuilder.append("Error Code: ${response.code()}")
                    if(response.code().toString() == "401"){
                        throw LogOutException(stringBuilder.toString())
                    }
                    printLog("message : ",stringBuilder.toString())
                    throw ApiException(stringBuilder.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (e is LogOutException) throw e
                    if(e.message.isNullOrEmpty()){
                        throw ApiException("Unable to connect with server")
                    }else{
                        throw ApiException(e.message.toString())
                    }
                }
            }
        } else {
            throw ApiException("Unable to connect with server")
        }
    }

}
