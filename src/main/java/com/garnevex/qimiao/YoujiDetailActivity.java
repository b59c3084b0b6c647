/*
 * Shows one travel note's detail screen with a list of its comments, and lets the user post a
 * comment or a reply. onCreate reads the TravelNote from the "tn" intent extra and wires up the
 * views. It then starts two asynchronous DataProvider requests: the note's base info and the first
 * page of comments. Their results, and all click, scroll and text events, are handled by separate
 * listener classes. Those listeners read and change this activity's private state only through the
 * static accessors below. The comment total is held in commentCount, and finish hands it back to
 * the caller.
 */
package com.garnevex.qimiao;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevex.common.DataProvider;
import com.garnevex.common.bean.Comment;
import com.garnevex.common.bean.TravelNote;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.common.constant.URLFactory;
import com.garnevex.common.local.bean.User;
import com.garnevex.common.tools.DisplayMetricsTools;
import com.garnevex.common.tools.LogManager;
import com.garnevex.common.tools.Network;
import com.garnevex.common.tools.SdCard;
import com.garnevex.common.tools.StringUtils;
import com.garnevex.common.tools.ToastUtils;
import com.garnevex.common.tools.UrlEncoder;
import com.garnevex.qimiao.login.UserManager;
import com.garnevex.qimiao.views.MLoadingLayout;
import com.garnevex.widget.ListFootLoadHelper;
import com.garnevex.widget.LoadingLayout;

import config.MyConfig;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.YoujiShareClickListener;
import unnamed.YoujiScrollListener;
import unnamed.CommentListListener;
import unnamed.TravelNoteClickListener;
import unnamed.PlayClickListener;
import unnamed.NoWifiAlertListener;
import unnamed.PlayConfirmListener;
import unnamed.DismissListener;
import unnamed.YoujiCommentPostListener;
import unnamed.CacheClickListener;
import unnamed.DetailLoadListener;
import unnamed.CollectClickListener;
import unnamed.ReloadClickListener;
import unnamed.YoujiCommentTextWatcher;
import unnamed.ItemClickNoOpListener;
import unnamed.YoujiCommentTouchListener;
import unnamed.FootLoadListener;

/**
 * onClick handles only R.id.btn_leftone and the send button; the share, collect and cache icons
 * get their own listeners, and right_iv and right_iv2 are inherited from RootActivity.
 */
public class YoujiDetailActivity extends RootActivity implements View.OnClickListener {
    private ListFootLoadHelper footLoadHelper;
    private LoadingLayout loadingLayout;
    private ListView listView;
    private EditText commentInput;
    private Button sendButton;
    private TextView titleView;
    private TextView tipView;
    private View contentView;
    private TravelNote travelNote;
    private View headerView;
    private ArrayList<Comment> comments;
    /**
     * The comment being replied to; sendComment uses it only when the input's hint no longer
     * equals defaultHint.
     */
    private Comment replyTo;
    private String defaultHint;
    private TextView commentCountView;
    /**
     * -1 means no total has been set yet by resetCommentCount; finish checks for this before
     * returning a result.
     */
    private int commentCount = -1;
    /**
     * Pixel width equal to 300 dp on this device, computed in onCreate and read by listeners
     * through getMaxWidth.
     */
    private int maxWidth;
    private BaseAdapter adapter;
    private ImageView cacheView;

    // Accessors used by the listener classes
    public static BaseAdapter setAdapter(YoujiDetailActivity activity, BaseAdapter adapter) {
        activity.adapter = adapter;
        return adapter;
    }

    public static TravelNote getTravelNote(YoujiDetailActivity activity) {
        return activity.travelNote;
    }

    public static ArrayList setComments(YoujiDetailActivity activity, ArrayList comments) {
        activity.comments = comments;
        return comments;
    }

    public static void loadComments(YoujiDetailActivity activity, int startIndex) {
        activity.loadComments(startIndex);
    }

    public static void showRelatedNotes(YoujiDetailActivity activity, boolean showRelated) {
        activity.showRelatedNotes(showRelated);
    }

    public static void refreshCollectionIcon(YoujiDetailActivity activity) {
        activity.refreshCollectionIcon();
    }

    public static void resetCommentCount(YoujiDetailActivity activity, int commentSize) {
        activity.resetCommentCount(commentSize);
    }

    public static Button getSendButton(YoujiDetailActivity activity) {
        return activity.sendButton;
    }

    public static String getDefaultHint(YoujiDetailActivity activity) {
        return activity.defaultHint;
    }

    public static EditText getCommentInput(YoujiDetailActivity activity) {
        return activity.commentInput;
    }

    public static ArrayList getComments(YoujiDetailActivity activity) {
        return activity.comments;
    }

    public static View getHeaderView(YoujiDetailActivity activity) {
        return activity.headerView;
    }

