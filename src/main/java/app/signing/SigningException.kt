/*
 * A GeneralSecurityException for signing, carrying a message and an optional cause.
 */
package app.signing

import java.security.GeneralSecurityException

class SigningException(message: String, cause: Throwable?) : GeneralSecurityException(message, cause)
