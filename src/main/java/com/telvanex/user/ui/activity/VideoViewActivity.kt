package com.telvanex.user.ui.activity

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import com.telvanex.user.util.AppConstants

/**
 * Plays the video whose URL the notification list puts in the DATA extra.
 */
class VideoViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videoView = VideoView(this)
        setContentView(videoView)
        videoView.setMediaController(MediaController(this))
        videoView.setVideoURI(Uri.parse(intent.getStringExtra(AppConstants.DATA) ?: ""))
        videoView.start()
    }
}
