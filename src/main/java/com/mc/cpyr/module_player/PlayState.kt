package com.mc.cpyr.module_player

/** The video player's states, as the player publishes them. */
enum class PlayState { READY, BUFFERING, PLAYING, PAUSE, COMPLETE, ERROR }
