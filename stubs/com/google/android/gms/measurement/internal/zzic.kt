// Stand-in for the measurement service (see zzh.kt): zzaV() is its logger, whose zzb() and zze()
// write at error and warning level.
package com.google.android.gms.measurement.internal

import android.util.Log

class zzic {
    fun zzaV() = Logger

    object Logger {
        fun zzb() = Level(Log.ERROR)

        fun zze() = Level(Log.WARN)
    }

    class Level(private val priority: Int) {
        fun zza(message: String?) {
            Log.println(priority, "FA", message.toString())
        }
    }
}
