/*
 * Drives inline video playback for a list item or a player screen. At inflation it wires the seek
 * bar, the time labels, the surface and the play buttons. It creates one SystemPlayer per view
 * only when needed and hands it to the shared PlayControl singleton, through which all start,
 * pause, position and size calls go. A play request goes through play() for the network checks,
 * then startPlay(). startPlay() stops the PlayView that played last, shows the loading spinner,
 * arms a timeout and asks PlayControl to play a cached copy or the remote address. Progress
 * refresh, control auto-hide and the loading timeout are posted as message codes to mHandler, so
 * every stop path removes the ones it owns.
 */
package com.garnevex.qimiao.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garnevex.common.bean.TravelNote;
import com.garnevex.common.play.IMediaPlayer;
import com.garnevex.common.play.PlayControl;
import com.garnevex.common.play.SystemPlayer;
import com.garnevex.common.tools.AnimationTools;
import com.garnevex.common.tools.LogManager;
import com.garnevex.common.tools.Network;
import com.garnevex.common.tools.ToastUtils;
import com.garnevex.qimiao.PlayActivity;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.down.DownManager;
import com.garnevex.qimiao.fragment.RecommendFragment;

import config.MyConfig;

import java.util.Formatter;
import java.util.Locale;

import unnamed.SurfaceCallback;
import unnamed.SeekCompleteListener;
import unnamed.ProgressSeekListener;
import unnamed.PlayHandler;
import unnamed.BufferingUpdateListener;
import unnamed.ErrorListener;
import unnamed.InfoListener;
import unnamed.MobileNetAlertListener;
import unnamed.MobileNetPlayListener;
import unnamed.PreparedListener;
import unnamed.CompletionListener;
import unnamed.VideoSizeChangedListener;

