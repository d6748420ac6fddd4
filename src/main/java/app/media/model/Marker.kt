package app.media.model

/** Marks the activities whose first resume starts the ad pool. */
interface Marker
