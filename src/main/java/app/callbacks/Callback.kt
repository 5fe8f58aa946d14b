package app.callbacks

/** An asynchronous function: the future of its result for its input. */
fun interface Callback : Q.a_2<Any?, Any?>
