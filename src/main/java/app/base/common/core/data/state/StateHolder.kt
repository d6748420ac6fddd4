package app.base.common.core.data.state

/** Holds a state value. */
class StateHolder<T>(var value: T)
