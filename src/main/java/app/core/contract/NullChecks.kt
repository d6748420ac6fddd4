package app.core.contract

/** Marker for screens that check their nullable inputs before use. */
interface NullChecks
