/*
 * Whether the camera is active or inactive, as the recorder tracks it.
 */
package app.recording

object CameraState {
    enum class Type { ACTIVE, INACTIVE }
}
