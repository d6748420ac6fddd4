package app.base.common.util

/** The settings that the pipe module's `KL` provider hands out; nothing in the tree reads a member of them. */
interface Settings
