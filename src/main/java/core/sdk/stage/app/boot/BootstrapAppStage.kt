package core.sdk.stage.app.boot

/** The stage of a normal start. */
class BootstrapAppStage
