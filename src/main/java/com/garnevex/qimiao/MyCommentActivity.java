/*
 * Shows the user's comments page: a titled screen that puts a MyCommentFragment into fl_container
 * and is opened through start.
 */
package com.garnevex.qimiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garnevex.qimiao.fragment.MyCommentFragment;

public class MyCommentActivity extends RootFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);
        // setTextTitle looks up the title bar views in the inflated layout, so it has to run after
        // setContentView.
        setTextTitle("我的评论", null);

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_container, new MyCommentFragment())
                .commit();
    }

    /**
     * 启动此页面的入口方法
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyCommentActivity.class);
        context.startActivity(intent);
    }
}
