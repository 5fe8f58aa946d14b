package channels

/** A method call over a platform channel. */
class MethodCallChannel {
    /** Where the call's outcome goes. */
    interface CallResult : uc.c_2.b_2.a_2
}
