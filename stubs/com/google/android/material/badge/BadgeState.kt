// Stand-in for the material library's badge state, whose served State keeps its fields private:
// the public fields that f_2 kind 14 sets.
package com.google.android.material.badge

import java.util.Locale

class BadgeState {
    /**
     * Unlike the material library's State, which is Parcelable, this one has no parcel support.
     */
    class State {
        @JvmField var b = 0
        @JvmField var c: Int? = null
        @JvmField var d: Int? = null
        @JvmField var e: Int? = null
        @JvmField var f: Int? = null
        @JvmField var g: Int? = null
        @JvmField var h: Int? = null
        @JvmField var i: Int? = null
        @JvmField var j = 0
        @JvmField var k: String? = null
        @JvmField var l = 0
        @JvmField var m = 0
        @JvmField var n = 0
        @JvmField var o: Locale? = null
        @JvmField var p: String? = null
        @JvmField var q: String? = null
        @JvmField var r = 0
        @JvmField var s: Int? = null
        @JvmField var t: Boolean? = null
        @JvmField var u: Int? = null
        @JvmField var v: Int? = null
        @JvmField var w: Int? = null
        @JvmField var x: Int? = null
        @JvmField var y: Int? = null
        @JvmField var z: Int? = null
        @JvmField var A: Int? = null
        @JvmField var B: Int? = null
        @JvmField var C: Int? = null
        @JvmField var D: Boolean? = null
    }
}
