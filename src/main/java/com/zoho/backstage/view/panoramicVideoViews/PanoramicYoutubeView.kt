package com.zoho.backstage.view.panoramicVideoViews

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Plays a YouTube video (such as a booth's 360° video) in YouTube's embedded web player. The
 * player exists once [loadVideo] has been called and is torn down with the owner's lifecycle.
 */
class PanoramicYoutubeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The loaded video's player, or null before [loadVideo]. */
    var player: Player? = null
        private set

    /** Controls the embedded player inside [webView]. */
    class Player(private val webView: WebView) {
        /** Starts or resumes playback. */
        fun play() {
            webView.evaluateJavascript("player.playVideo();", null)
        }

        /** Pauses playback. */
        fun pause() {
            webView.evaluateJavascript("player.pauseVideo();", null)
        }
    }

    /** Loads the video that the YouTube URL names; the player is released when [owner] is destroyed. */
    @SuppressLint("SetJavaScriptEnabled")
    fun loadVideo(youtubeUrl: String, owner: LifecycleOwner) {
        val webView = WebView(context)
        webView.settings.javaScriptEnabled = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        removeAllViews()
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        webView.loadDataWithBaseURL("https://www.youtube.com", playerPage(videoId(youtubeUrl)), "text/html", "utf-8", null)
        val created = Player(webView)
        player = created
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                created.pause()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                player = null
                webView.destroy()
            }
        })
    }

    private fun videoId(youtubeUrl: String): String {
        val uri = Uri.parse(youtubeUrl)
        // youtube.com/watch?v=ID, youtu.be/ID and youtube.com/embed/ID all carry the id.
        return uri.getQueryParameter("v") ?: uri.lastPathSegment ?: youtubeUrl
    }

    private fun playerPage(videoId: String): String = """
        <html><body style="margin:0">
        <div id="player"></div>
        <script src="https://www.youtube.com/iframe_api"></script>
        <script>
        var player;
        function onYouTubeIframeAPIReady() {
            player = new YT.Player('player', {width: '100%', height: '100%', videoId: '$videoId'});
        }
        </script>
        </body></html>
    """.trimIndent()
}
