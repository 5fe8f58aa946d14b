// Stand-in for appcompat's Toolbar; n() is its deferred menu update.
package androidx.appcompat.widget

open class Toolbar {
    @JvmField var menuUpdates = 0

    fun n() {
        menuUpdates++
    }
}
