package app.text

/** A font weight from 1 to 1000. */
data class FontWeightSpec(@JvmField val weight: Int) {
    companion object {
        @JvmField val NORMAL = FontWeightSpec(400)
    }
}
