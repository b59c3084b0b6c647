/*
 * Profile screen that shows the signed-in user's nickname and avatar, or a login prompt with the
 * default avatar when nobody is signed in. ButterKnife binds the views in onCreateView and resets
 * them in onDestroyView, and onResume re-reads the user each time, so the screen reflects a login
 * or logout done elsewhere. onClick sends the collection and comment entries to the login screen
 * when signed out, opens offline viewing without any check, and asks for confirmation before
 * logout, handing the positive answer to LogoutDialogClickListener.
 */
package com.garnevex.qimiao.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevex.common.DataProvider;
import com.garnevex.common.local.bean.User;
import com.garnevex.common.tools.BitmapTool;
import com.garnevex.qimiao.LoginActivity;
import com.garnevex.qimiao.MyCollectionActivity;
import com.garnevex.qimiao.MyCommentActivity;
import com.garnevex.qimiao.OfflineWatchActivity;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.login.UserManager;

import unnamed.LogoutDialogClickListener;

public class MyFragment extends RootFragment{

    /**
     * Fields are package-private so the injector can assign them; they are null after
     * onDestroyView resets them.
     */
    @InjectView(R.id.header_iv)
    ImageView avatarView;
    @InjectView(R.id.logout_tv)
    TextView logoutView;
    @InjectView(R.id.name_tv)
    TextView nameView;
    @InjectView(R.id.collect_layout)
    RelativeLayout collectLayout;
    @InjectView(R.id.comment_layout)
    RelativeLayout commentLayout;

    // 供监听器类刷新用户信息
    public static void updateUserInfo(MyFragment fragment) {
        // Lets listener classes refresh the shown user data through the private method.
        fragment.updateUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the layout's root are not applied.
        View view = inflater.inflate(R.layout.frag_my, null);
        // Binding must happen right after inflation, before updateUserInfo touches the fields in
        // onResume.
        ButterKnife.inject(this,view);
        return view;
    }

    @Override public void onResume() {
        super.onResume();
        // Re-reading the user on each resume updates the screen after returning from the login
        // screen.
        updateUserInfo();
    }

    private void updateUserInfo(){
        // A null user is treated as signed out.
        User user = UserManager.getUser();
        if(user!=null){
            nameView.setText(user.nick);
            BitmapTool.decodeResource(getActivity(), R.drawable.avatar);
            // Loads the user's logo URL into the avatar view.
            DataProvider.getInstance().getImage(user.logo, avatarView, 2, true, null, 0, 0);
            logoutView.setVisibility(View.VISIBLE);
        }else{
            // The name field doubles as a login prompt when signed out, and the logout button is
            // hidden.
            nameView.setText("登录");
            avatarView.setImageResource(R.drawable.avatar);
            logoutView.setVisibility(View.GONE);
        }
    }

    @OnClick(value={R.id.collect_layout,R.id.comment_layout,R.id.offline_watch_layout,R.id.header_iv,R.id.name_tv,R.id.logout_tv})
    public void onClick(View view){
        switch(view.getId()){
            // Avatar and name share one branch: signed out they open login, signed in they do
            // nothing.
            case R.id.header_iv:
            case R.id.name_tv:
                if(!UserManager.isLogin()){
                    LoginActivity.start(getActivity());
                }
                break;
            case R.id.collect_layout:
                if(!UserManager.isLogin()){
                    LoginActivity.start(getActivity());
                }else {
                    MyCollectionActivity.start(getActivity(),0);
                }
                break;
            case R.id.comment_layout:
                if(!UserManager.isLogin()){
                    LoginActivity.start(getActivity());
                }else{
                    MyCommentActivity.start(getActivity());
                }
                break;
            // Offline viewing opens whether or not the user is signed in.
            case R.id.offline_watch_layout:
                OfflineWatchActivity.start(getActivity());
                break;
            case R.id.logout_tv:

                // A null negative listener means "否" only closes the dialog; only "是" reaches
                // LogoutDialogClickListener.
                new AlertDialog.Builder(getActivity())
                        .setMessage("是否退出").setPositiveButton("是", new LogoutDialogClickListener(this))
                        .setNegativeButton("否", null).show();
                break;

        }
    }

    /**
     * Resets the bound view fields after the view is destroyed so the fragment holds no view
     * references.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
