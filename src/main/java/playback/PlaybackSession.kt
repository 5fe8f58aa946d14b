/*
 * Nests a listener that is told of audio settings changes and cue lists.
 */
package playback

class PlaybackSession {
    interface EventListener {
        fun onAudioAttributesChanged(settings: AudioSettings)

        fun onCues(cues: List<*>)
    }
}