    public static int getMaxWidth(YoujiDetailActivity activity) {
        return activity.maxWidth;
    }

    public static View getContentView(YoujiDetailActivity activity) {
        return activity.contentView;
    }

    public static LoadingLayout getLoadingLayout(YoujiDetailActivity activity) {
        return activity.loadingLayout;
    }

    public static ListFootLoadHelper getFootLoadHelper(YoujiDetailActivity activity) {
        return activity.footLoadHelper;
    }

    public static BaseAdapter getAdapter(YoujiDetailActivity activity) {
        return activity.adapter;
    }

    public static ListView getListView(YoujiDetailActivity activity) {
        return activity.listView;
    }

    public static int getCommentCount(YoujiDetailActivity activity) {
        return activity.commentCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // readIntent must run before initViews, because initViews starts the comment load, which
        // reads travelNote's comment_type and id.
        readIntent();
        initViews();
        // sendComment compares the input's current hint against this string to decide whether the
        // post is a reply.
        defaultHint = getString(R.string.comment_hint_title);
        // Must follow initViews, which assigns cacheView.
        updateActions();
        maxWidth = DisplayMetricsTools.dip2px(getApplicationContext(), 300);
        loadTravelInfo();
    }

    private void updateActions() {
        // The share icon is shown only when the note has a non-empty share_url; otherwise it is
        // removed from the layout with GONE.
        if (StringUtils.isNotEmpty(travelNote.share_url)) {
            // share
            right_iv.setVisibility(View.VISIBLE);
            right_iv.setOnClickListener(new YoujiShareClickListener(this));
        } else {
            right_iv.setVisibility(View.GONE);
        }
        // A 100 MiB margin (104,857,600) is kept: with 500 MiB free, a 300 MiB video (300 < 400)
        // gets the cache-status icon, while a 450 MiB one gets the "not" icon.
        if (travelNote.video_size < SdCard.getAvailableBytes() - 100 * 1024 * 1024) {
            cacheView.setImageResource(R.drawable.ic_cache_status);
        } else {
            cacheView.setImageResource(R.drawable.ic_cache_status_not);
        }
        cacheView.setOnClickListener(new CacheClickListener(this));
    }

    private void loadTravelInfo() {
        // The numeric id is turned into a string by concatenation; DetailLoadListener receives the
        // response.
        String url = URLFactory.getTravelBaseInfo(travelNote.id + "", 1);
        DataProvider.getInstance().getData(url, false, new DetailLoadListener(this));
    }

    /**
     * Collection state is binary: is_collection == 1 shows the pressed icon, and any other value
     * shows the normal one. It can be called again after a state change to redraw the icon.
     */
    private void refreshCollectionIcon() {
        right_iv2.setVisibility(View.VISIBLE);
        // collection state
        if (travelNote.is_collection == 1) {
            right_iv2.setImageResource(R.drawable.ic_youji_collect_p);
        } else {
            right_iv2.setImageResource(R.drawable.ic_youji_collect_n);
        }

        right_iv2.setOnClickListener(new CollectClickListener(this));
    }

    public static void start(Activity activity, TravelNote travelNote) {
        Intent intent = new Intent(activity, YoujiDetailActivity.class);
        // Stored as a Serializable extra, because readIntent reads it back with
        // getSerializableExtra under the same "tn" key.
        intent.putExtra("tn", travelNote);
        activity.startActivity(intent);
    }

    private void readIntent() {
        // If the extra is missing or the cast fails, the exception is only printed and travelNote
        // stays null.
        try {
            travelNote = (TravelNote) getIntent().getSerializableExtra("tn");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.text_title);
        tipView = (TextView) findViewById(R.id.tipView);
        listView = (ListView) findViewById(R.id.listView);
        commentInput = (EditText) findViewById(R.id.editComment);
        sendButton = (Button) findViewById(R.id.sendComment);
        contentView = findViewById(R.id.detailLayout);
        cacheView = (ImageView) findViewById(R.id.cacheView);
        sendButton.setOnClickListener(this);
        // Sending starts disabled; this class never re-enables the button itself.
        sendButton.setEnabled(false);
        setTextTitle("", null);
        loadingLayout = new MLoadingLayout(this, findViewById(R.id.loadingLayout));
        loadingLayout.setErrorClickListener(new ReloadClickListener(this));
        commentInput.addTextChangedListener(new YoujiCommentTextWatcher(this));
        listView.setOnItemClickListener(new ItemClickNoOpListener(this));
        listView.setOnTouchListener(new YoujiCommentTouchListener(this));
        // Page size 20 matches the count requested in loadComments, so the helper's paging and the
        // server's pages line up.
        footLoadHelper = new ListFootLoadHelper(listView, 20);
        footLoadHelper.isHasFullFooter = false;
        footLoadHelper.setOnLoadListener(new FootLoadListener(this));
        footLoadHelper.setOnScrollListener(new YoujiScrollListener(this));
        // The first page is requested as soon as views exist, before the base-info request in
        // onCreate.
        loadComments(0);
    }

