/*
 * Shows the comments for one target, chosen by the "id" and "comment_type" intent extras, and
 * posts new comments or replies to it. Pages of 20 are requested through DataProvider. A
 * CommentPageListener handles each page, and the foot helper's CommentLoadMoreListener asks for
 * the next one. The listener classes reach this activity's private state through the static
 * accessors below. sendComment posts through a CommentPostListener, and changeCommentCount shifts
 * the shown total. When the activity closes, finish hands the known total back to the caller that
 * used startActivityForResult.
 */
package com.garnevex.qimiao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garnevex.common.DataProvider;
import com.garnevex.common.bean.Comment;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.common.constant.URLFactory;
import com.garnevex.common.local.bean.User;
import com.garnevex.common.tools.LogManager;
import com.garnevex.common.tools.Network;
import com.garnevex.common.tools.ToastUtils;
import com.garnevex.common.tools.UrlEncoder;
import com.garnevex.qimiao.login.UserManager;
import com.garnevex.qimiao.views.MLoadingLayout;
import com.garnevex.widget.ListFootLoadHelper;
import com.garnevex.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CommentItemClickListener;
import unnamed.CommentLoadMoreListener;
import unnamed.CommentPageListener;
import unnamed.CommentPostListener;
import unnamed.CommentRefreshClickListener;
import unnamed.CommentTextWatcher;
import unnamed.CommentTouchListener;

public class CommentActivity extends RootActivity implements View.OnClickListener {

    private LoadingLayout loadingLayout;
    private TextView commentCountText;
    private TextView emptyTipText;
    private ListView commentListView;
    private EditText commentEditText;
    private Button sendButton;
    /**
     * Not created in this class; the listeners install it through setCommentAdapter.
     */
    private BaseAdapter commentAdapter;
    private ArrayList<Comment> comments;
    /**
     * Both stay -1 when the starting intent lacks the extra, and that -1 still goes into the
     * request URL and post parameters.
     */
    private int targetId;
    private int commentType;

    private String defaultHint;
    /**
     * -1 means no count has arrived yet; finish returns no result while it holds that value.
     */
    private int totalCount = -1;
    private ListFootLoadHelper footLoadHelper;
    /**
     * When non-null and the edit hint differs from defaultHint, sendComment posts as a reply to
     * this comment.
     */
    private Comment replyTarget;

    // Accessors used by the listener classes
    public static LoadingLayout getLoadingLayout(CommentActivity activity) {
        return activity.loadingLayout;
    }

    public static ListFootLoadHelper getFootLoadHelper(CommentActivity activity) {
        return activity.footLoadHelper;
    }

    public static ArrayList<Comment> getComments(CommentActivity activity) {
        return activity.comments;
    }

    /**
     * Returns the list it stores so a caller can assign and use it in one expression.
     */
    public static ArrayList<Comment> setComments(CommentActivity activity, ArrayList<Comment> comments) {
        activity.comments = comments;
        return comments;
    }

    public static BaseAdapter getCommentAdapter(CommentActivity activity) {
        return activity.commentAdapter;
    }

    public static BaseAdapter setCommentAdapter(CommentActivity activity, BaseAdapter adapter) {
        activity.commentAdapter = adapter;
        return adapter;
    }

    public static ListView getCommentListView(CommentActivity activity) {
        return activity.commentListView;
    }

    public static EditText getCommentEditText(CommentActivity activity) {
        return activity.commentEditText;
    }

    public static String getDefaultHint(CommentActivity activity) {
        return activity.defaultHint;
    }

    public static int getTotalCount(CommentActivity activity) {
        return activity.totalCount;
    }

    /**
     * These three forwarders let the listener classes run private methods of the activity.
     */
    public static void updateTotalCountFor(CommentActivity activity, int totalCount) {
        activity.updateTotalCount(totalCount);
    }

    public static void loadPageFor(CommentActivity activity, int page) {
        activity.loadPage(page);
    }

    public static void onPageAcceptedFor(CommentActivity activity) {
        activity.onPageAccepted();
    }