public class PlayControlView extends RelativeLayout implements
        View.OnClickListener {

    /**
     * Timing constants in milliseconds: 30 s before MSG_LOADING_TIME is delivered after
     * startPlay(), and 5 s before showControlLayout() lets the controls hide again.
     */
    private static final int LOADING_TIME_OUT = 30 * 1000;
    private static final int UPDATE_INTERVAL = 1000;
    private static final int CONTROL_TIME = 5 * 1000;

    /**
     * Message codes posted to mHandler. Progress and hide messages are removed before they are
     * sent again, so at most one of each is queued.
     */
    private static final int MSG_UPDATE_PROGRESS = 1;
    private static final int MSG_HIDE_CONTROL = 2;
    private static final int MSG_LOADING_TIME = 3;

    public static boolean isTest = false;
    public static String TAG = PlayControlView.class.getSimpleName();

    private SurfaceView surfaceview;
    /**
     * Set by PlayView.setupView(). startPlay() reads its video_play_type to choose between inline
     * play and PlayActivity.
     */
    public TravelNote mTravelNote;
    public View progress_layout;
    private TextView duration_time_tv;
    public TextView current_time_tv;
    private ImageView small_play_iv;
    private SeekBar progressbar;

    /**
     * Set true in startPlay() and cleared in reset() here. While it is true, play-button clicks do
     * nothing and startPlay() does not start a second load.
     */
    public boolean isPreparing; // 是否正在载入中
    /**
     * Set by loading() and cleared by hidePlayIv(). While it is true, updateText() leaves the
     * labels and the seek bar untouched.
     */
    private boolean isLoading;// 视频是否正在加载中
    /**
     * True after the small play button paused playback. The next play click then resumes through
     * start() instead of loading again, and taps on the view no longer toggle the controls.
     */
    private boolean isPause;
    public boolean isReleaseWhenDestroy = true;

    /**
     * Created on first use by stringForTime() and reused, so the buffer is emptied before each
     * format.
     */
    private StringBuilder mFormatBuilder;// 视频时间显示更新
    private Formatter mFormatter;// 视频时间显示格式

    private ImageView play_iv2;
    private View face_layout;
    public int mLastPosition;
    /**
     * Owned by this view: created in initPlayer(), shared with PlayControl, then stopped, released
     * and set to null in release().
     */
    public IMediaPlayer mMediaPlayer;
    /**
     * When non-null, startPlay() always plays inline and resetView() restores the front-page play
     * icon.
     */
    public Activity activity;
    private PlayView mPlayView;
    /**
     * Remote video address from setPlayIv(). startPlay() plays a cached copy instead when
     * DownManager reports one.
     */
    private String mUrl;
    private ImageView load_view;

    public View replay_tv;// 重新播放

    public ImageView play_iv;
	public Handler mHandler = new PlayHandler(this);

    /**
     * Player callbacks, built with this view in every constructor and attached to the player in
     * initPlayer().
     */
    IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    IMediaPlayer.OnErrorListener mOnErrorListener;
    IMediaPlayer.OnInfoListener mOnInfoListener;
    IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    IMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    IMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;

    /**
     * All three constructors build the same listener set, so a change to one must be copied to the
     * other two.
     */
    public PlayControlView(Context context) {
        super(context);
        mOnBufferingUpdateListener = new BufferingUpdateListener(this);
        mOnErrorListener = new ErrorListener(this);
        mOnInfoListener = new InfoListener(this);
        mOnPreparedListener = new PreparedListener(this);
        mOnCompletionListener = new CompletionListener(this);
        mOnVideoSizeChangedListener = new VideoSizeChangedListener(this);
        mOnSeekCompleteListener = new SeekCompleteListener(this);
    }

    public PlayControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOnBufferingUpdateListener = new BufferingUpdateListener(this);
        mOnErrorListener = new ErrorListener(this);
        mOnInfoListener = new InfoListener(this);
        mOnPreparedListener = new PreparedListener(this);
        mOnCompletionListener = new CompletionListener(this);
        mOnVideoSizeChangedListener = new VideoSizeChangedListener(this);
        mOnSeekCompleteListener = new SeekCompleteListener(this);
    }

    public PlayControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mOnBufferingUpdateListener = new BufferingUpdateListener(this);
        mOnErrorListener = new ErrorListener(this);
        mOnInfoListener = new InfoListener(this);
        mOnPreparedListener = new PreparedListener(this);
        mOnCompletionListener = new CompletionListener(this);
        mOnVideoSizeChangedListener = new VideoSizeChangedListener(this);
        mOnSeekCompleteListener = new SeekCompleteListener(this);
    }

    @Override
    protected void onFinishInflate() {
        // If the small play button or the seek bar is absent, the resulting NullPointerException
        // is caught here. The rest of the wiring is then skipped and the exception is only
        // printed.
        super.onFinishInflate();
        try {
            progressbar = (SeekBar) findViewById(R.id.progressbar);
            current_time_tv = (TextView) findViewById(R.id.currenttime_tv);
            duration_time_tv = (TextView) findViewById(R.id.durationtime_tv);
            surfaceview = (SurfaceView) findViewById(R.id.surfaceview);
            small_play_iv = (ImageView) findViewById(R.id.screen_small_play_iv);
            progress_layout = findViewById(R.id.top_ll);
            replay_tv = findViewById(R.id.replay_tv);
            // The replay button is optional in the layout, so it is checked before use and starts
            // hidden.
            if (replay_tv != null) {
                replay_tv.setVisibility(GONE);
                replay_tv.setOnClickListener(this);
            }
            small_play_iv.setOnClickListener(this);
            // Clicks on this view itself reach onClick() under its own id. They toggle the
            // controls when that id is control_view or surface_control_ll.
            this.setOnClickListener(this);

            if(surfaceview!=null){
            	 // Surface lifecycle events go to SurfaceCallback with this view. A layout without
            	 // a surface skips this step.
            	 surfaceview.getHolder().addCallback(new SurfaceCallback(this));
            }
            progressbar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by PlayView.setupView(). face_layout is hidden by hidePlayIv(), and play_iv clicks
     * reach onClick() as R.id.play_iv.
     */
    public void setPlayIv(View face_layout, ImageView play_iv, String url) {
        this.face_layout = face_layout;
        this.mUrl = url;

        this.play_iv = play_iv;
        play_iv.setOnClickListener(this);
    }

    public void setLoadView(ImageView load_view) {
        this.load_view = load_view;
    }

    /**
     * 更新播放进度文本显示
     */
    public final void updateText() {
        // Nothing is updated while loading() is in effect. hidePlayIv() ends that state.
        if (isLoading) {
            return;
        }
        current_time_tv.setText(stringForTime(PlayControl.getInstance()
                .getCurrentPosition()));
        duration_time_tv.setText(stringForTime(PlayControl.getInstance()
                .getDuration()));
        // Progress is position divided by duration, scaled to the bar's max. For example, 30000 of
        // 120000 ms with a max of 100 gives 25.
        float schedule = ((float) PlayControl.getInstance()
                .getCurrentPosition() / PlayControl.getInstance().getDuration());
        progressbar.setProgress((int) (schedule * progressbar.getMax()));
    }

    /**
     * 开启播放进度刷新
     */
    public void startUpatePosition() {
        // Removing first keeps a single refresh message in the queue, even though
        // showControlLayout() calls this on every tap.
        mHandler.removeMessages(MSG_UPDATE_PROGRESS);
        mHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
    }

    public void stopUpatePosition() {
        mHandler.removeMessages(MSG_UPDATE_PROGRESS);
    }

    /**
     * 时间显示更新
     */
    public final String stringForTime(int timeMs) {
        // The Formatter writes into mFormatBuilder, so the builder is emptied below before each
        // call to drop the previous text.
        if (mFormatBuilder == null) {
            mFormatBuilder = new StringBuilder();
            mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        }
        // Example: 3725000 ms gives 3725 s, so hours 1, minutes 2, seconds 5, shown as 1:02:05.
        // 65000 ms has no hours and gives 01:05. Sub-second remainders are dropped.
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds)
                    .toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds)
                    .toString();
        }
    }

    /**
     * 页面移除，则销毁播放器
     */
    @Override
    protected void onDetachedFromWindow() {
        // The player is released first. Then the progress refresh and the loading timeout are
        // cancelled, so neither fires after detachment.
        release();
        stopUpatePosition();
        mHandler.removeMessages(MSG_LOADING_TIME);
        super.onDetachedFromWindow();
    }

    /**
     * Builds the player at most once per view but registers it with PlayControl on every call.
     * Another view's initPlayer() may have installed its own player there in the meantime.
     */
    private void initPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new SystemPlayer();
            // Audio goes to the music stream, and the screen stays on while the video plays.
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
            mMediaPlayer
                    .setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
            mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
            mMediaPlayer.setOnErrorListener(mOnErrorListener);
            mMediaPlayer.setOnInfoListener(mOnInfoListener);
            mMediaPlayer
                    .setOnBufferingUpdateListener(mOnBufferingUpdateListener);
            mMediaPlayer.setOnSeekCompleteListener(mOnSeekCompleteListener);
        }
        PlayControl.getInstance().setIMediaPlayer(mMediaPlayer);
    }

    /**
     * 播放视频尺寸调整
     */
    public boolean setScreenRatio(boolean isFullScreen, int destWidth,
                                  int destHeight) {
        // The dimensions come from whichever player PlayControl holds now. While they are 0 the
        // method returns false and leaves the surface alone.
        int videoWidth = PlayControl.getInstance().getVideoWidth();
        int videoHeight = PlayControl.getInstance().getVideoHeight();

        LogManager.d("screen", "destWidth=" + destWidth + "destHeight="
                + destHeight + " isFullScreen=" + isFullScreen);
        LogManager.d("screen", "mVideoWidth=" + videoWidth + "mVideoHeight="
                + videoHeight);
        boolean ret = false;

        if (videoWidth != 0 && videoHeight != 0) {
            if (destWidth != 0 && destHeight != 0) {
                int w, h;
                // Full screen fills the destination exactly, without keeping the aspect ratio.
                if (isFullScreen) {
                    w = destWidth;
                    h = destHeight;
                } else if (videoWidth > destWidth || videoHeight > destHeight) {
                    float wRatio = (float) videoWidth / (float) destWidth;
                    float hRatio = (float) videoHeight / (float) destHeight;
                    if (wRatio > 1 || hRatio > 1) {
                        if (hRatio > wRatio) {
                            h = (int) Math.ceil((float) videoHeight
                                    / hRatio);
                            w = (int) Math.ceil((float) videoWidth
                                    / hRatio);
                        } else {
                            h = (int) Math.ceil((float) videoHeight
                                    / wRatio);
                            w = (int) Math.ceil((float) videoWidth
                                    / wRatio);
                        }
                    } else {
                        w = 0;
                        h = 0;
                    }
                } else {
                    // Video that fits is scaled up to the full width when the derived height fits,
                    // otherwise to the full height. For example, 640x360 into 1080x1920 gives
                    // 1080*360/640 = 607 in integer math, so 1080x607.
                    if (destWidth * videoHeight / videoWidth <= destHeight) {
                        w = destWidth;
                        h = destWidth * videoHeight / videoWidth;
                    } else {
                        h = destHeight;
                        w = destHeight * videoWidth / videoHeight;
                    }
                }
                // Centres the surface. For 1080x607 inside 1080x1920 the left margin is 0 and the
                // top margin is 656.
                int leftMargin = (destWidth - w) / 2;
                int topMargin = (destHeight - h) / 2;
                setSurfaceSize(surfaceview, w, h, leftMargin, topMargin);
                ret = true;
            }
        }

        return ret;
    }

    public void setSurfaceSize(SurfaceView surfaceView, int width, int height,
                               int left, int top) {
        try {
            // The cast expects margin-capable layout params. Any failure is only printed, and the
            // surface keeps its size.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) surfaceView.getLayoutParams();
            LogManager.d("screen", "getLayoutParams lp.width = " + lp.width
                    + "  lp.height=" + lp.height);
            lp.width = width;
            lp.height = height;
            lp.leftMargin = left;
            lp.topMargin = top;
            surfaceView.setLayoutParams(lp);
            LogManager.d("screen", "setLayoutParams width = " + width
                    + " height = " + height + " left = " + left + " top = "
                    + top);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The play button and the replay button share one path.
        switch (v.getId()) {
            case R.id.replay_tv:
            case R.id.play_iv:
                // initPlayer() runs first, so PlayControl holds this view's player before start()
                // or play() is reached.
                initPlayer();
                if (!isPreparing) {
                    // A paused video resumes in place. Otherwise play() runs the network checks
                    // before loading.
                    if (isPause) {
                        hidePlayIv();
                        showControlLayout();
                        PlayControl.getInstance().start();
                        isPause = false;
                        small_play_iv.setImageResource(R.drawable.icon_pause);
                    } else {
                        play();
                    }
                }
                break;
            case R.id.control_view:
            case R.id.surface_control_ll:
                // While paused, the controls stay visible. Taps toggle them only when the video is
                // not paused.
                if (!isPause) {
                    if (progress_layout.getVisibility() == View.VISIBLE) {
                        hideControlLayout();
                    } else {
                        showControlLayout();
                    }
                }
                break;
            case R.id.screen_small_play_iv:
                initPlayer();
                // Pausing keeps the controls on screen: the pending auto-hide is cancelled, the
                // layout is made visible and the large play icon is shown.
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    isPause = true;
                    mHandler.removeMessages(MSG_HIDE_CONTROL);
                    progress_layout.setVisibility(View.VISIBLE);
                    small_play_iv.setImageResource(R.drawable.icon_play2);
                    showPlayIv();
                    PlayControl.getInstance().pause();
                } else {
                    // When the video is neither playing nor paused by this button, for example
                    // while still loading, the tap does nothing.
                    if (isPause) {
                        showControlLayout();
                        hidePlayIv();
                        PlayControl.getInstance().start();
                        small_play_iv.setImageResource(R.drawable.icon_pause);
                        isPause = false;
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * The positive button passes this view to MobileNetPlayListener, and the checkbox reports to
     * MobileNetAlertListener. The dialog cannot be cancelled without choosing a button.
     */
    private void showMobileNetDialog() {
        CheckBox checkBox = new CheckBox(getContext());
        checkBox.setText("\u4e0d\u518d\u63d0\u793a");
        checkBox.setOnCheckedChangeListener(new MobileNetAlertListener());
        // The listener is attached before this call, so it fires once with true before the dialog
        // appears.
        checkBox.setChecked(true);
        new AlertDialog.Builder(getContext()).setTitle("\u63d0\u793a")
                .setMessage("\u4f60\u6b63\u5904\u4e8e\u975eWIFI\u7f51\u7edc\u73af\u5883\uff0c\u7ee7\u7eed\u64ad\u653e\u4f1a\u4ea7\u751f\u8f83\u591a\u6d41\u91cf\u3002")
                .setView(checkBox).setPositiveButton("\u7ee7\u7eed\u64ad\u653e", new MobileNetPlayListener(this))
                .setNegativeButton("\u53d6\u6d88\u64ad\u653e", null).setCancelable(false).show();
    }

    public void release() {
        if (mMediaPlayer != null) {
            // Another view's player may be the one playing now; only this view's is let go.
            if (PlayControl.getInstance().getIMediaPlayer() == mMediaPlayer)
                PlayControl.getInstance().setIMediaPlayer(null);
            // Stops before releasing. The field is then set to null so the next initPlayer()
            // builds a fresh player.
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public void showControlLayout() {
        // Each call restarts the progress refresh and pushes the auto-hide back to a full 5 s.
        startUpatePosition();
        progress_layout.setVisibility(View.VISIBLE);
        mHandler.removeMessages(MSG_HIDE_CONTROL);
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROL, CONTROL_TIME);
    }

    public void hideControlLayout() {
        mHandler.removeMessages(MSG_HIDE_CONTROL);
        // Hiding is posted through the handler, so it runs through the same MSG_HIDE_CONTROL
        // handling as the timed hide.
        mHandler.sendEmptyMessage(MSG_HIDE_CONTROL);
    }

    /**
     * Returns the view to idle: flags cleared, pause icon on the small button, play button shown,
     * player stopped but kept, refresh and loading timeout cancelled. PlayView.setupView() calls
     * this both for a fresh bind and for stop().
     */
    public void reset() {
        isPreparing = false;
        isPause = false;
        small_play_iv.setImageResource(R.drawable.icon_pause);
        resetView();
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopUpatePosition();
        mHandler.removeMessages(MSG_LOADING_TIME);
    }

    private void resetView() {
        // With an activity set, the front-page play icon is restored. Otherwise play_iv keeps its
        // current image.
        if (activity != null) {
            play_iv.clearAnimation();
            play_iv.setVisibility(View.VISIBLE);
            play_iv.setImageResource(R.drawable.movie_frontpage_play_btn_video);
        } else {
            play_iv.clearAnimation();
            play_iv.setVisibility(View.VISIBLE);
        }
    }

    public void play() {
        try {
            // The mobile-data prompt is on by default. It is checked before availability, so a
            // non-WiFi state shows the dialog instead of starting playback.
            if (MyConfig.getNormalValue("key_no_wifi_play_alert", true)
                    && !Network.isWifi(getContext())) {
                showMobileNetDialog();
            } else if (Network.isAvailable(getContext())) {
                startPlay();
            } else {
                ToastUtils.showToast(getContext(), R.string.tip_no_net);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void startPlay() {
        try {
            // Plays inline when an activity is set, when no note is bound, or when the note's
            // video_play_type is not 2. Otherwise it opens PlayActivity with the note.
            if (activity != null
                    || mTravelNote == null
                    || (mTravelNote != null && mTravelNote.video_play_type != 2)) {
                if (!isPreparing) {
                    // Only one item plays at a time. The PlayView that played last is stopped,
                    // which reruns its setupView() and reset(), and this view's PlayView takes its
                    // place.
                    if (RecommendFragment.mLastPlayView != null) {
                        if (RecommendFragment.mLastPlayView != mPlayView) {
                            RecommendFragment.mLastPlayView.stop();
                        }
                    }
                    RecommendFragment.mLastPlayView = mPlayView;
                    isPause = false;
                    loading();
                    if (replay_tv != null) {
                        replay_tv.setVisibility(GONE);
                    }
                    initPlayer();
                    // The player is bound to this view's surface holder before the address is
                    // handed to PlayControl.
                    mMediaPlayer.setDisplay(surfaceview.getHolder());
                    isPreparing = true;
                    // This timeout is cancelled by reset() and onDetachedFromWindow().
                    mHandler.sendEmptyMessageDelayed(MSG_LOADING_TIME, LOADING_TIME_OUT);

                    // A non-null result from DownManager is a cached address and is played in
                    // place of mUrl.
                    String url = DownManager.hasCached(mUrl);
                    if (url != null) { // 缓存中存在
                        PlayControl.getInstance().playUrl(url);
                    } else {
                        PlayControl.getInstance().playUrl(mUrl);
                    }
                }
            } else {
				PlayActivity.start(getContext(), mTravelNote);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets isLoading, which freezes updateText(). It then spins a 2000 ms, 0 to 360 rotation on
     * load_view when one was supplied, otherwise on play_iv itself.
     */
    public final void loading() {
        isLoading = true;
        if (load_view != null) {
            load_view.setVisibility(VISIBLE);
            load_view.setImageResource(R.drawable.icn_detail_video_loadingmore);
            AnimationTools.rotateView(load_view, 2000, 0, 360);
            play_iv.setVisibility(GONE);
        } else {
            play_iv.setVisibility(View.VISIBLE);
            play_iv.setImageResource(R.drawable.icn_detail_video_loadingmore);
            AnimationTools.rotateView(play_iv, 2000, 0, 360);
        }
    }

    /**
     * Ends the loading state so updateText() resumes, stops both spinners and hides the poster
     * layout.
     */
    public final void hidePlayIv() {
        isLoading = false;
        if (load_view != null) {
            load_view.clearAnimation();
            load_view.setVisibility(View.GONE);
        }
        play_iv.clearAnimation();
        play_iv.setVisibility(View.GONE);
        if (face_layout != null) {
            face_layout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Any loading spin is cleared before the play icon is swapped in.
     */
    private void showPlayIv() {
        play_iv.clearAnimation();
        play_iv.setImageResource(R.drawable.play_btn_play);
        play_iv.setVisibility(View.VISIBLE);
    }

    public void setReleaseWhenDestroy() {
        isReleaseWhenDestroy = true;
    }

    public void setPlayView(PlayView playView) {
        // Kept so startPlay() can compare it with, and record it as,
        // RecommendFragment.mLastPlayView.
        this.mPlayView = playView;
    }
}