    /**
     * Requests up to 20 comments beginning at startIndex; for example, startIndex 40 asks for the
     * third page. CommentListListener gets the same index, so it can tell a first load from an
     * appended page.
     */
    private void loadComments(int startIndex) {
        final String url = URLFactory.getComment(HttpConstant.App.QIMIAO, travelNote.comment_type + "",
                travelNote.id + "", startIndex, 20);
        LogManager.d("YoujiDetailActivity", "url " + url);
        // Only the first page covers the screen with the loading layout; later pages rely on the
        // list footer instead.
        if (startIndex == 0) {
            loadingLayout.showLoading();
        }
        DataProvider.getInstance().getData(url, false, new CommentListListener(this, startIndex));
    }

    /**
     * The header is inflated, added and bound only once. Later calls reuse it and only fill the
     * related-notes section.
     */
    private void showRelatedNotes(boolean showRelated) {
        // header view
        if (headerView == null) {
            headerView = getLayoutInflater().inflate(R.layout.layout_comment_content, null);
            listView.addHeaderView(headerView);
            bindViews(headerView);
            if (adapter == null) {
                listView.setAdapter(null);
            }
        }
        if (showRelated) {
            LinearLayout layout = ButterKnife.findById(headerView, R.id.relatedNoteList);
            TextView viewCount = (TextView) headerView.findViewById(R.id.viewCountView);
            viewCount.setText(travelNote.browse_nr + "\u4eba\u770b\u8fc7");
            // The null check is repeated on every pass. A null or empty relative list adds nothing
            // and leaves the section GONE, as bindViews set it. Items are appended and no existing
            // children are removed.
            for (int i = 0; travelNote.relative != null && i < travelNote.relative.size(); i++) {
                layout.setVisibility(View.VISIBLE);
                View item = getLayoutInflater().inflate(R.layout.layout_footprint_item, null);
                layout.addView(item);
                ImageView faceView = ButterKnife.findById(item, R.id.iconView);
                TextView titleView = ButterKnife.findById(item, R.id.titleView);
                TextView countView = ButterKnife.findById(item, R.id.viewCountView);
                TravelNote related = travelNote.relative.get(i);
                DataProvider.getInstance().getImage(related.face, faceView, 2, true, null, 0, 0);
                // The short title is preferred, with a fallback to the full title when short_title
                // is empty.
                titleView.setText(StringUtils.isNotEmpty(related.short_title) ? related.short_title : related.title);
                countView.setText(related.browse_nr + "");
                item.setOnClickListener(new TravelNoteClickListener(this, related));
            }
        }
    }

    /**
     * Besides filling the header, this stores commentCountView, which resetCommentCount and
     * changeCommentCount write to. Those must therefore run only after the header exists.
     */
    private void bindViews(View headerView) {
        ImageView iconView = ButterKnife.findById(headerView, R.id.iconView);
        ImageView playView = ButterKnife.findById(headerView, R.id.playView);
        TextView titleView = ButterKnife.findById(headerView, R.id.titleView);
        TextView countryView = ButterKnife.findById(headerView, R.id.countryView);
        TextView tagView = ButterKnife.findById(headerView, R.id.feature);
        TextView viewCountView = ButterKnife.findById(headerView, R.id.viewCountView);
        TextView contentView = ButterKnife.findById(headerView, R.id.contentView);
        LinearLayout relatedNoteList = ButterKnife.findById(headerView, R.id.relatedNoteList);
        this.commentCountView = ButterKnife.findById(headerView, R.id.text_usercomment);
        DataProvider.getInstance().getImage(travelNote.face, iconView, 2, true, null, 0, 0);
        playView.setOnClickListener(new PlayClickListener(this));
        titleView.setText(travelNote.title);
        countryView.setText(travelNote.sub_title);
        tagView.setText(travelNote.label);
        contentView.setText(travelNote.description);
        viewCountView.setText(travelNote.browse_nr + "\u4eba\u770b\u8fc7");
        // Shows the note's own comment_nr until a listener calls resetCommentCount with the loaded
        // total.
        commentCountView.setText("\u7528\u6237\u8bc4\u8bba(" + travelNote.comment_nr + ")");
        relatedNoteList.setVisibility(View.GONE);
    }

