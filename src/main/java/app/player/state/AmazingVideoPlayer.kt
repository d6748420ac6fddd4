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
import app.media.engine.core.InternalPlayer
import app.media.engine.core.MediaEntry
import app.media.engine.core.PlaybackImpl
import app.media.engine.core.PlayerApi
import app.media.engine.core.QueueTimeline
import app.media.engine.core.SourceList
import app.media.engine.core.Timing
import app.media.engine.core.VideoPlayerEngine
import app.media.engine.core.analytics.AudioSettingsChangedEvent
import app.media.engine.core.audio.AudioSettings
import app.media.engine.core.extract.ExtractorsFactory
import app.media.engine.core.io.DataSourceFactory
import app.media.engine.core.io.LoadErrorPolicy
import app.media.engine.core.source.ProgressiveSource
import app.media.engine.core.ui.PlayerView
import app.media.engine.core.ui.Preconditions
import app.media.engine.core.util.MediaUtil
import app.media.engine.core.video.VideoSizeListener
import app.camera.media.LogHelper
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.mc.cpyr.module_player.PlayState
import lib.live.LifecycleHost
import lib.live.ObservableData
import lib.text.StringDecoder
import java.util.Collections
import java.util.Objects

class AmazingVideoPlayer(val context: Context, var lifecycleOwner: LifecycleHost) {
    private lateinit var playerView: PlayerView
    private lateinit var player: VideoPlayerEngine
    private lateinit var containerView: FrameLayout

    val playStateLiveData: ObservableData<PlayStateHolder> = ObservableData()

    // true if the player_ui has already been added to it's container
    private var isViewAttached = false

