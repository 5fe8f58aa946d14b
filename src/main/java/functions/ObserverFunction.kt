package functions

/** An observer that is registered in the shared observer list. */
interface ObserverFunction
