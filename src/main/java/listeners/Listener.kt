/*
 * An interface without members; it only marks the types that implement it.
 */
package listeners

interface Listener
