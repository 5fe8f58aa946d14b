package app.hooks

/** Work to do when the owner starts and when it is torn down. */
interface LifecycleHooks {
    fun prepare()

    fun release()
}