    /**
     * Three outcomes: with no network, only a toast is shown. If the no-Wi-Fi alert setting is on
     * (default true) and the connection is not Wi-Fi, the dialog is shown. Otherwise PlayActivity
     * starts at once. Any exception is printed and nothing plays.
     */
    public void play() {
        try {
            boolean noWifiAlert = MyConfig.getNormalValue("key_no_wifi_play_alert", true);
            if (!Network.isAvailable(getApplicationContext())) {
                ToastUtils.showToast(getApplicationContext(), R.string.text_network_not_availe);
            } else if (noWifiAlert && !Network.isWifi(getApplicationContext())) {
                showNonWifiDialog();
            } else {
                PlayActivity.start(this, travelNote);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNonWifiDialog() {
        CheckBox checkBox = new CheckBox(this);
        checkBox.setText("\u4e0d\u518d\u63d0\u793a");
        // The listener is attached before setChecked(true), so it fires once with true while the
        // dialog is being built.
        checkBox.setOnCheckedChangeListener(new NoWifiAlertListener(this));
        checkBox.setChecked(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("\u63d0\u793a");
        builder.setMessage("\u4f60\u6b63\u5904\u4e8e\u975eWIFI\u7f51\u7edc\u73af\u5883\uff0c\u7ee7\u7eed\u64ad\u653e\u4f1a\u4ea7\u751f\u8f83\u591a\u6d41\u91cf\u3002");
        builder.setView(checkBox);
        builder.setPositiveButton("\u7ee7\u7eed\u64ad\u653e", new PlayConfirmListener(this));
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setNegativeButton("\u53d6\u6d88\u64ad\u653e", new DismissListener(this)).setCancelable(false).show();
    }

    /**
     * Also clears titleView and gives the footer helper the new total, so paging stops once that
     * many comments are loaded.
     */
    private void resetCommentCount(int commentSize) {
        titleView.setText("");
        commentCount = commentSize;
        commentCountView.setText("\u7528\u6237\u8bc4\u8bba(" + commentCount + ")");
        footLoadHelper.setTotalSize(commentCount);
    }

    /**
     * Applies a delta to the current total: 5 with +1 becomes 6. If no total was set yet, -1 with
     * +1 becomes 0.
     */
    public void changeCommentCount(int change) {
        commentCount += change;
        commentCountView.setText("\u7528\u6237\u8bc4\u8bba(" + commentCount + ")");
        footLoadHelper.setTotalSize(commentCount);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_leftone:
                finish();
                break;
            case R.id.sendComment:
                try {
                    sendComment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        final Intent intent = new Intent();
        // A result is set only when a comment list was loaded and a total is known; otherwise the
        // caller receives no result data.
        if (comments != null && commentCount != -1) {
            intent.putExtra("comment_size", commentCount);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    /**
     * Posts the trimmed, URL-encoded input as a form. It returns early with a toast when offline,
     * and YoujiCommentPostListener handles the response.
     */
    private void sendComment() {
        if (!Network.isAvailable(this)) {
            ToastUtils.showToast(this, "\u7f51\u7edc\u5df2\u65ad\u5f00\uff0c\u8bf7\u68c0\u67e5\u91cd\u8bd5");
            return;
        }
        String content = commentInput.getText().toString().trim();
        LogManager.d("YoujiDetailActivity", " content " + content);
        // build the URL
        String url = URLFactory.comment("user_id", "app", "target_type", "target_id", "pid",
                "puser_id");
        HashMap params = new HashMap<>();
        params.put("app", HttpConstant.App.QIMIAO);
        params.put("target_type", travelNote.comment_type + "");
        params.put("target_id", travelNote.id + "");
        params.put("content", UrlEncoder.encode(content));
        // user_id
        User user = UserManager.getUser();
        if (user != null) {
            params.put("user_id", user.id);
            // Copies nick into name on the object that UserManager.getUser returned.
            user.name = user.nick;
        }
        // pid: id of the comment replied to
        // puser_id: id of the user replied to
        try {
            // A null hint throws here; the catch then lets the post go out as a top-level comment.
            // If replyTo.user is null, pid and puser_id are already in params when the exception
            // is caught, so the reply ids are still sent.
            if (!defaultHint.equals(commentInput.getHint().toString()) && replyTo != null) {
                params.put("pid", replyTo.id);
                params.put("puser_id", replyTo.user_id);
                User uppserUser = new User();
                uppserUser.id = replyTo.user_id;
                uppserUser.name = replyTo.user.name;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress dialog is shown just before the post; the post listener is the only place
        // that can dismiss it.
        showPregrossDialog("\u6b63\u5728\u53d1\u8868\u8bc4\u8bba...");
        DataProvider.getInstance().postData(url, new YoujiCommentPostListener(this), params);
    }

    /**
     * Shape of the comment-list response: count is the server's total, and data holds one page of
     * comments.
     */
    public static class CommentJson {
        public int error_code;
        public String error_msg;
        public int count;
        public ArrayList<Comment> data;
    }
}
