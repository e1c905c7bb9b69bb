/*
 * Sends asynchronous GET requests with OkHttp and passes the response body as a string, or null on
 * any failure, to a Kotlin callback. Headers set through setCommonHeaders are attached as a single
 * header whose value is the whole JSON object's text.
 */
package unnamed

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * 网络请求工具类
 */
object RequestSender {

    private val headerKey = StringDecryptor.decrypt("")
    private var commonHeaders: JSONObject? = null

    fun setCommonHeaders(headers: JSONObject?) {
        commonHeaders = headers
    }

    fun sendRequest(url: String, callback: (String?) -> Unit) {
        val request = Request.Builder().url(url)

        // The shared field is read again for each request, so setting it to null stops later
        // requests from carrying the header.
        if (commonHeaders != null)
            request.addHeader(StringDecryptor.decrypt(""), commonHeaders.toString())

        val client = OkHttpClient.Builder()
            .build()

        // enqueue returns at once, and RequestCallback runs later on an OkHttp worker thread, not
        // on the caller's thread.
        client.newCall(request.build()).enqueue(RequestCallback(callback))
    }

    class RequestCallback(private val callback: (String?) -> Unit) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            StringDecryptor.decrypt("") + e.message
            callback(null)
        }

        override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful && response.body != null) {
                var body: String? = null
                response.body?.let {
                    // string() reads the whole body and closes it, so it can be called only once
                    // per response.
                    body = it.string()
                }

                StringDecryptor.decrypt("") + body
                callback(body)
            } else {
                StringDecryptor.decrypt("") + response.message
                response.close()
                // Non-successful responses reach the callback as null, the same value a network
                // failure gives.
                callback(null)
            }
        }

    }
}
