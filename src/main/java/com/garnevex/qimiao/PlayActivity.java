/*
 * Plays a travel note's video on a full-screen surface. onCreate reads the TravelNote from the
 * "tn" extra and binds the views. It then hands the play icon and the video to the PlayControlView
 * and posts a PlayStartRunnable 300 ms later; if there is no note, it finishes at once. onPause
 * stores the current position of the shared PlayControl and releases the view. onResume resets the
 * view and hands that position back, so the position carries across a pause through lastPosition.
 */
package com.garnevex.qimiao;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevex.common.bean.TravelNote;
import com.garnevex.common.play.PlayControl;
import com.garnevex.qimiao.views.PlayControlView;

import unnamed.PlayStartRunnable;

/**
 * 播放控制
 *
 */
public class PlayActivity extends RootActivity {

    public static boolean IS_2_6 = true;

    @InjectView(R.id.surfaceview)
    SurfaceView surfaceview;
    @InjectView(R.id.exit_iv)
    ImageView backIv;
    @InjectView(R.id.play_iv)
    ImageView playIv;
    @InjectView(R.id.name_tv)
    TextView nameTv;
    @InjectView(R.id.screen_small_play_iv)
    ImageView smallPlayIv;
    @InjectView(R.id.currenttime_tv)
    TextView currentTimeTv;
    @InjectView(R.id.durationtime_tv)
    TextView durationTimeTv;
    @InjectView(R.id.progressbar)
    SeekBar progressbar;
    @InjectView(R.id.top_ll)
    RelativeLayout progressLayout;
    @InjectView(R.id.surface_control_ll)
    public PlayControlView surfaceLayout;

    private TravelNote travelNote;
    private int lastPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_play);
        ButterKnife.inject(this);

        // The key "tn" must match the one start writes.
        travelNote = (TravelNote) getIntent().getSerializableExtra("tn");
        if (travelNote != null) {
            nameTv.setText(travelNote.title);
            surfaceLayout.setPlayIv(null, playIv, travelNote.video);
            surfaceLayout.hideControlLayout();
            surfaceLayout.activity = this;
            new Handler().postDelayed(new PlayStartRunnable(this), 300);
        } else {
            finish();
        }

    }

    @OnClick({R.id.exit_iv, R.id.name_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping either the exit icon or the title text finishes the activity.
            case R.id.exit_iv:
            case R.id.name_tv:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        // onResume also runs right after onCreate; at that point lastPosition is still 0, because
        // no pause has stored a position yet.
        surfaceLayout.reset();
        surfaceLayout.mLastPosition = lastPosition;
        super.onResume();
    }

    /**
     * 启动播放页面
     *
     * @param context
     * @param travelNote
     */
    public static void start(Context context, TravelNote travelNote) {
        // The TravelNote goes into the intent as a Serializable under "tn", which onCreate reads
        // back.
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("tn", travelNote);
        context.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is read from the PlayControl singleton before surfaceLayout.release runs.
        // onResume then hands it to surfaceLayout.mLastPosition.
        lastPosition = PlayControl.getInstance().getCurrentPosition();
        surfaceLayout.release();
    }
}
