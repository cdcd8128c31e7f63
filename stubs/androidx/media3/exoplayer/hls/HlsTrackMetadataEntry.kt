// Stand-in for media3's HLS track metadata entry: the served HLS module (1.8.0 and later) no
// longer makes it Parcelable. It carries a group id and a name through a parcel.
package androidx.media3.exoplayer.hls

import android.os.Parcel
import android.os.Parcelable
import androidx.media3.common.Metadata

/**
 * Unlike media3's entry, which also carries variant infos, this one holds only the group id and
 * name.
 */
class HlsTrackMetadataEntry(val groupId: String?, val name: String?) : Metadata.Entry {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupId)
        dest.writeString(name)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<HlsTrackMetadataEntry> {
            override fun createFromParcel(source: Parcel) = HlsTrackMetadataEntry(source)
            override fun newArray(size: Int) = arrayOfNulls<HlsTrackMetadataEntry>(size)
        }
    }
}