    private void readIntentExtras() {
        try {
            // getIntExtra returns the -1 default when the key is absent.
            targetId = getIntent().getIntExtra("id", -1);
            commentType = getIntent().getIntExtra("comment_type", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        readIntentExtras();
        initViews();
        // Read after initViews, so the first page request is already issued; sendComment compares
        // the edit hint against this text to detect a reply.
        defaultHint = getString(R.string.default_comment_hint);

    }

    public static void start(Activity context, int id, int commentType, int requestcode) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("comment_type", commentType);
        // requestcode comes back in the caller's onActivityResult, with "comment_size" when finish
        // sets a result.
        context.startActivityForResult(intent, requestcode);
    }

    private void initViews() {
        commentCountText = (TextView) findViewById(R.id.comment_count_text);
        emptyTipText = (TextView) findViewById(R.id.empty_tip_text);
        commentListView = (ListView) findViewById(R.id.comment_list_view);
        commentEditText = (EditText) findViewById(R.id.comment_edit_text);
        sendButton = (Button) findViewById(R.id.send_button);
        sendButton.setOnClickListener(this);
        // Stays disabled until something else enables it, such as the CommentTextWatcher attached
        // below.
        sendButton.setEnabled(false);
        findViewById(R.id.back_button).setOnClickListener(this);
        commentCountText.setText(R.string.comment_title);
        emptyTipText.setVisibility(View.INVISIBLE);
        // The loading layout wraps the list view; tapping its error state runs
        // CommentRefreshClickListener.
        loadingLayout = new MLoadingLayout(this, commentListView);
        loadingLayout.setErrorClickListener(new CommentRefreshClickListener(this));
        commentEditText.addTextChangedListener(new CommentTextWatcher(this));
        commentListView.setOnItemClickListener(new CommentItemClickListener(this));
        commentListView.setOnTouchListener(new CommentTouchListener(this));
        // The 20 here must match the page size in loadPage so the helper's paging lines up with
        // the server pages.
        footLoadHelper = new ListFootLoadHelper(commentListView, 20);
        footLoadHelper.isHasFullFooter = false;
        footLoadHelper.setOnLoadListener(new CommentLoadMoreListener(this));
        loadPage(0);

    }

    private void loadPage(int page) {
        String url = URLFactory.getComment(HttpConstant.App.QIMIAO, commentType + "", targetId + "", page, 20);
        LogManager.d("CommentActivity", "url " + url);
        // Only the first page covers the list with the loading view; later pages rely on the foot
        // helper.
        if (page == 0)
            loadingLayout.showLoading();
        DataProvider.getInstance().getData(url, false, new CommentPageListener(this, page));
    }

    private void onPageAccepted() {

    }

    private void updateTotalCount(int totalCount) {
        this.totalCount = totalCount;
        commentCountText.setText(getString(R.string.comment_title) + "(" + totalCount + ")");
        // Giving the helper the total lets it tell when every page has been fetched.
        footLoadHelper.setTotalSize(this.totalCount);
    }

    /**
     * Adds offset to the stored total, e.g. -1 (no count yet) plus 1 gives 0. The title clamps at
     * zero, e.g. total 0 with offset -1 shows "(0)" while -1 is stored.
     */
    public void changeCommentCount(int offset) {
        totalCount = totalCount + offset;
        commentCountText.setText(getString(R.string.comment_title) + "(" + Math.max(totalCount, 0) + ")");
        footLoadHelper.setTotalSize(this.totalCount);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.send_button:

                try {
                    // Any exception thrown while building or sending the post is caught here, so
                    // the tap has no further effect.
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
        Intent intent = new Intent();
        // Without a loaded list and count no result is set, so the caller gets Android's default
        // RESULT_CANCELED.
        if (comments != null && totalCount != -1) {
            intent.putExtra("comment_size", totalCount);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    private void sendComment() {
        if (!Network.isAvailable(this))
            ToastUtils.showToast(this, "网络已断开，请检查重试");
        else {
            String msg = commentEditText.getText().toString().trim();
            LogManager.d("CommentActivity", " content " + msg);

            // The URL is built from the parameter key names, while their values travel in params.
            String url = URLFactory.comment("user_id", "app", "target_type", "target_id", "pid", "puser_id");
            HashMap params = new HashMap();
            params.put("app", HttpConstant.App.QIMIAO);
            params.put("target_type", commentType + "");
            params.put("target_id", targetId + "");
            // Trimmed first, so text with only spaces goes out as an empty string before encoding.
            params.put("content", UrlEncoder.encode(msg));
            User user = UserManager.getUser();
            if (user != null) {
                // Anonymous senders carry no "user_id" key.
                params.put("user_id", user.id);
                user.name = user.nick;
            }


            try {
                // a hint other than the default one means the user is replying to a comment
                if (!defaultHint.equals(commentEditText.getHint().toString()) && replyTarget != null) {
                    params.put("pid", replyTarget.id);
                    params.put("puser_id", replyTarget.user_id);
                    // If replyTarget.user is null, the exception is caught below after pid and
                    // puser_id are already in params, so the post still goes out as a reply.
                    User repliedUser = new User();
                    repliedUser.id = replyTarget.user_id;
                    repliedUser.name = replyTarget.user.name;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            showPregrossDialog("正在发表评论...");

            DataProvider.getInstance().postData(url, new CommentPostListener(this), params);
        }

    }

    /**
     * Holds an error code and message, a count and a list of Comment, matching the fields a
     * comment response carries.
     */
    public static class CommentJson {
        public int error_code;
        public String error_msg;
        public int count;
        public ArrayList<Comment> data;
    }
}
