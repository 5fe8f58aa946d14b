// Stand-in for androidx.fragment's Fragment (R8-shortened); no member is called.
package androidx.fragment.app

open class h_2