    private val videoSizeListener = object : VideoSizeListener {
        override fun onVideoSizeChanged(width: Int, height: Int, rotationDegrees: Int, pixelRatio: Float) {
            val videoAspectRatio: Int = width / height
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

    private val playerListener = object : PlayerApi.EventListener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            Log.i(
                StringDecoder.decode(byteArrayOf(), 95),
                StringDecoder.decode(byteArrayOf(), 228) + playbackState
            )
            when (playbackState) {
                3 -> {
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

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Log.i(
                StringDecoder.decode(byteArrayOf(), 16),
                ByteStringDecoder.decode(byteArrayOf(), 18) + playWhenReady
            )
        }
    }

    private fun bindLifecycle() {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                player.playWhenReady = true
            }
        })
    }

    init {
        playerView = PlayerView(context)

        val builder = VideoPlayerEngine.Builder(context)
        Preconditions.checkState(!builder.buildCalled)
        builder.buildCalled = true
        player = VideoPlayerEngine(builder)

        playerView.setUseController(false)//不使用统一控制器
        playerView.setPlayer(player)
        player.addVideoSizeListener(videoSizeListener)//视频尺寸获取
        player.addEventListener(playerListener)

        bindLifecycle()
    }

    fun play(
        container: FrameLayout, url: String, handler: (ObservableData<PlayStateHolder>) -> Unit
    ) {
        containerView = container
        playerView.apply {
            LogHelper.getLogger().log(
                ByteStringDecoder.decode(byteArrayOf(), 9)
            )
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

        val dataSourceFactory = DataSourceFactory(context)
        val extractorsFactory = ExtractorsFactory()
        val loadErrorPolicy = LoadErrorPolicy()
        val uri = Uri.parse(url)
        Collections.emptyList<Any>()
        Collections.emptyMap<Any, Any>()
        val streamKeys = Collections.emptyList<Nothing>()
        val subtitles = Collections.emptyList<Nothing>()
        Preconditions.checkState(true)
        val properties: MediaEntry.Properties?
        val uriString: String?
        if (uri != null) {
            properties = MediaEntry.Properties(uri, null, null, null, streamKeys, null, subtitles, null, null)
            uriString = uri.toString()
        } else {
            uriString = null
            properties = null
        }
        Objects.requireNonNull(uriString)
        Objects.requireNonNull(properties)
        val mediaSource = ProgressiveSource(
            properties!!.uri, dataSourceFactory, extractorsFactory, loadErrorPolicy, null, 1048576,
            properties.tag, null
        )

        // replace the current playlist with the single progressive source
        player.verifyThread()
        Objects.requireNonNull(player.analytics)
        val impl = player.playerImpl
        Objects.requireNonNull(impl)
        val sources = Collections.singletonList(mediaSource)
        impl.currentIndexInternal()
        impl.currentPosition
        impl.pendingAcks++
        if (!impl.sourceHolders.isEmpty()) {
            impl.removeSourceHolders(0, impl.sourceHolders.size)
        }
        val holders = ArrayList<SourceList.Holder>()
        for (i in 0 until sources.size) {
            val holder = SourceList.Holder(sources[i], impl.lazyPreparation)
            holders.add(holder)
            impl.sourceHolders.add(i, PlaybackImpl.HolderSnapshot(holder.uid, holder.mediaSource.timeline))
        }
        impl.shuffleOrder = impl.shuffleOrder.withInserted(0, holders.size)
        val shuffleOrder = impl.shuffleOrder
        val timeline = QueueTimeline(impl.sourceHolders, shuffleOrder)
        if (!timeline.isEmpty() && -1 >= timeline.windowCount) {
            throw IllegalSeekPositionException(timeline, -1, -9223372036854775807L)
        }
        val startIndex = timeline.firstIndex(impl.shuffleEnabled)
        val maskedInfo = impl.maskTimeline(
            impl.playbackInfo, timeline, impl.periodPositionFor(timeline, startIndex, -9223372036854775807L)
        )
        var maskingState = maskedInfo.state
        if (startIndex != -1 && maskingState != 1) {
            maskingState = if (!timeline.isEmpty() && startIndex < timeline.windowCount) {
                2
            } else {
                4
            }
        }
        val newInfo = maskedInfo.withState(maskingState)
        val internalPlayer = impl.internalPlayer
        val startPositionUs = Timing.toMicros(-9223372036854775807L)
        val currentShuffleOrder = impl.shuffleOrder
        internalPlayer.handler.obtainMessage(
            17, InternalPlayer.SourceListUpdate(holders, currentShuffleOrder, startIndex, startPositionUs, null)
        ).sendToTarget()
        impl.updatePlaybackInfo(newInfo, false, 4, 0, 1, false)

        // apply the default audio settings
        val audioSettings = AudioSettings.DEFAULT
        player.verifyThread()
        if (!player.released) {
            if (!MediaUtil.areEqual(player.audioSettings, audioSettings)) {
                player.audioSettings = audioSettings
                player.sendRendererMessage(1, 3, audioSettings)
                player.streamVolume.setStreamType(MediaUtil.streamTypeForUsage(1))
                val analytics = player.analytics
                val eventTime = analytics.readingEventTime()
                val event = AudioSettingsChangedEvent(eventTime, audioSettings)
                analytics.eventTimes.put(1016, eventTime)
                val listeners = analytics.listeners
                listeners.queue(1016, event)
                listeners.flush()
                for (listener in player.audioListeners) {
                    listener.onAudioSettingsChanged()
                }
            }
            player.audioFocus.setAudioSettings(audioSettings)
            val playWhenReady = player.playWhenReady
            val focusCommand = player.audioFocus.updateFocus(playWhenReady, player.playbackState)
            player.applyPlayWhenReady(
                playWhenReady, focusCommand, VideoPlayerEngine.changeReason(playWhenReady, focusCommand)
            )
        }
        player.playWhenReady = true
        player.verifyThread()
        player.playerImpl.setRepeatMode(1)
        player.prepare()

        handler.invoke(playStateLiveData)
    }

    fun pause() {
        player.playWhenReady = false

        playStateLiveData.publish(PlayStateHolder(PlayState.PAUSE))
    }
}
