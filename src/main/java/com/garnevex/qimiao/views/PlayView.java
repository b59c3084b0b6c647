/*
 * Wraps one video item. At inflation it finds the poster image, the play and loading icons and the
 * nested PlayControlView. setupView() then binds a TravelNote to them and returns the item to its
 * poster state. stop() repeats that binding, so stopping an item resets its PlayControlView and
 * shows the poster again; PlayControlView.startPlay() calls it on the item that played last.
 */
package com.garnevex.qimiao.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garnevex.common.bean.TravelNote;
import com.garnevex.common.model.MediaInfo;
import com.garnevex.qimiao.R;

public class PlayView extends RelativeLayout implements View.OnClickListener {

    public static String TAG = PlayView.class.getSimpleName();

    private boolean isPreparing;
    private ImageView play_iv;
    private ImageView face_img;
    private ImageView load_view;
    private View face_layout;
    private boolean isResume;
    private View surface_layout;
    private View progress_layout;
    private TravelNote mTravelNote;
    private MediaInfo mMediaInfo = null;
    private SurfaceHolder mSurfaceHolder = null;
    /**
     * Nested controller found by R.id.control_view. All playback is delegated to it.
     */
    private PlayControlView mPlayControlView;

    public PlayView(Context context) {
        super(context);
    }

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A view missing from the layout leaves its field null. Only a failed cast reaches the
        // catch here.
        try {
            play_iv = (ImageView) findViewById(R.id.play_iv);
            face_img = (ImageView) findViewById(R.id.face_img);
            load_view = (ImageView) findViewById(R.id.load_view);
            face_layout = findViewById(R.id.face_layout);
            progress_layout = findViewById(R.id.progress_layout);
            mPlayControlView = (PlayControlView) findViewById(R.id.control_view);
            setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resume() {

    }

    /**
     * Order matters: the icons, the note and the back-reference are handed over before reset(),
     * which uses play_iv and the controller's flags. A null note throws on the first field access,
     * and the exception is only printed.
     */
    public void setupView(TravelNote travelNote) {
        try {
            this.mTravelNote = travelNote;
            mPlayControlView.setPlayIv(face_layout, play_iv, travelNote.video);
            mPlayControlView.setLoadView(load_view);
            mPlayControlView.mTravelNote = this.mTravelNote;
            mPlayControlView.setPlayView(this);
            face_layout.setVisibility(View.VISIBLE);
            face_img.setVisibility(View.VISIBLE);
            mPlayControlView.reset();
            // reset() shows the play icon again, so items whose sub_type is not 2 hide it once
            // more here.
            if (mTravelNote.sub_type != 2) {
                play_iv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binding the same note again stops the player through reset() and restores the poster.
     */
    public void stop() {
        this.setupView(mTravelNote);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.face_img: {
                if (mTravelNote.sub_type == 2) {
                }
                break;
            }
        }
    }

    public void play() {

    }
}
