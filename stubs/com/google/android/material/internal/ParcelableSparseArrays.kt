// Stand-ins for the material library's parcelable sparse arrays (the library itself is not taken
// for these two): each writes its size, its keys, then its values, which f_2 kinds 0 and 1 read.
package com.google.android.material.internal

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseBooleanArray
import android.util.SparseIntArray

/**
 * Neither array here has a CREATOR, unlike the material library's, so a Parcel can't rebuild one.
 */
class ParcelableSparseBooleanArray(initialCapacity: Int) : SparseBooleanArray(initialCapacity), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(size())
        dest.writeIntArray(IntArray(size()) { keyAt(it) })
        dest.writeBooleanArray(BooleanArray(size()) { valueAt(it) })
    }
}

class ParcelableSparseIntArray(initialCapacity: Int) : SparseIntArray(initialCapacity), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(size())
        dest.writeIntArray(IntArray(size()) { keyAt(it) })
        dest.writeIntArray(IntArray(size()) { valueAt(it) })
    }
}
