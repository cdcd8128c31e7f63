// Stand-in for a class of the lifecycle library that LocalLifecycleOwnerHolder uses only for its
// class loader: it loads from the same class path as the lifecycle and Compose classes.
package androidx.lifecycle

class w_2
