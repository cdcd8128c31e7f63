/*
 * Reports a failure as a warning under tag Reporter; the tests match the "token=… uid=…: message"
 * text exactly.
 */
package reporting

import android.util.Log

object Reporter {
    fun report(token: String, uid: String, exception: Exception) {
        Log.w("Reporter", "token=$token uid=$uid: ${exception.message}", exception)
    }
}
