package app.ui

/** An element shown by its label, the string resource [labelRes]. */
data class LabeledElement(@JvmField val labelRes: Int)
