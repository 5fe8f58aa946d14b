// Stand-in for Firestore's Query: a finished task's documents become the query's snapshot.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

class Query {
    class Snapshot(@JvmField val query: Query, @JvmField val documents: List<*>)

    companion object {
        @JvmStatic
        fun c(query: Query, task: Task<*>): Snapshot = Snapshot(query, task.result as List<*>)
    }
}
