/*
 * Customizes the JiaoZi standard video player for the list rows with its own layout, seek bar,
 * time labels and play-count request. Before playback the row shows overlay views with the play
 * count and duration. onStatePlaying hides them and sends one IncreasePlayCount request per
 * viewing, using the id set by getId. The playCountSent flag limits the request to one per
 * viewing, and onStateAutoComplete, onStateNormal and getId clear it again. A 300 ms timer started
 * in startProgressTimer posts position updates to the UI thread, and setProgressAndText writes
 * them to the seek bar and labels.
 */
package com.caltedor.myapplication.ui.me.viode.utils;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerStandard;

import com.caltedor.myapplication.MainActivityThree;
import com.caltedor.myapplication.MyApplication;
import com.caltedor.myapplication.R;
import com.caltedor.myapplication.httputils.HttpUtils;
import com.caltedor.myapplication.utils.MyLog;
import com.caltedor.myapplication.utils.Urls;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class JZVideoPayerLayout extends JZVideoPlayerStandard {
    SeekBar bottomSeekProgress2;
    public TextView total2;
    public TextView current1;
    private TextView current;
    private TextView total;
    private ProgressTimerTask mProgressTimerTask2;
    RelativeLayout llBootomView;
    private Context activity;
    /**
     * Item id sent with the play-count request; set by getId when the row is bound.
     */
    private int idLive;
    private boolean playCountSent;

    public JZVideoPayerLayout(Context context) {
        super(context);
        this.activity = context;
    }

    public JZVideoPayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);

        current1 = findViewById(R.id.current1);
        current = findViewById(R.id.current);;
        bottomSeekProgress2 = findViewById(R.id.bottom_seek_progress);
        total2 = findViewById(R.id.total2);
        total = findViewById(R.id.total);
        llBootomView = findViewById(R.id.ll_bootom_view);
        bottomSeekProgress2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
                    // Progress is a percentage, so the target is that share of the duration:
                    // progress 40 with a 200000 ms duration seeks to 80000 ms. Releasing the thumb
                    // in any other state does not seek.
                    JZMediaManager.seekTo(seekBar.getProgress() * getDuration() / 100);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    //不是用户拖动导致的变化
                    return;
                }
                long duration = getDuration();
                // During a drag only the current-time label follows the thumb; the seek itself
                // waits until the thumb is released.
                current.setText(JZUtils.stringForTime(progress * duration / 100));
            }
        });
    }
    @Override
    public int getLayoutId() {

        return R.layout.layout_play_viode;
    }
    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        MyLog.e("什么时候走的这里播放后");
        total2.setVisibility(View.GONE);
        current1.setVisibility(View.GONE);
        llBootomView.setVisibility(View.GONE);

        long duration = getDuration();
        total.setText(JZUtils.stringForTime(duration));
        // Sends one play-count request per viewing, not on every re-entry into the playing state.
        if (!playCountSent) {
            playCountSent = true;
            initData();
        }

    }

    @Override
    public void setProgressAndText(int progress, long position, long duration) {
        // Zero values are skipped, so a tick reporting position 0 leaves the bar and the current
        // label at their last values; the total label is always rewritten.
        if (progress != 0) bottomSeekProgress2.setProgress(progress);
        if (position != 0) current.setText(JZUtils.stringForTime(position));
        total.setText(JZUtils.stringForTime(duration));
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        MyLog.e("什么时候走的这里播放后1");
        total2.setVisibility(View.GONE);
        current1.setVisibility(View.GONE);
        llBootomView.setVisibility(View.GONE);
        // Sets the bar and both labels back to zero so the finished row looks unplayed, and
        // clearing the flag lets a replay count again.
        resetProgressAndTime();
        playCountSent = false;
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        // A video stopped or released ends its viewing too, so playing it again counts once more.
        playCountSent = false;
    }

    @Override
    public void resetProgressAndTime() {
        bottomSeekProgress2.setProgress(0);
        bottomSeekProgress2.setSecondaryProgress(0);
        current.setText(JZUtils.stringForTime(0));
        total.setText(JZUtils.stringForTime(0));
    }

    @Override
    public void startProgressTimer() {
        Log.i(TAG, "startProgressTimer: " + " [" + this.hashCode() + "] ");
        // Cancelling first keeps one timer per player; otherwise each restart would add another
        // 300 ms tick.
        cancelProgressTimer();
        UPDATE_PROGRESS_TIMER = new Timer();
        mProgressTimerTask2 = new ProgressTimerTask();
        // Runs at once and then every 300 ms on the Timer's own thread.
        UPDATE_PROGRESS_TIMER.schedule(mProgressTimerTask2, 0, 300);
    }
    public class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            // The state is checked on the timer thread, but views are touched only inside the
            // posted Runnable, which runs on the UI thread.
            if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
                JZVideoPayerLayout.this.post(new Runnable() {
                    @Override
                    public void run() {
                        long position = getCurrentPositionWhenPlaying();
                        long duration = getDuration();
                        // A duration of 0 becomes 1 to avoid dividing by zero; position 30000 ms
                        // of 120000 ms gives progress 25.
                        int progress = (int) (position * 100 / (duration == 0 ? 1 : duration));
                        setProgressAndText(progress, position, duration);
                    }
                });
            }
        }
    }
    public void peformClick() {
        // Starts playback as if the user had tapped the player's start button.
        startButton.performClick();
    }
    /**
     * Stores the row's item id and resets the flag, so a player reused for another row counts the
     * first play of the new video.
     */
    public void getId(int id){
        this.idLive = id;
        this.playCountSent = false;
    }
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + idLive);
        //增加播放次数
        HttpUtils.getDateFromRRS(MyApplication.getContext(), Urls.IncreasePlayCount, map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 200) {

                    } else if (status == 1000 || status == 1001) {
                        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                        MyApplication.getContext().startActivity(new Intent(MyApplication.getContext(), MainActivityThree.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
