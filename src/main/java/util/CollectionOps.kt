package util

object CollectionOps {
    /** A new list: [list] followed by [item]; [list] is left unchanged. */
    @JvmStatic
    fun combine(list: List<*>, item: Any?): List<Any?> = ArrayList<Any?>(list.size + 1).apply {
        addAll(list)
        add(item)
    }
}
