// Stand-in for media3's SmoothStreaming media source; z() releases the source.
package androidx.media3.exoplayer.smoothstreaming

class SsMediaSource {
    @JvmField var released = false

    fun z() {
        released = true
    }
}
