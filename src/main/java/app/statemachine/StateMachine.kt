package app.statemachine

class StateMachine {
    enum class MachineState { CONFIGURED, STARTED, STOPPED }

    /** Listens on behalf of [machine]. */
    class StateListener(@JvmField val machine: StateMachine)

    @JvmField var state = MachineState.CONFIGURED
    @JvmField var pendingStop = false

    /** Carries out a pending stop. */
    fun handlePending() {
        if (pendingStop) {
            pendingStop = false
            state = MachineState.STOPPED
        }
    }
}
