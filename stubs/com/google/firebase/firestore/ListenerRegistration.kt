// Stand-in for Firestore's ListenerRegistration.
package com.google.firebase.firestore

interface ListenerRegistration {
    fun remove()
}
