/*
 * Wraps an ExoPlayer and a PlayerView so a caller can play one looping progressive video inside a
 * given FrameLayout and observe its state. The constructor builds the player, registers two
 * listeners and ties the player to the host lifecycle. Each call to play detaches the view from
 * any previous parent, loads the URL and passes the observable state to the caller's callback. The
 * view is added to the container only when playback first becomes ready, tracked by
 * isViewAttached. Playback state changes are mapped to PlayState values and published on
 * playStateLiveData.
 */
package app.player.state

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.common.log.format.LogTextBuilder
import app.common.text.string.codec.ByteStringDecoder
import app.camera.media.LogHelper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.video.VideoSize
import com.mc.cpyr.module_player.PlayState
import androidx.lifecycle.LifecycleOwner as LifecycleHost
import lib.live.ObservableValue as ObservableData
import lib.text.StringDecoder

/**
 * The host lifecycle drives playback: resume sets the player to play and destroy releases it. One
 * instance can be reused across several calls to play with different containers until it is
 * destroyed.
 */
class AmazingVideoPlayer(val context: Context, var lifecycleOwner: LifecycleHost) {
    private lateinit var playerView: PlayerView
    private lateinit var player: ExoPlayer
    private lateinit var containerView: FrameLayout

    /**
     * Receives a new PlayStateHolder for each mapped playback state and on each pause; this same
     * object is handed to every play callback.
     */
    val playStateLiveData: ObservableData<PlayStateHolder> = ObservableData()

    // true if the player_ui has already been added to it's container
    private var isViewAttached = false

    /**
     * Picks how the view fits the video from its reported size, after logging the video dimensions
     * and the screen size.
     */
    private val videoSizeListener = object : Player.Listener {
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            val width = videoSize.width
            val height = videoSize.height
            // Integer division, so 1920x1080 gives 1 and 1080x1920 gives 0. A zero height yields 0
            // instead of dividing by zero; the value is only logged.
            val videoAspectRatio: Int = if (height != 0) width / height else 0
            val videoTag = StringDecoder.decode(byteArrayOf(), 235)
            val videoBuilder = StringBuilder()
            LogTextBuilder.appendLabeledInt(byteArrayOf(), 36, videoBuilder, width)
            LogTextBuilder.appendNamedInt(byteArrayOf(), 150, videoBuilder, height)
            Log.i(
                videoTag,
                videoBuilder.append(ByteStringDecoder.decode(byteArrayOf(), 119)).append(videoAspectRatio).toString()
            )
            val screenTag = ByteStringDecoder.decode(byteArrayOf(), 209)
            val screenBuilder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 224))
                .append(context.resources.displayMetrics.widthPixels)
                .append(ByteStringDecoder.decode(byteArrayOf(), 219))
            LogTextBuilder.appendIntAndLog(screenBuilder, context.resources.displayMetrics.heightPixels, screenTag)
            // Landscape video (width greater than height) uses resize mode 1, ExoPlayer's
            // fixed-width mode; square or portrait video uses mode 2, fixed-height.
            when {
                width > height -> {
                    playerView.setResizeMode(1)
                }
                else -> {
                    playerView.setResizeMode(2)
                }
            }
        }
    }

    private val playerListener = object : Player.Listener {

        // Maps ExoPlayer states 3 (ready), 4 (ended), 2 (buffering) and 1 (idle, reported as
        // ERROR) to PlayState; any other value publishes nothing.
        override fun onPlaybackStateChanged(playbackState: Int) {
            Log.i(
                StringDecoder.decode(byteArrayOf(), 95),
                StringDecoder.decode(byteArrayOf(), 228) + playbackState
            )
            when (playbackState) {
                3 -> {
                    // The view joins the container only once playback is ready, so nothing is
                    // shown while loading, and the flag stops a second READY from adding it twice.
                    // containerView is set in play, so play must run before the player reaches
                    // this state.
                    if (!isViewAttached) {
                        LogHelper.getLogger().log(
                            ByteStringDecoder.decode(byteArrayOf(), 64)
                        )
                        containerView.addView(playerView)
                        isViewAttached = true
                    }
                    playStateLiveData.publish(PlayStateHolder(PlayState.READY))
                }
                4 -> {
                    playStateLiveData.publish(PlayStateHolder(PlayState.COMPLETE))
                }
                2 -> {
                    playStateLiveData.publish(PlayStateHolder(PlayState.BUFFERING))
                }
                1 -> {
                    playStateLiveData.publish(PlayStateHolder(PlayState.ERROR))
                }
            }
        }

        // Only logs playWhenReady; all state mapping happens in onPlaybackStateChanged.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Log.i(
                StringDecoder.decode(byteArrayOf(), 16),
                ByteStringDecoder.decode(byteArrayOf(), 18) + playWhenReady
            )
        }
    }

    private fun bindLifecycle() {
        // The lifecycle calls the annotated methods of this observer on the matching events.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                player.playWhenReady = true
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // After release this instance cannot play again; the observer then removes itself
                // so later events do not touch the released player.
                player.release()
                lifecycleOwner.lifecycle.removeObserver(this)
            }
        })
    }

    /**
     * Runs after the property initializers, so both listeners already exist when they are added.
     */
    init {
        playerView = PlayerView(context)

        player = ExoPlayer.Builder(context).build()

        playerView.setUseController(false)//不使用统一控制器
        playerView.setPlayer(player)
        player.addListener(videoSizeListener)//视频尺寸获取
        player.addListener(playerListener)

        bindLifecycle()
    }

    fun play(
        container: FrameLayout, url: String, handler: (ObservableData<PlayStateHolder>) -> Unit
    ) {
        // Stored for the READY branch of playerListener, which adds the view to it.
        containerView = container
        playerView.apply {
            LogHelper.getLogger().log(
                ByteStringDecoder.decode(byteArrayOf(), 9)
            )
            // A view can have only one parent, so it is taken out of any previous container.
            // Clearing isViewAttached lets the next READY add it to the new container.
            if (parent != null) {
                var parentView = parent as ViewGroup
                var index = parentView.indexOfChild(this)
                if (index >= 0) {
                    parentView.removeViewAt(index)

                    isViewAttached = false
                }
            }
        }

        playerView.setPlayer(player)

        val dataSourceFactory = DefaultDataSource.Factory(context)
        val extractorsFactory = DefaultExtractorsFactory()
        val loadErrorPolicy = DefaultLoadErrorHandlingPolicy()
        val uri = Uri.parse(url)
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
            .setLoadErrorHandlingPolicy(loadErrorPolicy)
            .setContinueLoadingCheckIntervalBytes(1048576)
            .createMediaSource(MediaItem.fromUri(uri))

        // replace the current playlist with the single progressive source
        player.setMediaSource(mediaSource)

        // apply the default audio settings
        player.setAudioAttributes(AudioAttributes.DEFAULT, false)
        player.playWhenReady = true
        // Repeat mode 1 is ExoPlayer's repeat-one, so the single item loops.
        player.repeatMode = 1
        // Loading starts here, and state changes then arrive through playerListener.
        player.prepare()

        // Called right after prepare, so the caller can subscribe before the states produced by
        // loading are published.
        handler.invoke(playStateLiveData)
    }

    fun pause() {
        // Published directly because changing playWhenReady does not change the playback state, so
        // playerListener would not report a pause.
        player.playWhenReady = false

        playStateLiveData.publish(PlayStateHolder(PlayState.PAUSE))
    }
}
