package support.live

// The lifecycle owner (a screen or fragment) that an ad request is shown for.
typealias AdHost = androidx.lifecycle.LifecycleOwner
