/*
 * An interface without members; any class may implement it to mark itself.
 */
package payloads

interface Payload
