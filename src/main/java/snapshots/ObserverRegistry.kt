package snapshots

/** The shared list of registered observers; replaced whole under [lock], never changed in place. */
object ObserverRegistry {
    @JvmField val lock = Any()
    @JvmField var observers: List<Any?> = emptyList()
}
