/*
 * Robolectric and Compose tests for FileChooserScreen, which takes an answer callback (an array of
 * Uris or null), a dismiss callback, a token and a uid. Each test records every answer and counts
 * dismissals. It presses buttons found by their text and plays back activity results and
 * permission results through the activity shadow. The tests cover capture with camera permission
 * granted, the rationale dialog after a denial, the settings route, and the lifecycle-owner
 * composition local.
 */
package app.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.LifecycleOwner
import compose.lifecycle.LocalLifecycleOwnerHolder
import compose.lifecycle.MissingLifecycleOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FileChooserScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Answers in arrival order; null stands for a cancelled or dismissed pick.
     */
    private val answers = mutableListOf<Array<Uri>?>()
    private var dismissed = 0

    private fun open() = rule.setContent {
        FileChooserScreen({ answers += it }, { dismissed++ }, "token", "uid")
    }

    /**
     * Takes the next started-for-result intent that the shadow has not yet handed out.
     */
    private fun lastStarted() = shadowOf(rule.activity).nextStartedActivityForResult

    @Test
    fun grantedCameraDeliversThePictureFile() {
        // Permission is granted before composing, so Try again starts the capture directly instead
        // of asking.
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.CAMERA)
        open()
        // The prompt first shows its message and both the settings and retry buttons.
        rule.onNodeWithText("Allow camera access to take a photo").assertExists()
        rule.onNodeWithText("Open settings").assertExists()
        rule.onNodeWithText("Try again").performClick()
        val cancelled = lastStarted()
        // A cancelled first capture answers null once.
        rule.runOnIdle { shadowOf(rule.activity).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null) }
        rule.waitForIdle()
        assertEquals(listOf(null), answers)
        rule.onNodeWithText("Try again").performClick()
        val capture = lastStarted()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The capture intent carries an output Uri under the app's FileProvider authority, where
        // the camera is to write the picture.
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.velsalor.fileprovider", output.authority)
        // RESULT_OK with null data, so the picture must be taken from the output location rather
        // than from the result.
        rule.runOnIdle { shadowOf(rule.activity).receiveResult(capture.intent, Activity.RESULT_OK, null) }
        rule.waitForIdle()
        // The answer must be a single file Uri in the cache directory whose last segment matches
        // the provider Uri, so both name the same file.
        val file = answers.last()!!.single()
        assertEquals("file", file.scheme)
        assertTrue(file.path!!.startsWith(rule.activity.cacheDir.path) && file.lastPathSegment!! == output.lastPathSegment)
        // Each of the two results dismissed the screen once.
        assertEquals(2, dismissed)
    }

    @Test
    fun deniedCameraShowsTheRationaleOverThePrompt() {
        // With no permission granted, Try again asks for camera permission.
        open()
        rule.onNodeWithText("Try again").performClick()
        val request = shadowOf(rule.activity).lastRequestedPermission
        rule.runOnIdle {
            // Feeds a denial back through onRequestPermissionsResult, using the request code and
            // permissions that the shadow recorded.
            rule.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        // The rationale dialog appears over the prompt.
        rule.onNodeWithText("Permission Required").assertExists()
        // Backing out closes only the dialog: the prompt stays, nothing is answered and nothing is
        // dismissed.
        rule.runOnIdle { ShadowDialog.getLatestDialog().onBackPressed() }
        rule.onNodeWithText("Permission Required").assertDoesNotExist()
        rule.onNodeWithText("Try again").assertExists()
        assertEquals(0, dismissed)
        assertTrue(answers.isEmpty())
    }

    @Test
    fun settingsAndDismissingAnswerNull() {
        open()
        rule.onNodeWithText("Open settings").performClick()
        val settings = lastStarted()
        // Open settings must launch the application settings screen for a result.
        assertEquals(Settings.ACTION_APPLICATION_SETTINGS, settings.intent.action)
        // Coming back from settings answers null and dismisses.
        rule.runOnIdle { shadowOf(rule.activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null) }
        rule.waitForIdle()
        // Backing out of the latest dialog answers null and dismisses again, which gives two of
        // each.
        rule.runOnIdle { ShadowDialog.getLatestDialog().onBackPressed() }
        assertEquals(listOf(null, null), answers)
        assertEquals(2, dismissed)
    }

    @Test
    fun lifecycleOwnerLocal() {
        var owner: LifecycleOwner? = null
        // Read during composition, where the local is provided.
        rule.setContent { owner = LocalLifecycleOwnerHolder.lifecycleOwnerLocal.current }
        rule.waitForIdle()
        // Under the compose rule the local resolves to the activity itself.
        assertSame(rule.activity, owner)
        // MissingLifecycleOwner must throw with exactly this message.
        val error = assertThrows(IllegalStateException::class.java) { MissingLifecycleOwner() }
        assertEquals("CompositionLocal LocalLifecycleOwner not present", error.message)
    }
}
