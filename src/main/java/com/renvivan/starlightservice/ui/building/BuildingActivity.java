/*
 * Shows one building's details. init sends a building-info request for the address id passed in
 * the intent. The subscriber's onNext fills the summary text views and builds one vertical list
 * page per unit that has floors, shown in a ViewPager whose tabs are titled by unit name. Each
 * floor row nests a list of houses, and each house row nests a three-column grid of residents;
 * tapping a resident opens their info page. The loaded entity is kept so the floor-info button can
 * show it in a dialog. If the request fails with an HTTP 404 message, the code logs in again and
 * repeats the request with the same subscriber.
 */
package com.renvivan.starlightservice.ui.building;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.base.BaseActivity;
import com.renvivan.starlightservice.base.BaseSubscriber;
import com.renvivan.starlightservice.base.IPresenter;
import com.renvivan.starlightservice.entity.BuildingEntity;
import com.renvivan.starlightservice.entity.LoginEntity;
import com.renvivan.starlightservice.http.HttpHolder;
import com.renvivan.starlightservice.utils.DecorationUtils;
import com.renvivan.starlightservice.utils.LoadingUtil;
import com.renvivan.starlightservice.utils.LoginHolder;
import com.renvivan.starlightservice.utils.Utils;
import com.renvivan.starlightservice.widget.DialogHolder;
import com.renvivan.starlightservice.widget.TitleBarInfilater;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：楼栋情况 页面
 */
public class BuildingActivity extends BaseActivity {

    /**
     * The view-binding class assigns these fields from the layout and sets them back to null on
     * unbind.
     */
    @BindView(R.id.tab_building)
    TabLayout tab_building;

    @BindView(R.id.vp_building)
    ViewPager vp_building;

    @BindView(R.id.tv_floor_name)
    TextView tv_floor_name;

    @BindView(R.id.tv_all_room_number)
    TextView tv_all_room_number;

    @BindView(R.id.tv_all_unit_number)
    TextView tv_all_unit_number;

    @BindView(R.id.tv_all_roomer_number)
    TextView tv_all_roomer_number;

    /**
     * Read from the "addressId" extra in init and used again for the repeated request after
     * re-login.
     */
    private String addressId;

    /**
     * Kept in a field so the re-login callback can hand this same subscriber to the repeated
     * request, which then runs the same onNext.
     */
    private BaseSubscriber<BuildingEntity> subscriber;

    /**
     * Only the floor-info button is wired here. A tap does nothing until onNext has stored a
     * response in entity.
     */
    @OnClick({R.id.btn_floor_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_floor_info:
                if (entity != null) {
                    DialogHolder.getInstance().showBuildingInfo(mContext, entity);
                }
                break;
        }
    }

    /**
     * Null until the first successful response arrives.
     */
    private BuildingEntity entity;

    /**
     * Holds one list per unit that has at least one floor, in server order. The pager counts and
     * titles its pages from this list. Example: units A (2 floors), B (no floors) and C (1 floor)
     * give two pages, A and C.
     */
    private List<RecyclerView> recyclerViews = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        // Shown before the request goes out, so the screen is covered while the response is
        // pending.
        LoadingUtil.getInstance().show(mContext);
        TitleBarInfilater.form(mContext)
                .setTitleText("楼栋信息")
                .setElevation(5);
        addressId = getIntent().getStringExtra("addressId");
        subscriber = new BaseSubscriber<BuildingEntity>() {
            @Override
            public void onNext(BuildingEntity buildingEntity) {
                super.onNext(buildingEntity);
                entity = buildingEntity;
                // The counts are turned into strings with + "" because setText with a bare int
                // would be taken as a string resource id.
                tv_floor_name.setText(entity.name);
                tv_all_roomer_number.setText(entity.roomerCount + "");
                tv_all_room_number.setText(entity.roomCount + "");
                tv_all_unit_number.setText(entity.unitCount + "");
                // Units that are null or have no floors are skipped, so they get no page and no
                // tab.
                for (BuildingEntity.UnitInfoBean unitBean : entity.unitInfo) {
                    if (unitBean != null && unitBean.floor != null && unitBean.floor.size() > 0) {
                        RecyclerView recyclerView = new RecyclerView(mContext);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        recyclerView.setAdapter(new UnitAdapter(R.layout.item_floor, unitBean.floor));
                        recyclerView.addItemDecoration(new DecorationUtils.Line(5));
                        // The page keeps its unit's name, as units without floors get no page.
                        recyclerView.setTag(unitBean.unitName);
                        recyclerViews.add(recyclerView);
                    }
                }
                // The adapter is set only after the list is complete, so getCount stays fixed for
                // this adapter.
                vp_building.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return recyclerViews.size();
                    }

                    @Override
                    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                        // instantiateItem returns the page view itself as its key, so a plain
                        // identity check matches the view to its key.
                        return view == object;
                    }

