/*
 * Wraps one Runnable as an entry of an event queue.
 */
package app.queued

class QueuedEvent(@JvmField val runnable: Runnable)
