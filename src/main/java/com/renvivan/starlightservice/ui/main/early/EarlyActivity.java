/*
 * Fetches one combined response through HttpHolder and shows it as three swipeable tabbed lists:
 * the importantPerson, importantCar and device.aaData collections, each in its own RecyclerView
 * and adapter. init shows the loading indicator, sets the title bar and sends the request. The
 * subscriber's onNext then builds the pages, the pager adapter and the tab link, and opens the
 * page whose index came in the "position" extra. A 404 failure leads to one re-login and a repeat
 * of the same request with the same subscriber. Taps on rows and images open detail and photo
 * screens through Utils.
 */
package com.renvivan.starlightservice.ui.main.early;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.base.BaseActivity;
import com.renvivan.starlightservice.base.BaseSubscriber;
import com.renvivan.starlightservice.base.IPresenter;
import com.renvivan.starlightservice.entity.ListPersonCarAndDeviceEntity;
import com.renvivan.starlightservice.entity.LoginEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.utils.DecorationUtils;
import com.renvivan.starlightservice.utils.LoadingUtil;
import com.renvivan.starlightservice.utils.LoginHolder;
import com.renvivan.starlightservice.utils.Utils;
import com.renvivan.starlightservice.widget.TitleBarInfilater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EarlyActivity extends BaseActivity {

    @BindView(R.id.tab_early)
    TabLayout tab_early;
    @BindView(R.id.vp_early)
    ViewPager vp_early;

    /**
     * Tab titles, read by page index in getPageTitle; their order has to match the order pages are
     * added to list in onNext (person, car, device), or a tab would label the wrong page.
     */
    private static final String[] TYPE = new String[]{"重点人员提醒", "重点车辆提醒", "设备异常提醒"};
    /**
     * Pager pages, filled only in onNext; the pager adapter reads this list by position, so its
     * size is the page count and it stays empty until the response arrives.
     */
    private List<RecyclerView> list;
    /**
     * Held in a field so the re-login callback inside it can pass the same subscriber to the
     * repeated request.
     */
    private BaseSubscriber<ListPersonCarAndDeviceEntity> subscriber;
    private CarAdapter carAdapter;
    private PeopleAdapter peopleAdapter;
    private DeviceAdapter deviceAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        // Shown before the request is sent; nothing in this class hides it, so any hiding happens
        // outside this file.
        LoadingUtil.getInstance().show(mContext);
        TitleBarInfilater.form(mContext).setTitleText("实时预警").setElevation(5);
        list = new ArrayList<>();
        // All page building happens here, so the pager has no adapter and no tabs until a response
        // arrives.
        subscriber = new BaseSubscriber<ListPersonCarAndDeviceEntity>() {
            @Override
            public void onNext(ListPersonCarAndDeviceEntity listPersonCarAndDeviceEntity) {
                super.onNext(listPersonCarAndDeviceEntity);
                RecyclerView person = new RecyclerView(mContext);
                person.setLayoutManager(new LinearLayoutManager(mContext));
                person.addItemDecoration(new DecorationUtils.Line());
                // Each list from the response goes to its adapter as it is; when a list is empty
                // the adapter shows the layout from Utils.getNullDateLayout instead of rows.
                peopleAdapter = new PeopleAdapter(R.layout.item_io_record, listPersonCarAndDeviceEntity.data.importantPerson);
                peopleAdapter.setEmptyView(Utils.getNullDateLayout(mContext));
                person.setAdapter(peopleAdapter);

                RecyclerView car = new RecyclerView(mContext);
                car.setLayoutManager(new LinearLayoutManager(mContext));
                car.addItemDecoration(new DecorationUtils.Line());
                carAdapter = new CarAdapter(R.layout.item_io_record, listPersonCarAndDeviceEntity.data.importantCar);
                carAdapter.setEmptyView(Utils.getNullDateLayout(mContext));
                car.setAdapter(carAdapter);

                RecyclerView device = new RecyclerView(mContext);
                device.setLayoutManager(new LinearLayoutManager(mContext));
                device.addItemDecoration(new DecorationUtils.Line());
                // Device rows come from the nested device.aaData list, not directly from data like
                // the other two.
                deviceAdapter = new DeviceAdapter(R.layout.item_io_record, listPersonCarAndDeviceEntity.data.device.aaData);
                deviceAdapter.setEmptyView(Utils.getNullDateLayout(mContext));
                device.setAdapter(deviceAdapter);

                // The add order sets the page indices 0, 1 and 2, which must line up with TYPE.
                list.add(person);
                list.add(car);
                list.add(device);
                vp_early.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return list.size();
                    }

                    @NonNull
                    @Override
                    public Object instantiateItem(@NonNull ViewGroup container, int position) {
                        // The cached RecyclerView itself serves as the page key, so a page the
                        // pager brings back is the same view with its scroll state and adapter.
                        container.addView(list.get(position));
                        return list.get(position);
                    }

                    @Override
                    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                        // Only detaches the view; it stays in list, so instantiateItem can add it
                        // again later.
                        container.removeView((View) object);
                    }

                    @Nullable
                    @Override
                    public CharSequence getPageTitle(int position) {
                        return TYPE[position];
                    }

                    @Override
                    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                        // Matches the identity key returned by instantiateItem.
                        return view == object;
                    }
                });
                // Called after setAdapter so the tabs are created from the adapter's page count
                // and getPageTitle.
                tab_early.setupWithViewPager(vp_early);
                // The caller picks the opening page; for example an extra of 1 opens the car page,
                // and with no extra the person page opens. false switches without a scroll
                // animation.
                vp_early.setCurrentItem(getIntent().getIntExtra("position", 0), false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An expired session answers with 404: log in again and repeat the request
                if (!retried && e.getMessage() != null && e.getMessage().contains("HTTP 404")) {
                    // Set before re-login so that if the repeated request also fails with 404, the
                    // check above is false and no second retry starts.
                    retried = true;
                    LoginHolder.getInstance().reLogin(new LoginHolder.OnLoginListener() {
                        @Override
                        public void onSuccess(LoginEntity loginEntity) {
                            // Builds a new request body with getBody and reuses this subscriber,
                            // so a successful retry goes through the same onNext as a first-time
                            // success.
                            HttpHolder.getInstance().request(HttpHolder.service.ListPersonCarAndDevice(getBody()), subscriber);
                        }

                        // A failed re-login is left empty, so the retry ends there and nothing
                        // more is requested.
                        @Override
                        public void onError(String s) {

                        }
                    });
                }
            }
        };
        // First request; its result or error arrives in the subscriber above.
        HttpHolder.getInstance().request(HttpHolder.service.ListPersonCarAndDevice(getBody()), subscriber);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_early;
    }

    @Override
    protected IPresenter getPresenter() {
        // No presenter; this screen calls HttpHolder directly from init.
        return null;
    }

    class PeopleAdapter extends BaseQuickAdapter<ListPersonCarAndDeviceEntity.DataBean.ImportantPersonBean, BaseViewHolder> {

        public PeopleAdapter(int layoutResId, @Nullable List<ListPersonCarAndDeviceEntity.DataBean.ImportantPersonBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ListPersonCarAndDeviceEntity.DataBean.ImportantPersonBean item) {
            // Four fields are joined into one multi-line info text, each on its own line under its
            // own label.
            helper.setText(R.id.tv_name, item.roomerName).setText(R.id.tv_info, "关注类型:" + item.typeName + "\n出入方式:" + item.accessType + "\n出入地点:" + item.deviceAddressName + "\n出入时间:" + item.receiveTime);
            ImageView view = helper.getView(R.id.iv_img);
            // resetImageUrl turns snapPic into the URL that is loaded; the person drawable appears
            // if loading fails.
            Glide.with(mContext).load(Utils.resetImageUrl(item.snapPic)).apply(new RequestOptions().error(R.drawable.home_image_person)).into(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Image tap opens the same URL full screen, while a tap elsewhere on the row
                    // opens details.
                    Utils.jampPhoto(EarlyActivity.this, Utils.resetImageUrl(item.snapPic));
                }
            });
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Details are looked up by roomerId, not by the name shown in the row.
                    Utils.gotoInfo(EarlyActivity.this, "居民", item.roomerId);
                }
            });
        }
    }

    class CarAdapter extends BaseQuickAdapter<ListPersonCarAndDeviceEntity.DataBean.ImportantCarBean, BaseViewHolder> {

        public CarAdapter(int layoutResId, @Nullable List<ListPersonCarAndDeviceEntity.DataBean.ImportantCarBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ListPersonCarAndDeviceEntity.DataBean.ImportantCarBean item) {
            // passAction "0" picks the first direction label, and any other value picks the
            // second.
            helper.setText(R.id.tv_name, item.passPlate).setText(R.id.tv_info, "关注类型:" + item.specialTypeNames + "\n出入方式:" + (item.passAction.equals("0") ? "进" : "出") + "\n出入地点:" + item.passChannelName + "\n出入时间:" + item.passTime);
            ImageView view = helper.getView(R.id.iv_img);
            Glide.with(mContext).load(Utils.resetImageUrl(item.passPicPath)).apply(new RequestOptions().error(R.drawable.home_image_car)).into(view);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The plate is both the row title and the key for the vehicle detail screen.
                    Utils.gotoInfo(EarlyActivity.this, "车辆", item.passPlate);
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.jampPhoto(EarlyActivity.this, Utils.resetImageUrl(item.passPicPath));
                }
            });
        }
    }

    class DeviceAdapter extends BaseQuickAdapter<ListPersonCarAndDeviceEntity.DataBean.DeviceBean.AaDataBean, BaseViewHolder> {

        public DeviceAdapter(int layoutResId, @Nullable List<ListPersonCarAndDeviceEntity.DataBean.DeviceBean.AaDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ListPersonCarAndDeviceEntity.DataBean.DeviceBean.AaDataBean item) {
            // The status text is fixed and not read from the item; only typeName, channelIp and
            // deviceName come from the data.
            helper.setText(R.id.tv_name, item.typeName).setText(R.id.tv_info, "设备ip:" + item.channelIp + "\n设备地点:" + item.deviceName + "\n状态:离线");
            ImageView view = helper.getView(R.id.iv_img);
            // Always loads the same default monitor drawable; device rows carry no image URL.
            Glide.with(mContext).load(R.drawable.image_monitor_default).apply(new RequestOptions().error(R.drawable.image_monitor_default)).into(view);
        }
    }
}