                    @NonNull
                    @Override
                    public Object instantiateItem(@NonNull ViewGroup container, int position) {
                        // The same stored RecyclerView is added each time. It stays in
                        // recyclerViews after destroyItem removes it, so swiping back reuses it.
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
                        // Returns the unit name stored as the page's tag in onNext.
                        return (CharSequence) recyclerViews.get(position).getTag();
                    }
                });
                // Called after the adapter is set, so one tab is created per page from
                // getPageTitle.
                tab_building.setupWithViewPager(vp_building);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // 登录失效时重新登录后再请求
                if (!retried && e.getMessage() != null && e.getMessage().contains("HTTP 404")) {
                    retried = true;
                    LoginHolder.getInstance().reLogin(new LoginHolder.OnLoginListener() {
                        @Override
                        public void onSuccess(LoginEntity entity) {
                            // Builds a new body from the same addressId, so the repeated request
                            // matches the first one.
                            HttpHolder.getInstance().request(HttpHolder.service.buildingInfo(getBody(new BuildingRequest(addressId))), subscriber);
                        }

                        // A failed re-login is ignored, and the page stays empty.
                        @Override
                        public void onError(String message) {

                        }
                    });
                }
            }
        };
        HttpHolder.getInstance()
                .request(HttpHolder.service.buildingInfo(getBody(new BuildingRequest(addressId))), subscriber);
    }


    /**
     * Request body that carries only the address id. It is passed to getBody before being sent.
     */
    class BuildingRequest {
        String addressId;

        public BuildingRequest(String addressId) {
            this.addressId = addressId;
        }
    }

    /**
     * Layout that the view-binding class reads the building views from.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_building;
    }

    @Override
    protected IPresenter getPresenter() {
        // This screen uses no presenter.
        return null;
    }

    /**
     * Builds one row per floor. Example: floorNo 3, houseCount 4 and roomerCount 9 show "3层" and
     * "户数4  人数9".
     */
    class UnitAdapter extends BaseQuickAdapter<BuildingEntity.UnitInfoBean.FloorBean, BaseViewHolder> {

        public UnitAdapter(int layoutResId, @Nullable List<BuildingEntity.UnitInfoBean.FloorBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BuildingEntity.UnitInfoBean.FloorBean item) {
            helper.setText(R.id.tv_floor_number, item.floorNo + "层")
                    .setText(R.id.tv_floor_info, "户数" + item.houseCount + "  人数" + item.roomerCount);
            if (item.house != null && item.house.size() > 0) {
                RecyclerView recyclerView = helper.getView(R.id.rv_room_list);
                // Turned off so the inner house list does not scroll on its own inside the unit
                // page.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // A new layout manager and adapter are set on every bind, so a recycled row shows
                // only the current floor's houses.
                recyclerView.setAdapter(new RoomAdapter(R.layout.item_room, item.house));
            } else {
                // A recycled row must not keep the houses of the floor it showed before.
                ((RecyclerView) helper.getView(R.id.rv_room_list)).setAdapter(null);
            }
        }
    }

    /**
     * Builds one row per house: the house name plus a grid of its residents, or no grid when it
     * has none.
     */
    class RoomAdapter extends BaseQuickAdapter<BuildingEntity.UnitInfoBean.FloorBean.HouseBean, BaseViewHolder> {

        public RoomAdapter(int layoutResId, @Nullable List<BuildingEntity.UnitInfoBean.FloorBean.HouseBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BuildingEntity.UnitInfoBean.FloorBean.HouseBean item) {
            helper.setText(R.id.tv_room_number, item.houseName);
            if (item.roomerInfo != null && item.roomerInfo.size() > 0) {
                RecyclerView recyclerView = helper.getView(R.id.rv_people_list);
                recyclerView.setNestedScrollingEnabled(false);
                // Three columns per row. Example: 7 residents fill rows of 3, 3 and 1.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.setAdapter(new PeopleAdapter(R.layout.item_people, item.roomerInfo));
            } else {
                ((RecyclerView) helper.getView(R.id.rv_people_list)).setAdapter(null);
            }
        }
    }

    /**
     * Builds one cell per resident showing their name. Tapping a cell opens that resident's info
     * page.
     */
    class PeopleAdapter extends BaseQuickAdapter<BuildingEntity.UnitInfoBean.FloorBean.HouseBean.RoomerInfoBean, BaseViewHolder> {

        public PeopleAdapter(int layoutResId, @Nullable List<BuildingEntity.UnitInfoBean.FloorBean.HouseBean.RoomerInfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, BuildingEntity.UnitInfoBean.FloorBean.HouseBean.RoomerInfoBean entity) {
            holder.setText(R.id.tv_people_name, entity.name);
            // A new listener replaces the old one on each bind, so a recycled cell opens the
            // resident it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "居民" label and the resident's roomerId are passed to Utils.gotoInfo.
                    Utils.gotoInfo(BuildingActivity.this, "居民", entity.roomerId);
                }
            });
        }
    }

}
