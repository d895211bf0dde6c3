/*
 * Watches every call for thrown failures and HTTP error codes, picks a message and posts an
 * ErrorDialogRunnable to the current activity's UI thread. On a thrown failure it checks the
 * active network and probes a fixed host to choose between a no-connection message and a generic
 * one. It then always rethrows the original error. On a 4xx other than 401 it parses the body as
 * ErrorMessage and either throws a typed exception for three known keys or shows the server's
 * message. A 5xx shows the default message.
 */
package app.net

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.repository.network.helper.NoMatchedMernisException
import com.caldetra.guvenlekal.data.repository.network.helper.PassportAlreadyExistsException
import com.caldetra.guvenlekal.data.repository.network.helper.TCKNAlreadyExistsException
import com.caldetra.guvenlekal.valradex.api.exception.ErrorMessage
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import tr.gov.saglik.hayatevesigar.R
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import app.di.ServerSettings

class NetworkErrorInterceptor(
    private val application: Application,
    private val gson: Gson
) : Interceptor {

    private val connectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The dialog last shown by ErrorDialogRunnable. It is read and replaced there, so only the
     * newest error dialog from this interceptor stays open.
     */
    var dialog: AlertDialog? = null

    @SuppressLint("MissingPermission", "ObsoleteSdkInt")
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Throwable) {
            // A network counts as available only if it uses Wi-Fi or cellular transport. From API
            // 23 the capabilities are read; below that, the legacy network type is used.
            val networkAvailable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val nc = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                nc != null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            } else {
                val network = connectivityManager.activeNetworkInfo
                network != null && (network.type == ConnectivityManager.TYPE_WIFI ||
                    network.type == ConnectivityManager.TYPE_MOBILE)
            }
            if (networkAvailable) {
                // Probe a public DNS server to tell a missing internet route from a failing request
                val socket = Socket()
                val isSuccess = try {
                    // The connect blocks this call's thread for up to 1500 ms.
                    socket.connect(InetSocketAddress(ServerSettings.probeHost, ServerSettings.probePort), 1500)
                    socket.close()
                    true
                } catch (e: IOException) {
                    false
                }
                if (isSuccess) {
                    // An IOException while the probe succeeds shows nothing. Any other Throwable
                    // shows the default message.
                    if (e !is IOException) {
                        showError(request)
                    }
                } else {
                    showError(request, resourceId = R.string.no_connection_error)
                }
            } else {
                showError(request, resourceId = R.string.no_connection_error)
            }
            throw e
        }
        when (response.code) {
            // A 401 passes through without a dialog.
            401 -> Unit
            in 400..499 -> {
                val errorMessage = try {
                    // peekBody copies at most 2048 bytes without consuming the body, so the caller
                    // can still read it. Malformed JSON gives null and no dialog.
                    gson.fromJson(response.peekBody(2048).string(), ErrorMessage::class.java)
                } catch (e: Exception) {
                    null
                }
                if (errorMessage != null) {
                    when (errorMessage.errorKey) {
                        "no_matched_mernis" -> { response.close(); throw NoMatchedMernisException() }
                        "already_exists_tckn" -> { response.close(); throw TCKNAlreadyExistsException() }
                        "already_exists_passport" -> { response.close(); throw PassportAlreadyExistsException() }
                    }
                    showError(request, errorMessage)
                }
            }
            in 500..599 -> showError(request)
        }
        return response
    }

    private fun showError(
        request: Request,
        errorMessage: ErrorMessage? = null,
        resourceId: Int? = null
    ) {
        val url = request.url.toString()
        // Failures on these three endpoints never show a dialog. TokenAuthenticator skips the same
        // three, plus the code-authentication call.
        if (url.contains("https://map-api.example/") ||
            url.contains("/services/blecontactservice/api/submit-beam-contact") ||
            url.contains("/services/locationservice/api/add-pulse")) {
            return
        }
        application.currentActivity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread(
                    ErrorDialogRunnable(resourceId, errorMessage, activity, this)
                )
            }
        }
    }

}
