package playback

/** The audio attributes of a playback. */
class AudioSettings
