package app.locals

/** Keys of the composition locals that the host provides. */
object UiLocals {
    /** The AutofillService. */
    @JvmField val AUTOFILL = Any()

    /** The AutofillRegistry. */
    @JvmField val AUTOFILL_TREE = Any()
}
