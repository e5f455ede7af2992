/*
 * Shows the signed-in user's profile page: base name and user name from the stored login data, an
 * avatar image, and handlers for the four clickable views. Logout finishes all activities. Clear
 * cache shows a loading indicator for 500 ms and then a completion toast. The avatar item opens a
 * single-image picker, uploads the chosen file, saves the returned URL into the login data, sends
 * a change-head request with it and reloads the avatar. The settings item opens MineActivity. The
 * login data held by AppHolder is shared state: loadHead and ChangeHead read it, and the upload
 * callback writes to it.
 */
package com.renvivan.starlightservice.ui.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.app.ActivityManager;
import com.renvivan.starlightservice.app.AppHolder;
import com.renvivan.starlightservice.base.BaseFragment;
import com.renvivan.starlightservice.base.BaseSubscriber;
import com.renvivan.starlightservice.base.IPresenter;
import com.renvivan.starlightservice.entity.HeadEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.ui.mine.MineActivity;
import com.renvivan.starlightservice.utils.LoadingUtil;
import com.renvivan.starlightservice.utils.Utils;
import com.renvivan.starlightservice.widget.ItemView;
import com.renvivan.starlightservice.widget.TitleBarInfilater;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserFragment extends BaseFragment {

    @BindView(R.id.item_head)
    ItemView item_head;

    @Override
    protected int getLayout() {
        return R.layout.fragment_user;
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Title bar with no left or right action, titled "我的", with an elevation of 5.
        TitleBarInfilater.form(mContext, TitleBarInfilater.NONE, TitleBarInfilater.NONE).setTitleText("我的").setElevation(5);
        // Makes the avatar a 60 dp square.
        item_head.imageView.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(60), ConvertUtils.dp2px(60)));
        // Two lines of text: base name, then user name, with 1.2× line spacing and a 10 dp gap
        // from the avatar.
        item_head.textView01.setText(AppHolder.getInstance().getLoginEntity().data.baseName + "\n" + AppHolder.getInstance().getLoginEntity().data.userName);
        ((ViewGroup.MarginLayoutParams) item_head.textView01.getLayoutParams()).leftMargin = ConvertUtils.dp2px(10);
        item_head.textView01.setLineSpacing(0, 1.2f);
        loadHead();
    }

    /**
     * Reads headPicture at call time, so it shows whatever URL the login data currently holds; the
     * bundled img_head image is shown if loading fails.
     */
    private void loadHead() {
        Glide.with(mContext)
                .load(Utils.resetImageUrl(AppHolder.getInstance().getLoginEntity().data.headPicture))
                .apply(new RequestOptions().error(R.drawable.img_head))
                .into(item_head.imageView);
    }

    @OnClick({R.id.btn_logout, R.id.item_clear_cache, R.id.item_head, R.id.setting_item_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_logout:
                // Logout only closes every activity tracked by ActivityManager; no server call is
                // made here.
                ActivityManager.getInstance().finishAllActivity();
                break;
            case R.id.item_clear_cache:
                LoadingUtil.getInstance().show(mContext);
                // TimerTask runs on a background thread, so hiding the loader and the toast are
                // posted back with runOnUiThread after 500 ms.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingUtil.getInstance().hide();
                                sendToast("清除完成");
                            }
                        });
                    }
                }, 500);
                break;
            case R.id.item_head:
                // Picker allows one image, offers the camera, and shows 4 columns.
                Album.image(this)
                        .singleChoice()
                        .camera(true)
                        .columnCount(4)
                        .afterFilterVisibility(true)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                BaseSubscriber<HeadEntity> headSubscriber = new BaseSubscriber<HeadEntity>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }

                                    @Override
                                    public void onNext(HeadEntity response) {
                                        super.onNext(response);
                                        // Stores the new URL before loadHead runs, because
                                        // loadHead reads it from the login data.
                                        AppHolder.getInstance().getLoginEntity().data.headPicture = response.url;
                                        BaseSubscriber<HeadEntity> changeSubscriber = new BaseSubscriber<HeadEntity>() {
                                            @Override
                                            public void onNext(HeadEntity response) {
                                                super.onNext(response);
                                                if (response.code.equals("00")) {
                                                    sendToast("修改成功");
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                            }
                                        };
                                        // The change request and loadHead start together; the
                                        // avatar reloads without waiting for the server to confirm
                                        // the change.
                                        HttpHolder.getInstance().request(HttpHolder.service.changeHead(getBody(new ChangeHead(response.url))), changeSubscriber);
                                        loadHead();
                                    }
                                };
                                // singleChoice means index 0 is the only selected file.
                                File file = new File(result.get(0).getPath());
                                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                // Uses the file name both as the form field name and as the upload
                                // file name.
                                MultipartBody.Part part = MultipartBody.Part.createFormData(file.getName(), file.getName(), requestBody);
                                HttpHolder.getInstance().request(HttpHolder.service.updateHead(part), headSubscriber);
                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(@NonNull String result) {

                            }
                        })
                        .start();
                break;
            case R.id.setting_item_mine:
                startActivity(new Intent(mContext, MineActivity.class));
                break;
        }
    }

    /**
     * Payload for changeHead; userId is read from the login data when the object is created.
     */
    class ChangeHead {
        public String userId = AppHolder.getInstance().getLoginEntity().data.userId;
        public String headPicture;

        public ChangeHead(String headPicture) {
            this.headPicture = headPicture;
        }
    }
}
