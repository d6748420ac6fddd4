/*
 * Holds one shared Application; reading app before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package app.core

import android.app.Application

/**
 * App容器，用于传递Context
 *
 */
object AppHolder {
    lateinit var app: Application
}
