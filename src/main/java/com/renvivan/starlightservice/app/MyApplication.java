/*
 * Runs once when the process starts. It keeps a static reference to the application and sets up
 * Bugly crash reporting and the Album picker with MediaLoader. On Android O and later it registers
 * a low-importance notification channel. It starts X5 web core initialization only when a ping to
 * a host succeeds.
 */
package com.renvivan.starlightservice.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.renvivan.starlightservice.utils.MediaLoader;
import com.blankj.utilcode.util.NetworkUtils;
import com.tencent.bugly.Bugly;
import com.tencent.smtt.sdk.QbSdk;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

public class MyApplication extends Application {

    /**
     * Assigned in onCreate, so it stays null until the application has been created.
     */
    public static MyApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        //Bugly异常上报统计
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //图片选择器
        Album.initialize(AlbumConfig.newBuilder(app).setAlbumLoader(new MediaLoader()).build());
        // Notification channels exist only from API 26 (Android O). Older versions skip this
        // block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("id", "name", NotificationManager.IMPORTANCE_LOW);
            //获取一个NotificationManager的引用
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
        if (NetworkUtils.isAvailableByPing(System.getProperty("starlight.ping.host", "223.5.5.5"))) {
            //初始化X5内核
            QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
                // Both callbacks are empty, so the outcome of X5 initialization is not acted on
                // here.
                @Override
                public void onCoreInitFinished() {

                }

                @Override
                public void onViewInitFinished(boolean b) {

                }
            });
        }
    }
}
