package app.ad.net.model

/** A config field's short key; [SerializedNameFieldNaming] turns it into the field's serialized name. */
@Target(AnnotationTarget.FIELD)
annotation class AdPriorityQueue(val value: String)
