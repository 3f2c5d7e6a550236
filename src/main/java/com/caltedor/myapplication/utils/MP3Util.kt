/*
 * Plays audio from an app asset descriptor through one shared MediaPlayer that is created on first
 * use.
 */
package com.caltedor.myapplication.utils

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.os.Build
import android.support.annotation.RequiresApi

import java.io.IOException

/**
 *  using：播放 MP3
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
object MP3Util{
    private val mediaPlayer by lazy {
        MediaPlayer()
    }

    @Throws(IOException::class)
    fun speek(fileDescriptor: AssetFileDescriptor){
        // reset returns the player to the idle state that setDataSource needs, so a new clip can
        // replace one already playing.
        mediaPlayer.reset()
        mediaPlayer.setDataSource(fileDescriptor.fileDescriptor,fileDescriptor.startOffset,fileDescriptor.length)
        // prepareAsync returns at once, and playback starts later in the prepared callback.
        mediaPlayer.prepareAsync()
        mediaPlayer.setOnPreparedListener{ mediaPlayer.start()}
    }

    fun release(){
        if (mediaPlayer.isPlaying){
            mediaPlayer.stop()
        }
        mediaPlayer.release()
    }
}
