package support.live

// The listener an ad request reports to.
interface AdHost
