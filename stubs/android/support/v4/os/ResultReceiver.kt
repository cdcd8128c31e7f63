// Stand-in that shadows androidx.core's android.support.v4.os.ResultReceiver, which has neither a
// no-argument constructor nor the field b: the receiver's callback, which f_2 kind 10 sets.
package android.support.v4.os

import ipc.RemoteResultCallback

open class ResultReceiver {
    @JvmField var b: RemoteResultCallback? = null
}
