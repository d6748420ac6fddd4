package core.sdk.stage.app.boot

/** The stage of a start from a deep link. */
class DeeplinkAppStage
