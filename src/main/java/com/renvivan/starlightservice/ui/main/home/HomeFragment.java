/*
 * Shows the home screen: a banner carousel and community introduction, today's counts and hourly
 * line charts for people and vehicles, and two lists of recent in/out records. Every load starts
 * in onRefresh, which has the presenter fire three requests at once. Each reply lands in
 * bannerAndBaseInfo, roomerCarDevice or listRoomerCar, in any order, and fills only its own part
 * of the screen; a failure lands in error. bannerAndBaseInfo also stores url, which the
 * introduction card's click in onViewClicked depends on, and onViewClicked routes the buttons and
 * icons to other screens.
 */
package com.renvivan.starlightservice.ui.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.base.BaseFragment;
import com.renvivan.starlightservice.entity.BannerAndBaseInfoEntity;
import com.renvivan.starlightservice.entity.ListRoomerCarEntity;
import com.renvivan.starlightservice.entity.RoomerCarDeviceEntity;
import com.renvivan.starlightservice.ui.h5.H5Activity;
import com.renvivan.starlightservice.ui.iorecord.IORecordActivity;
import com.renvivan.starlightservice.ui.main.early.EarlyActivity;
import com.renvivan.starlightservice.utils.DecorationUtils;
import com.renvivan.starlightservice.utils.LoadingUtil;
import com.renvivan.starlightservice.utils.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    /**
     * Builds the presenter with this fragment as its view, so HomePresenter's replies come back
     * through the HomeContract.View callbacks below.
     */
    @Override
    protected HomePresenter getPresenter() {
        return new HomePresenter(mContext, this);
    }

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.line_chart_people)
    LineChart line_chart_people;
    @BindView(R.id.line_chart_car)
    LineChart line_chart_car;
    @BindView(R.id.rv_people)
    RecyclerView rv_people;
    @BindView(R.id.rv_car)
    RecyclerView rv_car;
    @BindView(R.id.iv_introduce_image)
    ImageView iv_introduce_image;
    @BindView(R.id.tv_introduce_title)
    TextView tv_introduce_title;
    @BindView(R.id.tv_introduce_content)
    TextView tv_introduce_content;
    @BindView(R.id.btn_today_people)
    Button btn_today_people;
    @BindView(R.id.btn_today_car)
    Button btn_today_car;
    @BindView(R.id.btn_today_offline)
    Button btn_today_offline;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Kept so a banner click can look up the entry behind the tapped image; bannerAndBaseInfo
     * fills it in the same order as imgs.
     */
    private List<BannerAndBaseInfoEntity.DataBean.BannerListBean> banners;
    private List<String> imgs;
    private PeopleAdapter peopleAdapter;
    private CarAdapter carAdapter;
    /**
     * Shared by every branch of onViewClicked; each click builds a fresh Intent into it before
     * starting the screen.
     */
    private Intent intent;
    /**
     * Introduction page address from the latest banner reply; it stays null until that reply
     * arrives, and the card click is ignored while it is null.
     */
    private String url;
    private ListRoomerCarEntity entity;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both lists scroll vertically; their adapters are only attached once listRoomerCar has
        // data.
        rv_people.setLayoutManager(new LinearLayoutManager(mContext));
        rv_car.setLayoutManager(new LinearLayoutManager(mContext));
        // Initial chart setup with the series label; roomerCarDevice later fills these same charts
        // with hourly data.
        Utils.setLine_chart(line_chart_people, "人员");
        Utils.setLine_chart(line_chart_car, "车辆");

        // Only pull-to-refresh is used, which is why onLoadMore is left empty.
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setRefreshHeader(new ClassicsHeader(mContext));
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each refresh shows the loading indicator and sends all three requests together
                // through the presenter.
                LoadingUtil.getInstance().show(mContext);
                mPresenter.creat();
                // Closes the refresh header after 500 ms whether or not any reply has arrived; the
                // callbacks below finish it again, with true on success and false on error.
                refreshLayout.finishRefresh(500);
            }
        });

        // Triggers onRefresh at once, so the first load runs through the same path as a user's
        // pull.
        refresh_layout.autoRefresh();
    }

    /**
     * Lets the banner library hand each image path to Glide for loading into the page's ImageView.
     */
    class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(mView).load(path).into(imageView);
        }
    }

    @Override
    public void error(String msg) {
        // Any one of the three requests failing marks the refresh as failed; parts already filled
        // by the other replies stay on screen.
        refresh_layout.finishRefresh(false);
    }

    @Override
    public void bannerAndBaseInfo(BannerAndBaseInfoEntity entity) {
        refresh_layout.finishRefresh(true);

        //###################### banner #######################//
        banners = entity.data.bannerList;
        // Rebuilt on each reply so a refresh does not append to the previous list.
        imgs = new ArrayList<>();
        url = entity.data.base.introduceUrl;
        for (BannerAndBaseInfoEntity.DataBean.BannerListBean bannerBean : banners) {
            // One image per banner at the same index: each thumbnail path is cleaned by
            // Utils.resetUrlPath and prefixed with the server address, so three banners give three
            // images.
            imgs.add("http://ecs.service.example/" + Utils.resetUrlPath(bannerBean.THUMBNAIL));
        }
        // The offscreen limit equals the image count, so every page stays loaded, and pages rotate
        // every 3000 ms; start() comes after all settings so the carousel begins with them.
        banner.setBannerStyle(1)
                .setIndicatorGravity(6)
                .setImageLoader(new GlideImageLoader())
                .setOffscreenPageLimit(imgs.size())
                .setDelayTime(3000)
                .setImages(imgs)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // position indexes imgs, which lines up with banners because both were
                        // built in one loop; with three banners, a tap on position 1 opens
                        // banners.get(1).
                        BannerAndBaseInfoEntity.DataBean.BannerListBean bannerBean = banners.get(position);
                        Utils.gotoH5(mContext, Utils.resetUrlPath(bannerBean.URL), bannerBean.TITLE);
                    }
                }).start();

        //###################### 社区简介 #######################//
        Glide.with(mContext).load("http://ecs.service.example/" + Utils.resetUrlPath(entity.data.base.image)).into(iv_introduce_image);
        tv_introduce_title.setText(entity.data.base.name);
        tv_introduce_content.setText(entity.data.base.introduce);
    }

    @Override
    public void roomerCarDevice(RoomerCarDeviceEntity entity) {
        // Marks the refresh successful even if the other two replies are still pending.
        refresh_layout.finishRefresh(true);

        Utils.log(entity);

        // Each button shows its count above a two-line label; for example roomerCount 12 gives
        // three lines starting with 12.
        btn_today_people.setText(entity.data.roomerCount + "\n重点人员\n进出次数");
        btn_today_car.setText(entity.data.carCount + "\n重点车辆\n进出次数");
        btn_today_offline.setText(entity.data.deviceCount + "\n设备\n异常次数");

        //###################### 折线图 #######################//
        Utils.setLine_chart(line_chart_people, "home", entity.data.inRoomerTjByHour, entity.data.outRoomerTjByHour);
        Utils.setLine_chart(line_chart_car, "home", entity.data.inCarTjByHour, entity.data.outCarTjByHour);
    }

    @Override
    public void listRoomerCar(ListRoomerCarEntity entity) {
        refresh_layout.finishRefresh(true);

        this.entity = entity;
        // New adapters are built on every reply, replacing the old ones and their data; an empty
        // list shows the placeholder layout instead of rows.
        carAdapter = new CarAdapter(R.layout.item_io_record, entity.data.car);
        carAdapter.setEmptyView(Utils.getNullDateLayout(mContext));

        peopleAdapter = new PeopleAdapter(R.layout.item_io_record, entity.data.roomer);
        peopleAdapter.setEmptyView(Utils.getNullDateLayout(mContext));

        rv_car.setAdapter(carAdapter);
        // Decorations survive setAdapter, so the divider is added only on the first reply; without
        // this check each refresh would stack one more line under every row.
        if (rv_car.getItemDecorationCount() == 0) rv_car.addItemDecoration(new DecorationUtils.Line());
        rv_people.setAdapter(peopleAdapter);
        if (rv_people.getItemDecorationCount() == 0) rv_people.addItemDecoration(new DecorationUtils.Line());
    }

    /**
     * Binds one person record: snapshot, name, recognition and access details, plus clicks to the
     * photo viewer and the resident detail.
     */
    class PeopleAdapter extends BaseQuickAdapter<ListRoomerCarEntity.DataBean.RoomerBean, BaseViewHolder> {
        public PeopleAdapter(int layoutResId, @Nullable List<ListRoomerCarEntity.DataBean.RoomerBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ListRoomerCarEntity.DataBean.RoomerBean item) {
            // Listeners are set on every bind because rows are recycled; each one captures the
            // current item, so a click acts on the record the row now shows.
            ImageView iv_img = helper.getView(R.id.iv_img);
            // Falls back to the person drawable when the snapshot fails to load.
            Glide.with(mContext).load(Utils.resetImageUrl(item.snapPic)).apply(new RequestOptions().error(R.drawable.home_image_person)).into(iv_img);
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.jampPhoto(getActivity(), Utils.resetImageUrl(item.snapPic));
                }
            });
            // The details are joined with newlines into one text; a null field shows as the word
            // null through string concatenation.
            helper.setText(R.id.tv_name, item.roomerName).setText(R.id.tv_info, "识别方式: " + item.getWay + "\n出入方式: " + item.accessType + "\n出入地点: " + item.deviceAddressName + "\n出入时间: " + item.receiveTime);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen keyed by the resident's id.
                    Utils.gotoInfo(getActivity(), "居民", item.roomerId);
                }
            });
        }

    }

    /**
     * Binds one vehicle record much like PeopleAdapter, but uses the plate as the key instead of
     * an id.
     */
    class CarAdapter extends BaseQuickAdapter<ListRoomerCarEntity.DataBean.CarBean, BaseViewHolder> {
        public CarAdapter(int layoutResId, @Nullable List<ListRoomerCarEntity.DataBean.CarBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ListRoomerCarEntity.DataBean.CarBean item) {
            // Records without a plate are collapsed instead of shown
            if (StringUtils.isEmpty(item.passPlate)) {
                helper.itemView.setVisibility(View.GONE);
                helper.itemView.getLayoutParams().height = 0;
                helper.itemView.getLayoutParams().width = 0;
                return;
            }
            // A recycled row may have been collapsed for a plateless record.
            helper.itemView.setVisibility(View.VISIBLE);
            helper.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            helper.itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

            ImageView iv_img = helper.getView(R.id.iv_img);
            // Falls back to the car drawable when the passage photo fails to load.
            Glide.with(mContext).load(Utils.resetImageUrl(item.passPicPath)).apply(new RequestOptions().error(R.drawable.home_image_car)).into(iv_img);
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.jampPhoto(getActivity(), Utils.resetImageUrl(item.passPicPath));
                }
            });
            // passAction "0" shows 进 (in); any other value shows 出 (out).
            helper.setText(R.id.tv_name, item.passPlate).setText(R.id.tv_info, "出入方式: " + (item.passAction.equals("0") ? "进" : "出") + "\n出入地点: " + item.passChannelName + "\n出入时间: " + item.passTime);
            TextView tv_info = helper.getView(R.id.tv_info);
            // Sets line spacing to 1.2 times normal on every bind.
            tv_info.setLineSpacing(0, 1.2f);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The plate is the key passed to the vehicle detail screen.
                    Utils.gotoInfo(getActivity(), "车辆", item.passPlate);
                }
            });
        }
    }

    /**
     * One handler for all six clickable views; each branch starts another screen with an extra
     * that selects what that screen shows.
     */
    @OnClick({R.id.btn_today_people, R.id.btn_today_car, R.id.btn_today_offline, R.id.iv_people_list_more, R.id.iv_car_list_more, R.id.card_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_today_people:
                // position 0, 1 and 2 go with the people, vehicle and device-fault buttons, in
                // that order.
                intent = new Intent(mContext, EarlyActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            case R.id.btn_today_car:
                intent = new Intent(mContext, EarlyActivity.class);
                intent.putExtra("position", 1);
                startActivity(intent);
                break;
            case R.id.btn_today_offline:
                intent = new Intent(mContext, EarlyActivity.class);
                intent.putExtra("position", 2);
                startActivity(intent);
                break;
            case R.id.iv_people_list_more:
                // Opens the full record list; the type extra uses the same labels as the charts.
                intent = new Intent(mContext, IORecordActivity.class);
                intent.putExtra("type", "人员");
                startActivity(intent);
                break;
            case R.id.iv_car_list_more:
                intent = new Intent(mContext, IORecordActivity.class);
                intent.putExtra("type", "车辆");
                startActivity(intent);
                break;
            case R.id.card_view:
                // The card needs url from bannerAndBaseInfo; before that reply arrives, or when it
                // carried no address, the tap does nothing.
                if (url == null) {
                    return;
                }
                intent = new Intent(mContext, H5Activity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "社区简介");
                startActivity(intent);
                break;
        }
    }
}
