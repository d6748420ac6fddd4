package com.mc.cpyr.module_magic_camera.view.fragment

/** Represents a trivial function that returns Unit. */
object UnitFunction : () -> Unit {
    override operator fun invoke() {}
}
