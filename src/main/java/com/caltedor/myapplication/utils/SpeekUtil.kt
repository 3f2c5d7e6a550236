/*
 * Speaks text through TextToSpeech, applying locale, pitch and rate once the engine reports it is
 * ready.
 */
package com.caltedor.myapplication.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import android.util.Log

import java.util.Locale

/**
 *  using：文字转语音
 */
class SpeekUtil(val context: Context): TextToSpeech.OnInitListener {
     /**
      * local, rate and sex are read only in onInit, so they must be set before initSpeek to take
      * effect; sex is passed as the pitch.
      */
     var local:Locale?=null
     var rate=1.0f
     var sex=1.0f
    private lateinit var tts:TextToSpeech
    override fun onInit(status: Int) {
        if (status !== TextToSpeech.SUCCESS) {
            Log.e("TTS", "tts初始化失败")
        }else {
            // A null local falls back to Locale.CHINESE.
            tts.language=local?:Locale.CHINESE
            tts.setPitch(sex)
            tts.setSpeechRate(rate)
        }
    }

    fun initSpeek(){
        tts= TextToSpeech(context,this)
    }

    fun speek(txt:String ){
        if (txt.length == 0){
            Log.e("TTS","内容为空")
        }else {
            // QUEUE_FLUSH drops any speech still queued or playing and speaks this text instead.
            tts?.speak(txt, TextToSpeech.QUEUE_FLUSH,null)
        }
    }

    /** Stops speaking and unbinds the engine that initSpeek bound; call it when the screen is destroyed. */
    fun shutdown(){
        tts.shutdown()
    }
}
