package app.autofill

/** Asks the platform to autofill an entry; the composition's host hands it in through UiLocals.AUTOFILL. */
interface AutofillService {
    fun request(entry: AutofillEntry)

    fun cancel(entry: AutofillEntry)
}
