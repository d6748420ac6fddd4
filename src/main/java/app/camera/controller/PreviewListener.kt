/*
 * Empty marker interface that declares no methods for implementers.
 */
package app.camera.controller

interface PreviewListener
