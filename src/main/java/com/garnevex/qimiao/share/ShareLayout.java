/*
 * Bottom share sheet: four target buttons and a cancel button over a background view, which slides
 * and fades in on show and out on hide. Each target tap becomes a numeric tag passed to the
 * ShareListener given to setShareListener, and then the sheet hides. Hiding attaches a
 * HideAnimatorListener, which receives this layout, to the slide animation.
 */
package com.garnevex.qimiao.share;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevex.common.tools.AnimationTools;
import com.garnevex.qimiao.R;

import unnamed.HideAnimatorListener;

public class ShareLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Null until setActivity is called; ShareActivity sets it right after show in onCreate.
     */
    public ShareActivity activity;

    private LinearLayout share_root_view;
    private View share_bg_view;
    private ShareListener mShareListener;

    public ShareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ShareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareLayout(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        try {
            share_root_view = (LinearLayout) findViewById(R.id.share_root_view);
            // ShareActivity finds this layout by the same id. If this view itself carries that id,
            // findViewById returns this view, so the background is the whole sheet.
            share_bg_view = findViewById(R.id.share_member_layout);
            TextView weixin_re = (TextView) findViewById(R.id.weixin_re);
            TextView circleView = (TextView) findViewById(R.id.circle_re);
            TextView qzoneView = (TextView) findViewById(R.id.qqzone_re);
            TextView qqfriend = (TextView) findViewById(R.id.qqfriend_re);
            TextView cancelView = (TextView) findViewById(R.id.cancel_re);
            // Kept GONE until show(), so the inflated sheet stays invisible.
            share_bg_view.setVisibility(View.GONE);
            weixin_re.setOnClickListener(this);
            circleView.setOnClickListener(this);
            qzoneView.setOnClickListener(this);
            qqfriend.setOnClickListener(this);
            cancelView.setOnClickListener(this);
            share_bg_view.setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Tags are QQ friend 1, Qzone 2, WeChat 3 and circle 4. The listener runs before hide
        // starts, and cancel or a tap on the background only hides.
        switch (v.getId()) {
            case R.id.qqfriend_re:
                if (mShareListener != null) {
                    mShareListener.share(1);
                }
                hide();
                break;
            case R.id.qqzone_re:
                if (mShareListener != null) {
                    mShareListener.share(2);
                }
                hide();
                break;
            case R.id.weixin_re:
                if (mShareListener != null) {
                    mShareListener.share(3);
                }
                hide();
                break;
            case R.id.circle_re:
                if (mShareListener != null) {
                    mShareListener.share(4);
                }
                hide();
                break;
            case R.id.cancel_re:
                hide();
                break;
            case R.id.share_member_layout:
                hide();
                break;

        }
    }

    public void show() {
        share_bg_view.setVisibility(View.VISIBLE);
        // Slides the panel from its bottom coordinate to 0 while the background fades from 0 to 1,
        // both over 300 ms.
        AnimationTools.showAnimation(share_root_view, 300, share_root_view
                .getBottom(), 0);
        AnimationTools.showAlphaAnimation(share_bg_view, 300, 0f, 1.0f);
    }

    /**
     * Same as show, but over 400 ms.
     */
    public void showLong() {
        share_bg_view.setVisibility(View.VISIBLE);
        AnimationTools.showAnimation(share_root_view, 400, share_root_view
                .getBottom(), 0);
        AnimationTools.showAlphaAnimation(share_bg_view, 400, 0f, 1.0f);
    }

    public void hide() {
        // Reverses show over 300 ms. Only the slide AnimatorSet gets the HideAnimatorListener, so
        // the fade has no listener of its own.
        AnimatorSet an = AnimationTools.showAnimation(share_root_view, 300, 0, share_root_view
                .getBottom());
        AnimationTools.showAlphaAnimation(share_bg_view, 300, 1.0f, 0);
        an.addListener(new HideAnimatorListener(this));

    }

    public void setActivity(ShareActivity activity) {
        this.activity = activity;
    }

    public void setShareListener(ShareListener mShareListener) {
        this.mShareListener = mShareListener;
    }

    public interface ShareListener {

        /**
         * tag is one of 1 to 4, as mapped in onClick.
         */
        void share(int tag);
    }
}
