/*
 * HTTP access to the dashboard. DashboardApi.request does one blocking exchange on Dispatchers.IO
 * and returns the body as text. getAppSettings parses that text into the configuration list.
 * OfferwallRepository posts survey-leave events tagged with its token and uid. Every URL is built
 * from DASHBOARD and rewritten on each call when the dashboard.url system property is set, as
 * OfferwallViewModelTest does to reach its local server.
 */
package factory

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

private const val DASHBOARD = "https://dashboard.example"

class AppSettings(val configuration: List<Any?>)

/**
 * The dashboard's public API. The system property dashboard.url, when set, takes the place of
 * the dashboard's address in every URL.
 */
class DashboardApi {
    suspend fun getAppSettings(url: String): AppSettings {
        val settings = JSONObject(request("GET", url, null))
        val configuration = settings.optJSONArray("configuration") ?: JSONArray()
        // A missing configuration array gives an empty list, and elements stay raw JSON values;
        // for example ["theme"] gives listOf("theme"). A body that is not a JSON object makes the
        // JSONObject constructor throw.
        return AppSettings(List(configuration.length()) { configuration.opt(it) })
    }

    suspend fun request(method: String, url: String, body: JSONObject?): String = withContext(Dispatchers.IO) {
        // Only the first occurrence of DASHBOARD is replaced; a URL without it is used unchanged.
        val address = System.getProperty("dashboard.url")?.let { url.replaceFirst(DASHBOARD, it) } ?: url
        val connection = URL(address).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            // Any code outside 200 to 299 throws before the body is read. The message names the
            // original url, not the rewritten address, which is why the view-model test expects
            // the dashboard URL in a 404.
            if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode} for $url")
            connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            // Runs on success and on throw, after the body has already been read into a String.
            connection.disconnect()
        }
    }
}

class OfferwallRepository(val token: String, val uid: String) {
    val api = DashboardApi()

    suspend fun leaveSurvey(query: String, reason: String) {
        val body = JSONObject().put("uid", uid).put("query", query).put("reason", reason)
        // The response text is discarded; a failed POST reaches the caller as the IOException
        // thrown by request.
        api.request("POST", "$DASHBOARD/api/public/v1/apps/$token/surveys/leave", body)
    }
}
