/*
 * A binder interface in the usual AIDL shape: a proxy that wraps a remote binder, and a stub that
 * is itself the binder.
 */
package ipc

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

/** The callback that a result receiver reaches across processes. */
interface RemoteResultCallback : IInterface {
    companion object {
        const val DESCRIPTOR = "ipc.RemoteResultCallback"
    }
}

/** A callback in another process, reached through its binder. */
class RemoteResultCallbackProxy : RemoteResultCallback {
    var remote: IBinder? = null

    /**
     * Null until remote is assigned.
     */
    override fun asBinder(): IBinder? = remote
}

/** A callback in this process: its binder answers queryLocalInterface with itself. */
open class RemoteResultCallbackStub : Binder(), RemoteResultCallback {
    init {
        // Registers this object under DESCRIPTOR, so queryLocalInterface with that descriptor
        // returns it directly instead of a proxy.
        attachInterface(this, RemoteResultCallback.DESCRIPTOR)
    }

    override fun asBinder(): IBinder = this

    companion object {
        @JvmField val initMarker = 0
    }
}
