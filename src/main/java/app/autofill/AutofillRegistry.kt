package app.autofill

/** The autofill entries of a composition, by id. */
class AutofillRegistry {
    @JvmField val nodes = HashMap<Int, AutofillEntry>()
}
