/*
 * Robolectric tests for OfferwallViewModel against a DashboardServer that knows two tokens: tok
 * with an empty configuration and configured with one entry. The init block points dashboard.url
 * at that server so that DashboardApi rewrites every dashboard URL to it. tearDown stops the
 * server and clears the property. Work finishes off the main thread, so idleUntil alternates
 * between draining the main looper and short sleeps until its condition holds.
 */
package calnovex.offerwall

import android.app.Activity
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableStateOf
import dashboard.DashboardServer
import helpers.InsetsHelper
import model.OfferwallState
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class OfferwallViewModelTest {
    /**
     * Any token not in this map, such as unknown, is expected to get a 404.
     */
    private val server = DashboardServer(mapOf("tok" to emptyList(), "configured" to listOf("theme")))

    init {
        // Set in init so the address is in place before any view model in a test starts fetching.
        System.setProperty("dashboard.url", server.url)
    }

    @After
    fun tearDown() {
        server.close()
        System.clearProperty("dashboard.url")
    }

    private fun model(token: String) =
        OfferwallViewModelFactory(token, "uid-1", 7).create(OfferwallViewModel::class.java)

    private fun idleUntil(condition: () -> Boolean) {
        // Up to 250 rounds with 20 ms sleeps, about five seconds of sleeping, before the test
        // fails.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /**
     * Matches Reporter's exact text for this token and uid-1.
     */
    private fun reported(what: String, token: String) = ShadowLog.getLogsForTag("Reporter")
        .any { it.msg == "token=$token uid=uid-1: $what" }

    @Test
    fun fetchFillsTheInsetsFromTheDashboard() {
        // Both a filled and an empty configuration must end with insets equal to the current
        // system bar heights.
        for (token in listOf("configured", "tok")) {
            val viewModel = model(token)
            val initial = viewModel.topInsets.value
            // Waits for the state's array to be replaced, which is checked by identity rather than
            // by contents.
            idleUntil { viewModel.topInsets.value !== initial }
            assertArrayEquals(InsetsHelper.currentInsets(), viewModel.topInsets.value)
            assertArrayEquals(InsetsHelper.currentInsets(), viewModel.bottomInsets.value)
        }
        val viewModel = model("tok")
        // The system heights are expected not to exceed the limit, while a top pair of 0 and 1000
        // is expected to exceed it.
        assertFalse(viewModel.isEdgeOverLimit())
        viewModel.topInsets.value = intArrayOf(0, 1000)
        assertTrue(viewModel.isEdgeOverLimit())
    }

    @Test
    fun failedFetchesAreReportedAndLeaveTheInsets() {
        val viewModel = model("unknown")
        val initial = viewModel.topInsets.value
        // The expected message names the dashboard URL, not the server address, because request
        // reports the URL as given.
        idleUntil { reported("FetchAppSettings Failed: HTTP 404 for https://dashboard.example/api/public/v1/apps/unknown", "unknown") }
        // The failure is also logged under the view model's own tag.
        assertTrue(ShadowLog.getLogsForTag("Example.Offerwall").any { it.msg.startsWith("FetchAppSettings Failed") })
        // A failed fetch must leave the original insets state in place.
        assertSame(initial, viewModel.topInsets.value)
    }

    @Test
    fun callbacksAndLeavingTheSurvey() {
        val viewModel = model("tok")
        // Kind 0 adds to progress, so 0.25 and then 0.5 give 0.75.
        ViewModelCallbackFunction(viewModel, 0)(0.25)
        ViewModelCallbackFunction(viewModel, 0)(0.5)
        assertEquals(0.75, viewModel.progress, 0.0)
        // Progress callbacks are expected to have initialized lazyFirst.
        assertTrue(viewModel.lazyFirst.isInitialized())
        // Kind 1 maps null to an empty query; the later "puzzle" is the query that is sent when
        // leaving.
        ViewModelCallbackFunction(viewModel, 1)(null)
        assertEquals("", viewModel.searchQuery)
        ViewModelCallbackFunction(viewModel, 1)("puzzle")

        // Kind 2 builds the screen's dispose effect, and disposing it posts a leave.
        val effect = ViewModelCallbackFunction(viewModel, 2)(DisposableEffectScope()) as DisposableEffectResult
        effect.dispose()
        idleUntil { server.surveysLeft.isNotEmpty() }
        val survey = server.surveysLeft.single()
        // The posted JSON carries the token, the uid, the last query and the reason "closed".
        assertEquals(listOf("tok", "uid-1", "puzzle", "closed"), listOf("token", "uid", "query", "reason").map(survey::getString))

        // With the server closed, the same POST fails and must show up in Reporter's log instead
        // of being thrown.
        server.close()
        effect.dispose()
        idleUntil { ShadowLog.getLogsForTag("Reporter").any { it.msg.startsWith("token=tok uid=uid-1: LeaveSurvey Failed") } }
    }

    @Test
    fun stateSettersTakeTheirKindsValue() {
        val state = mutableStateOf<Any?>(null)
        // Kind 0 stores a screen state, kind 1 a ValueCallback and kind 2 a Boolean; a String
        // given to kind 2 fails with ClassCastException.
        StateSetterFunction(state, 0)(OfferwallState.Loaded)
        assertEquals(OfferwallState.Loaded, state.value)
        val callback = ValueCallback<String> {}
        StateSetterFunction(state, 1)(callback)
        assertSame(callback, state.value)
        StateSetterFunction(state, 2)(true)
        assertEquals(true, state.value)
        assertThrows(ClassCastException::class.java) { StateSetterFunction(state, 2)("yes") }
    }

    @Test
    fun backPressGoesBackInTheHistoryThenFinishes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = WebView(activity)
        // Two history entries, so one press can go back and the next one cannot.
        shadowOf(webView).pushEntryToHistory("https://example.test/a")
        shadowOf(webView).pushEntryToHistory("https://example.test/b")
        val canGoBack = mutableStateOf(true)
        val loading = mutableStateOf(false)
        val backPress = OnBackPressedReference(webView, activity, canGoBack, loading)
        // The first press moves to page a, marks loading and refreshes canGoBack to false.
        backPress()
        assertEquals("https://example.test/a", webView.url)
        assertTrue(loading.value)
        assertFalse(canGoBack.value)
        assertFalse(activity.isFinishing)
        // With canGoBack false, the second press finishes the activity.
        backPress()
        assertTrue(activity.isFinishing)
    }
}
