package channels

/** Records each value and error that a call reports. */
class RecordingResult : MethodCallChannel.CallResult {
    val calls = ArrayList<Any?>()

    override fun success(result: Any?) { calls.add(result) }

    override fun error(code: String, message: String?, details: Any?) { calls.addAll(listOf(code, message, details)) }
}
