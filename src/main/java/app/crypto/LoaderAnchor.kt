package app.crypto

/** Anchors class lookups to the class loader that loaded the app's own classes. */
class LoaderAnchor
