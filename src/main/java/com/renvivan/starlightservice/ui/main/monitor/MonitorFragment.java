/*
 * Loads the camera list once from the server with an empty JSON object as the body, and builds one
 * scrollable page per group in the response, with one tab per page titled by the group name. The
 * search field does not call the server. Each change to its text rebinds every row, and the row
 * adapter hides rows whose device name does not contain the query. Tapping a row sends a
 * device-start request and opens the player for that camera. The player opens whether that request
 * succeeds or fails. The pages in recyclerViews and the groups in list are filled in the same
 * order, so the tab titles and the page contents line up by index.
 */
package com.renvivan.starlightservice.ui.main.monitor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.base.BaseFragment;
import com.renvivan.starlightservice.base.BaseSubscriber;
import com.renvivan.starlightservice.base.IPresenter;
import com.renvivan.starlightservice.entity.CameraEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.ui.player.PlayerActivity;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class MonitorFragment extends BaseFragment {

    @BindView(R.id.search_monitor)
    SearchView search_monitor;
    @BindView(R.id.tab_monitor)
    TabLayout tab_monitor;
    @BindView(R.id.vp_monitor)
    ViewPager vp_monitor;
    /**
     * Receives the camera list response and hands a successful reply to creat.
     */
    private BaseSubscriber<CameraEntity> subscriber;
    private BaseSubscriber<ResponseBody> startSubscriber;
    /**
     * Groups from the last successful response; getPageTitle reads it by page position.
     */
    private List<CameraEntity.DataBean> list;
    private String deviceId;
    /**
     * One RecyclerView per group, in response order; both the search listener and the pager
     * adapter read this list, so it must exist before the request is sent.
     */
    private List<RecyclerView> recyclerViews;

    @Override
    protected int getLayout() {
        return R.layout.fragment_monitor;
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Adds a top margin equal to the status bar height so the search field sits below the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(search_monitor);
        recyclerViews = new ArrayList<>();
        // Shows the search field already expanded rather than as a collapsed icon.
        search_monitor.onActionViewExpanded();
        search_monitor.setSubmitButtonEnabled(true);
        search_monitor.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting only consumes the event; the filtering is done in onQueryTextChange.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (vp_monitor != null) {
                    for (RecyclerView rv : recyclerViews) {
                        // Rebinding every row makes Adapter.convert read the new query again.
                        // Before the camera list arrives, recyclerViews is empty and this loop
                        // does nothing.
                        rv.getAdapter().notifyDataSetChanged();

                    }
                }
                return true;
            }
        });
        subscriber = new BaseSubscriber<CameraEntity>() {
            @Override
            public void onNext(CameraEntity response) {
                super.onNext(response);
                creat(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        // Posts "{}" as the JSON body; the result comes back through subscriber.onNext into creat.
        HttpHolder.getInstance().request(HttpHolder.service.camera(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}")), subscriber);
    }

    @Override
    public void onResume() {
        super.onResume();
        tab_monitor.setFocusable(true);
        tab_monitor.setFocusableInTouchMode(true);
        // Gives focus to the tab strip so the expanded search field does not keep it when the
        // screen resumes.
        tab_monitor.requestFocus();
    }

    private void creat(CameraEntity response) {
        // Only a reply with code "00" builds pages; any other code leaves the pager without an
        // adapter.
        if (response.code.equals("00")) {
            list = response.getData();
            for (CameraEntity.DataBean dataBean : list) {
                RecyclerView recyclerView = new RecyclerView(mContext);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                Adapter adapter = new Adapter(R.layout.item_monitor, dataBean.listCamera);
                // Attaches the adapter to this page's RecyclerView.
                adapter.bindToRecyclerView(recyclerView);
                recyclerViews.add(recyclerView);
            }
            vp_monitor.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return recyclerViews.size();
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    // Each page object is the RecyclerView itself, so a plain identity check is
                    // enough.
                    return view == object;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    // Adds the stored view instead of inflating a new one. destroyItem only
                    // detaches it, so the same view with its adapter is reused when the user
                    // scrolls back to that page.
                    container.addView(recyclerViews.get(position));
                    return recyclerViews.get(position);
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }

                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    // Position i matches group i because creat filled recyclerViews by walking
                    // list in order.
                    return list.get(position).groupName;
                }
            });
            // Creates one tab per page, using getPageTitle for each label.
            tab_monitor.setupWithViewPager(vp_monitor);
        }
    }

    /**
     * Inner, non-static class, so it can read the fragment's search_monitor, mContext and
     * deviceId.
     */
    class Adapter extends BaseQuickAdapter<CameraEntity.DataBean.ListCameraBean, BaseViewHolder> {

        public Adapter(int layoutResId, @Nullable List<CameraEntity.DataBean.ListCameraBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CameraEntity.DataBean.ListCameraBean item) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            // The query is read when each row is bound. With the query "gate", a device named
            // "North gate" is shown and "Lobby" is collapsed. contains is case-sensitive, so
            // "Gate" would not match "North gate".
            String query = search_monitor.getQuery().toString();
            // items not matching the search query are collapsed to zero size
            if (query == null || query.length() <= 0 || item.deviceName.contains(query)) {
                // STATUS "1" shows the online label in green (#00e500); any other value shows the
                // offline label in red (#ff2121).
                helper.setText(R.id.tv_name, item.deviceName)
                        .setText(R.id.tv_ip, item.channelIp)
                        .setText(R.id.tv_online, item.STATUS.equals("1") ? "在线" : "离线")
                        .setTextColor(R.id.tv_online, Color.parseColor(item.STATUS.equals("1") ? "#00e500" : "#ff2121"));
                // Every row shows the same bundled default image.
                Glide.with(mContext)
                        .load(R.drawable.image_monitor_default)
                        .into((ImageView) helper.getView(R.id.iv_img));
                // Rows are recycled, so a row hidden earlier must get its size and visibility back here.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                helper.itemView.setVisibility(View.VISIBLE);
            } else {
                helper.itemView.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
            }
            // Sets the edited params back on the view so the new size takes effect.
            helper.itemView.setLayoutParams(layoutParams);
            // The listener is replaced on every bind, so a recycled row always acts on the item it
            // currently shows.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored in a fragment field that is shared by all rows, so the last clicked
                    // row wins there; the player gets this row's own id.
                    deviceId = item.deviceId;
                    // onNext and onError both open the player with the same extras, so the request
                    // result never blocks playback; the response body is not read.
                    startSubscriber = new BaseSubscriber<ResponseBody>() {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            super.onNext(responseBody);
                            Intent intent = new Intent(mContext, PlayerActivity.class);
                            intent.putExtra("name", item.deviceName);
                            intent.putExtra("deviceId", item.deviceId);
                            startActivity(intent);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Intent intent = new Intent(mContext, PlayerActivity.class);
                            intent.putExtra("name", item.deviceName);
                            intent.putExtra("deviceId", item.deviceId);
                            startActivity(intent);
                        }
                    };
                    // The request body is built from a Bean that holds only the device id.
                    HttpHolder.getInstance().request(HttpHolder.service.deviceStart(getBody(new Bean(deviceId))), startSubscriber);
                }
            });
        }
    }

    /**
     * Request payload for the device-start call: a single deviceId field.
     */
    class Bean {
        public String deviceId;

        public Bean(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
