/*
 * Video player view that adds its own seek bar, elapsed and total time labels and bottom panel on
 * top of the JZ standard player, using layout_play from getLayoutId. A TimerTask started by
 * startProgressTimer reads position and duration every 300 ms and hands them to setProgressAndText
 * on the UI thread. The seek bar listener maps its 0–100 progress back to a position for the label
 * and for JZMediaManager.seekTo. init must run before the other overrides, since they all use the
 * fields it sets.
 */
package com.caltedor.myapplication.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerStandard;

import com.caltedor.myapplication.R;

import java.util.Timer;
import java.util.TimerTask;

public class JieCaoVideoStandard extends JZVideoPlayerStandard {

    /**
     * Task scheduled by the latest startProgressTimer call.
     */
    private ProgressTimerTask mProgressTimerTask2;
    /**
     * These views come from layout_play and stay null until init has looked them up.
     */
    SeekBar bottomSeekProgress2;
    TextView current1;
    TextView total2;
    LinearLayout llBootomView;

    public JieCaoVideoStandard(Context context) {
        super(context);
    }

    public JieCaoVideoStandard(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The lookups follow super.init, and every later override uses these fields without a null
        // check.
        current1 = findViewById(R.id.current1);
        bottomSeekProgress2 = findViewById(R.id.bottom_seek_progress2);
        total2 = findViewById(R.id.total2);
        llBootomView = findViewById(R.id.ll_bootom_view);
        bottomSeekProgress2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags update the label, so progress set by the timer is skipped. The int
                // times long product is computed as long: progress 50 with duration 200000 gives
                // 100000.
                if (fromUser) {
                    long duration = getDuration();
                    current1.setText(JZUtils.stringForTime(progress * duration / 100));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking is only allowed while playing or paused
                if (currentState != CURRENT_STATE_PLAYING &&
                        currentState != CURRENT_STATE_PAUSE) return;
                // Uses the same 0–100 mapping as the label, so the seek lands where the label
                // pointed.
                JZMediaManager.seekTo(seekBar.getProgress() * getDuration() / 100);
            }
        });
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // The bottom panel is hidden while playing and shown again on completion.
        llBootomView.setVisibility(GONE);
        long duration = getDuration();
        total2.setText(JZUtils.stringForTime(duration));
    }

    @Override
    public void setProgressAndText(int progress, long position, long duration) {
        // Zero values are skipped, so a tick that reads 0 does not clear a bar or label already
        // set; resetProgressAndTime is the path that zeroes them.
        if (progress != 0) bottomSeekProgress2.setProgress(progress);
        if (position != 0) current1.setText(JZUtils.stringForTime(position));
        total2.setText(JZUtils.stringForTime(duration));
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        llBootomView.setVisibility(VISIBLE);
        resetProgressAndTime();
    }

    @Override
    public void resetProgressAndTime() {
        bottomSeekProgress2.setProgress(0);
        bottomSeekProgress2.setSecondaryProgress(0);
        current1.setText(JZUtils.stringForTime(0));
        total2.setText(JZUtils.stringForTime(0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_play;
    }

    public class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer's thread, so the view work is posted to the UI thread, and only in
            // the playing or paused state.
            if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        long position = getCurrentPositionWhenPlaying();
                        long duration = getDuration();
                        // A zero duration is treated as 1: position 30000 of duration 120000 gives
                        // 25.
                        int progress = (int) (position * 100 / (duration == 0 ? 1 : duration));
                        setProgressAndText(progress, position, duration);
                    }
                });
            }
        }
    }

    /**
     * Triggers the start button's click handler as if it had been tapped.
     */
    public void peformClick() {
        this.startButton.performClick();
    }

    @Override
    public void startProgressTimer() {
        Log.i(TAG, "startProgressTimer:  [" + this.hashCode() + "] ");
        // cancelProgressTimer is called before a new Timer replaces the one stored in
        // UPDATE_PROGRESS_TIMER. The task then runs at once and every 300 ms after that.
        cancelProgressTimer();
        UPDATE_PROGRESS_TIMER = new Timer();
        mProgressTimerTask2 = new ProgressTimerTask();
        UPDATE_PROGRESS_TIMER.schedule(mProgressTimerTask2, 0, 300);
    }
}
