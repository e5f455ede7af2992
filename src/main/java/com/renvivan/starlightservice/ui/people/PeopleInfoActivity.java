/*
 * Shows a detail screen for either a person or a vehicle, chosen by the "type" intent extra, with
 * the record named by the "id" extra. init sets up the views for the chosen type and asks the
 * presenter for data. The contract's view methods then fill a tabbed pager with detail pages, draw
 * in/out line charts and list access records. The in/out entities are kept in fields so the
 * day-range radio group can redraw the charts after data has arrived. Inner adapters render list
 * rows, and tapping a row in a multi-entry list opens a dialog with that entry's full details.
 */
package com.renvivan.starlightservice.ui.people;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.base.BaseActivity;
import com.renvivan.starlightservice.dictionary.Dictionary;
import com.renvivan.starlightservice.entity.CarEntity;
import com.renvivan.starlightservice.entity.CarIOEntity;
import com.renvivan.starlightservice.entity.CarSingleEntity;
import com.renvivan.starlightservice.entity.PeopleEntity;
import com.renvivan.starlightservice.entity.PeopleIOEntity;
import com.renvivan.starlightservice.entity.PeopleSingleEntity;
import com.renvivan.starlightservice.utils.LoadingUtil;
import com.renvivan.starlightservice.utils.Utils;
import com.renvivan.starlightservice.widget.AutoHeightViewPager;
import com.renvivan.starlightservice.widget.ItemView;
import com.renvivan.starlightservice.widget.TitleBarInfilater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;

public class PeopleInfoActivity extends BaseActivity<PeoplePresenter> implements PeopleContract.View {

    @BindView(R.id.iv_people_list_more)
    ImageView iv_people_list_more;
    @BindView(R.id.iv_car_list_more)
    ImageView iv_car_list_more;

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_info)
    TextView tv_info;

    @BindView(R.id.ll_people_list)
    LinearLayout ll_people_list;
    @BindView(R.id.ll_people_chat)
    LinearLayout ll_people_chat;

    @BindView(R.id.line_chart_people)
    LineChart line_chart_people;
    @BindView(R.id.line_chart_car)
    LineChart line_chart_car;
    @BindView(R.id.rv_people)
    RecyclerView rv_people;
    @BindView(R.id.rv_car)
    RecyclerView rv_car;

    @BindView(R.id.rg_days)
    RadioGroup rg_days;

    @BindView(R.id.tab_people)
    TabLayout tab_people;
    @BindView(R.id.vp_people)
    AutoHeightViewPager vp_people;

    /**
     * Tab titles, read by position in getPageTitle. PEOPLE_INFO has one title for each of the four
     * pages peopleInfo always builds, and CAR_INFO one for each of the two pages carInfo builds.
     */
    private final String[] PEOPLE_INFO = {"基本信息", "居住信息", "家庭信息", "车辆信息"};
    private final String[] CAR_INFO = {"车辆信息", "车主信息"};
    /**
     * Pages of the detail pager, replaced on each peopleInfo or carInfo call. The anonymous pager
     * adapters read this field at call time, so they always see the latest list.
     */
    private List<View> viewList;

    private PeopleEntity entity;
    /**
     * Null until peopleIO or carIO stores data; the day-range listener skips the matching chart
     * while its entity is null.
     */
    private PeopleIOEntity peopleIOEntity;
    private CarIOEntity carIOEntity;
    /**
     * Both are read from the intent extras in init. type picks the branch there and also decides
     * what CarAdapter shows in the name column.
     */
    private String type;
    private String id;


    @Override
    protected PeoplePresenter getPresenter() {
        return new PeoplePresenter(mContext,this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The loading indicator is shown before any request is issued.
        LoadingUtil.getInstance().show(mContext);
        iv_car_list_more.setVisibility(View.GONE);
        iv_people_list_more.setVisibility(View.GONE);
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");

        // Only the two case labels are handled. Any other value sends no request and leaves the
        // layout as inflated, though the radio listener below is still installed.
        switch (type){
            // The first case prepares both record lists and both charts, then requests the
            // person's data by id.
            case "居民" :
                rv_people.setLayoutManager(new LinearLayoutManager(mContext));
                rv_car.setLayoutManager(new LinearLayoutManager(mContext));
                Utils.setLine_chart(line_chart_people,"人员");
                Utils.setLine_chart(line_chart_car,"车辆");

                mPresenter.creatPeople(id);
                TitleBarInfilater.form(mContext).setTitleText(type + "详情").setElevation(5);
                break;
            // The second case shows the id itself as the name. It hides the person list, person
            // chart, head image and info line, and prepares only the car list and chart.
            case "车辆" :
                tv_name.setText(id);
                ll_people_chat.setVisibility(View.GONE);
                ll_people_list.setVisibility(View.GONE);
                rv_car.setLayoutManager(new LinearLayoutManager(mContext));
                Utils.setLine_chart(line_chart_car,"车辆");
                iv_head.setVisibility(View.GONE);
                tv_info.setVisibility(View.GONE);
                mPresenter.creatCar(id);
                TitleBarInfilater.form(mContext).setTitleText(type + "详情").setElevation(5);
                break;
        }

        // Redraws each chart that already has data, for the chosen range. For example, checking
        // rb_30day when only carIOEntity is set redraws just the car chart with monthIn/monthOut.
        rg_days.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId){
                    case R.id.rb_7day:

                        if(peopleIOEntity != null){
                            Utils.setLine_chart(line_chart_people, "人员", peopleIOEntity.in7, peopleIOEntity.out7);
                        }

                        if(carIOEntity != null){
                            Utils.setLine_chart(line_chart_car, "车辆",  carIOEntity.data.sevenDayIn, carIOEntity.data.sevenDayOut);
                        }

                        break;
                    case R.id.rb_30day:

                        if(peopleIOEntity != null){
                            Utils.setLine_chart(line_chart_people, "人员", peopleIOEntity.in30, peopleIOEntity.out30);
                        }

                        if(carIOEntity != null){
                            Utils.setLine_chart(line_chart_car, "车辆", carIOEntity.data.monthIn, carIOEntity.data.monthOut);
                        }

                        break;
                }
            }
        });

        // Checks the group's child at index 1 (held as rb_7), which fires the listener above. If
        // the entity fields are still null at that point, nothing is drawn, because peopleIO and
        // carIO draw the 7-day series themselves.
        RadioButton rb_7 =  (RadioButton) rg_days.getChildAt(1);
        rb_7.setChecked(true);
    }

    @Override
    public void peopleInfo(PeopleEntity entity) {
        // Only the codes "00" and "01" are rendered. Any other code leaves the header and pager
        // untouched, and the entity is not stored.
        if(entity.code.equals("00")||entity.code.equals("01")){
            this.entity = entity;
            viewList = new ArrayList<>();
            LayoutInflater inflater = getLayoutInflater();
            // This page is added even when basicInfo is null, so page positions stay aligned with
            // PEOPLE_INFO.
            View view1 = inflater.inflate(R.layout.layout_people_base_info,null);

            if(entity.basicInfo!=null){
                // Glide loads the head image from the resolved URL and falls back to img_head if
                // loading fails.
                Glide.with(mContext).load(Utils.resetImageUrl(entity.basicInfo.image)).apply(new RequestOptions().error(R.drawable.img_head)).into(iv_head);
                tv_name.setText(entity.basicInfo.name);
                tv_info.setText(entity.basicInfo.idCard);

                setItem(view1,R.id.item_name, entity.basicInfo.name);
                // Coded fields are turned into display names through Dictionary.id2name, using the
                // second argument as the dictionary key.
                setItem(view1,R.id.item_sex, Dictionary.getInstance().id2name(entity.basicInfo.sex,"XB"));
                setItem(view1,R.id.item_nation, Dictionary.getInstance().id2name(entity.basicInfo.nation,"MZ"));
                setItem(view1,R.id.item_birthday, entity.basicInfo.birthday);
                setItem(view1,R.id.item_idCard, entity.basicInfo.idCard);
                setItem(view1,R.id.item_registeredResidence, entity.basicInfo.registeredResidence);
                setItem(view1,R.id.item_maritalStatus, Dictionary.getInstance().id2name(entity.basicInfo.maritalStatus,"HYZK"));
            }
            viewList.add(view1);

            // The live, family and car sections each add exactly one page. It is a filled layout
            // for one entry, a list for several, or the empty-data layout when the list is null or
            // empty, so viewList always ends with four pages.
            if(entity.liveInfo != null && entity.liveInfo.size() != 0){
                if(entity.liveInfo.size() == 1){
                    View view2 = inflater.inflate(R.layout.layout_people_live_info,null);
                    PeopleEntity.LiveInfoBean liveInfoBean = entity.liveInfo.get(0);
                    setItem(view2,R.id.item_liveAddress,liveInfoBean.houseNo);
                    setItem(view2,R.id.item_isOwner,Dictionary.getInstance().id2name(liveInfoBean.isOwner,"YFZGX"));
                    setItem(view2,R.id.item_phone,liveInfoBean.phone);
                    setItem(view2,R.id.item_livingMode,liveInfoBean.livingMode);
                    setItem(view2,R.id.item_residenceLength,liveInfoBean.residenceLength);
                    setItem(view2,R.id.item_focus,liveInfoBean.focus);
                    viewList.add(view2);
                }else {
                    // With several addresses, each row is clickable and opens showLiveInfo for
                    // that entry.
                    RecyclerView view2 = new RecyclerView(mContext);
                    view2.setLayoutManager(new LinearLayoutManager(mContext));
                    view2.setAdapter(new LiveAdapter(R.layout.item_info,entity.liveInfo));
                    viewList.add(view2);
                }
            }else {
                viewList.add(Utils.getNullDateLayout(mContext));
            }

            if(entity.familyInfo !=null &&  entity.familyInfo.size() != 0){
                // With a single family entry its roomers are listed directly. With several
                // entries, the entries themselves are listed, and tapping one opens showFamilyInfo
                // with its roomers.
                if(entity.familyInfo.size() == 1){
                    RecyclerView view3 = new RecyclerView(mContext);
                    view3.setLayoutManager(new LinearLayoutManager(mContext));
                    view3.setAdapter(new FamilyAdapter(R.layout.item_info,entity.familyInfo.get(0).roomer));
                    viewList.add(view3);
                }else {
                    RecyclerView view3 = new RecyclerView(mContext);
                    view3.setLayoutManager(new LinearLayoutManager(mContext));
                    view3.setAdapter(new FamilysAdapter(R.layout.item_info,entity.familyInfo));
                    viewList.add(view3);
                }
            }else {
                viewList.add(Utils.getNullDateLayout(mContext));
            }

            if(entity.carInfo != null && entity.carInfo.size() != 0){
                // One car fills the car layout in place. With several cars, a list is shown whose
                // rows open showCarInfo.
                if(entity.carInfo.size() == 1){
                    View view4 = inflater.inflate(R.layout.layout_car_info,null);
                    PeopleEntity.CarInfoBean carInfoBean = entity.carInfo.get(0);
                    setItem(view4,R.id.item_01,carInfoBean.carNumber);
                    setItem(view4,R.id.item_02,carInfoBean.carColor);
                    setItem(view4,R.id.item_03,carInfoBean.carType);
                    setItem(view4,R.id.item_04,carInfoBean.carBrand);
                    setItem(view4,R.id.item_05,carInfoBean.cardType);
                    setItem(view4,R.id.item_06,carInfoBean.validTime);
                    setItem(view4,R.id.item_07,carInfoBean.carId);

                    viewList.add(view4);
                }else {
                    RecyclerView view4 = new RecyclerView(mContext);
                    view4.setLayoutManager(new LinearLayoutManager(mContext));
                    view4.setAdapter(new CarInfoAdapter(R.layout.item_info,entity.carInfo));
                    viewList.add(view4);
                }
            }else {
                viewList.add(Utils.getNullDateLayout(mContext));
            }

            // With four pages the limit is 3, so every page stays attached once created and is not
            // destroyed while swiping between tabs.
            vp_people.setOffscreenPageLimit(viewList.size()-1);
            vp_people.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return viewList.size();
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    container.addView(viewList.get(position));
                    return viewList.get(position);
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }
                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    return PEOPLE_INFO[position];
                }
            });
            // Links the tabs to the pager; the tab titles come from getPageTitle.
            tab_people.setupWithViewPager(vp_people);
        }
    }

    @Override
    public void peopleIO(PeopleIOEntity peopleIOEntity) {
        // Stored so the day-range listener can switch ranges later; the 7-day in/out series is
        // drawn immediately.
        this.peopleIOEntity = peopleIOEntity;
        Utils.setLine_chart(line_chart_people,"人员",peopleIOEntity.in7,peopleIOEntity.out7);
    }

    @Override
    public void peopleSingle(PeopleSingleEntity singleEntity) {
        PeopleAdapter adapter = new PeopleAdapter(R.layout.item_io_record,singleEntity.data);
        // The empty-data layout appears when the record list has no items.
        adapter.setEmptyView(Utils.getNullDateLayout(mContext));
        rv_people.setAdapter(adapter);
    }

    @Override
    public void carIO(CarIOEntity carIOEntity) {
        // Same pattern as peopleIO: the entity is kept for the range listener, and the 7-day
        // series is drawn now.
        this.carIOEntity = carIOEntity;
        Utils.setLine_chart(line_chart_car,"车辆", carIOEntity.data.sevenDayIn, carIOEntity.data.sevenDayOut);
    }

    @Override
    public void carSingle(CarSingleEntity singleEntity) {
        CarAdapter adapter = new CarAdapter(R.layout.item_io_record,singleEntity.data);
        adapter.setEmptyView(Utils.getNullDateLayout(mContext));
        rv_car.setAdapter(adapter);
    }

    @Override
    public void carInfo(CarEntity carEntity) {
        Utils.log(carEntity);
        viewList = new ArrayList<>();
        // Any code other than "00" swaps in an entity with empty beans. Both pages are then still
        // built, with blank fields, instead of being skipped.
        if(!carEntity.code.equals("00")){
            carEntity = new CarEntity();
            carEntity.carInfo = new CarEntity.CarInfoBean();
            carEntity.roomerInfo = new CarEntity.RoomerInfoBean();
        }
        LayoutInflater inflater = getLayoutInflater();
        // The first page holds the vehicle fields; the car type goes through the "CLLX" dictionary
        // key.
        View view1 = inflater.inflate(R.layout.layout_car_base_info,null);
        setItem(view1,R.id.item_carNumber, carEntity.carInfo.carNumber);
        setItem(view1,R.id.item_cardType, carEntity.carInfo.cardType);
        setItem(view1,R.id.item_validDate, carEntity.carInfo.validDate);
        setItem(view1,R.id.item_isImportent, carEntity.carInfo.isImportent);
        setItem(view1,R.id.item_carType, Dictionary.getInstance().id2name(carEntity.carInfo.carType,"CLLX"));
        setItem(view1,R.id.item_carBrand,  carEntity.carInfo.carBrand);
        setItem(view1,R.id.item_carColor,  carEntity.carInfo.carColor);
        // Concatenating with an empty string turns the counts into the text that setItem expects.
        setItem(view1,R.id.item_historicalCount,  carEntity.carInfo.historicalCount+"");
        setItem(view1,R.id.item_currentCount,  carEntity.carInfo.currentCount+"");

        View view2 = inflater.inflate(R.layout.layout_car_roomer_info,null);
        setItem(view2,R.id.item_name,carEntity.roomerInfo.name);
        setItem(view2,R.id.item_sex, Dictionary.getInstance().id2name(carEntity.roomerInfo.sex,"XB"));
        setItem(view2,R.id.item_idCard,carEntity.roomerInfo.idCard);
        setItem(view2,R.id.item_houseNo,carEntity.roomerInfo.houseNo);
        setItem(view2,R.id.item_phone,carEntity.roomerInfo.phone);

        // Exactly two pages are added, matching the two CAR_INFO titles.
        viewList.add(view1);
        viewList.add(view2);

        // No offscreen limit is set here. The default limit of 1 already keeps both pages of a
        // two-page pager alive.
        vp_people.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(viewList.get(position));
                return viewList.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return CAR_INFO[position];
            }
        });
        // Rebinds the tabs to the new adapter, so the titles come from CAR_INFO.
        tab_people.setupWithViewPager(vp_people);

    }

    @Override
    public void error(String msgError) {
    }

    /**
     * Looks up the ItemView by id inside the given view, puts the value in textView03, and
     * restyles textView01 to 12sp in the minor text colour. The lookup result is used directly, so
     * an id missing from the layout throws a NullPointerException.
     */
    private void setItem(View view,int id,String text){
        ItemView itemView = view.findViewById(id);
        itemView.textView03.setText(text);
        itemView.textView01.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        itemView.textView01.setTextColor(getResources().getColor(R.color.MinorTextColor));
    }

    /**
     * Dialog overload of the same setup; it searches the dialog's content view, so setContentView
     * must already have been called.
     */
    private void setItem(Dialog dialog,int id,String text){
        ItemView itemView = dialog.findViewById(id);
        itemView.textView03.setText(text);
        itemView.textView01.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        itemView.textView01.setTextColor(getResources().getColor(R.color.MinorTextColor));
    }

    /**
     * Opens the single-address layout in a dialog for one address row. Here isOwner is shown as
     * the raw value, without the dictionary lookup used on the pager page.
     */
    public void showLiveInfo(PeopleEntity.LiveInfoBean bean){
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.layout_people_live_info);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        // The dialog's own window attributes are changed. Width is the full display width and
        // height is 60% of display height: for example, a 1920 px tall display gives
        // (int)(1920 * 0.6) = 1152.
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        p.height = (int) (d.getHeight() * 0.6);
        window.setAttributes(p);
        // The fields are filled only after setContentView, because the dialog's findViewById
        // searches the content set there.
        setItem(dialog,R.id.item_liveAddress,bean.houseNo);
        setItem(dialog,R.id.item_isOwner,bean.isOwner);
        setItem(dialog,R.id.item_phone,bean.phone);
        setItem(dialog,R.id.item_livingMode,bean.livingMode);
        setItem(dialog,R.id.item_residenceLength,bean.residenceLength);
        setItem(dialog,R.id.item_focus,bean.focus);
        dialog.show();
    }

    /**
     * Lists one address's roomers in a dialog, reusing FamilyAdapter. The window is sized the same
     * way as in showLiveInfo.
     */
    public void showFamilyInfo(PeopleEntity.FamilyInfoBean bean){
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new FamilyAdapter(R.layout.item_info,bean.roomer));
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(recyclerView);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        p.height = (int) (d.getHeight() * 0.6);
        window.setAttributes(p);
        dialog.show();
    }

    /**
     * Fills a freshly inflated car layout through the View overload before it becomes the dialog's
     * content. The window is then sized as in showLiveInfo.
     */
    public void showCarInfo(PeopleEntity.CarInfoBean bean){
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_car_info,null);
        setItem(view,R.id.item_01,bean.carNumber);
        setItem(view,R.id.item_02,bean.carColor);
        setItem(view,R.id.item_03,bean.carType);
        setItem(view,R.id.item_04,bean.carBrand);
        setItem(view,R.id.item_05,bean.cardType);
        setItem(view,R.id.item_06,bean.validTime);
        setItem(view,R.id.item_07,bean.carId);

        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        p.height = (int) (d.getHeight() * 0.6);
        window.setAttributes(p);
        dialog.show();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_people_info;
    }

    /**
     * Address rows showing houseNo and the raw isOwner value; a tap opens the detail dialog for
     * that row's bean.
     */
    class LiveAdapter extends BaseQuickAdapter<PeopleEntity.LiveInfoBean,BaseViewHolder>{

        public LiveAdapter(int layoutResId, @Nullable List<PeopleEntity.LiveInfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PeopleEntity.LiveInfoBean item) {
            ItemView itemView = helper.getView(R.id.item_info);
            itemView.textView01.setText(item.houseNo);
            itemView.textView02.setText(item.isOwner);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLiveInfo(item);
                }
            });
        }
    }

    /**
     * Roomer rows showing isOwner and name. There is no click handling, so these rows lead
     * nowhere.
     */
    class FamilyAdapter extends BaseQuickAdapter<PeopleEntity.FamilyInfoBean.RoomerBean,BaseViewHolder>{

        public FamilyAdapter(int layoutResId, @Nullable List<PeopleEntity.FamilyInfoBean.RoomerBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PeopleEntity.FamilyInfoBean.RoomerBean item) {
            ItemView itemView = helper.getView(R.id.item_info);
            itemView.textView01.setText(item.isOwner);
            itemView.textView02.setText(item.name);
        }
    }

    /**
     * One row per family entry: the address name plus a roomer count. A tap opens showFamilyInfo
     * with that entry.
     */
    class FamilysAdapter extends BaseQuickAdapter<PeopleEntity.FamilyInfoBean,BaseViewHolder>{

        public FamilysAdapter(int layoutResId, @Nullable List<PeopleEntity.FamilyInfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PeopleEntity.FamilyInfoBean item) {
            ItemView itemView = helper.getView(R.id.item_info);
            itemView.textView01.setText(item.addressName);
            // A null roomer list counts as 0. For example, three roomers give "3" followed by the
            // unit character.
            itemView.textView02.setText((item.roomer!= null ? item.roomer.size():0) + "人");
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFamilyInfo(item);
                }
            });
        }
    }

    /**
     * Car rows filling all three text views of ItemView; a tap opens showCarInfo for that car.
     */
    class CarInfoAdapter extends BaseQuickAdapter<PeopleEntity.CarInfoBean,BaseViewHolder>{
        public CarInfoAdapter(int layoutResId, @Nullable List<PeopleEntity.CarInfoBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, final PeopleEntity.CarInfoBean item) {
            ItemView itemView = helper.getView(R.id.item_info);
            itemView.textView01.setText(item.carNumber);
            itemView.textView02.setText(item.carType);
            itemView.textView03.setText(item.cardType);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCarInfo(item);
                }
            });
        }
    }

    /**
     * Access-record rows for the person list, each with a snapshot image and a block of labelled
     * text.
     */
    class PeopleAdapter extends BaseQuickAdapter<PeopleSingleEntity.DataBean,BaseViewHolder>{

        public PeopleAdapter(int layoutResId, @Nullable List<PeopleSingleEntity.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PeopleSingleEntity.DataBean item) {
            ImageView imageView = helper.getView(R.id.iv_img);
            // A failed load shows home_image_person. Tapping the image passes the same resolved
            // URL to Utils.jampPhoto.
            Glide.with(mContext).load(Utils.resetImageUrl(item.snapPic)).apply(new RequestOptions().error(R.drawable.home_image_person)).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.jampPhoto(PeopleInfoActivity.this,Utils.resetImageUrl(item.snapPic));
                }
            });
            // The info text joins four labelled fields with line breaks: recognition way, access
            // type, device address and receive time.
            helper .setText(R.id.tv_name,item.roomerName).setText(R.id.tv_info,"识别方式: " + item.getWay+ "\n出入方式: " + item.accessType +"\n出入地点: " + item.deviceAddressName +"\n出入时间: " +item.receiveTime);
        }
    }

    /**
     * Access-record rows for the car list. They read the activity's type and id fields when
     * binding.
     */
    class CarAdapter extends BaseQuickAdapter<CarSingleEntity.DataBean,BaseViewHolder>{

        public CarAdapter(int layoutResId, @Nullable List<CarSingleEntity.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CarSingleEntity.DataBean item) {
            // In the first type the plate from the record is shown; otherwise the id from the
            // intent is shown. A passAction of "0" maps to the first direction label, and any
            // other value maps to the second.
            helper.setText(R.id.tv_name, type.equals("居民")?item.passPlate:id).setText(R.id.tv_info,"出入方式:"+ ((item.passAction).equals("0")?"进":"出")+"\n出入地点:"+item.passChannelName + "\n出入时间: " +item.passTime);
            ((TextView)helper.getView(R.id.tv_info)).setLineSpacing(0,1.2f);
            ImageView imageView = helper.getView(R.id.iv_img);
            // A failed load shows home_image_car. A tap then opens the same resolved URL through
            // Utils.jampPhoto.
            Glide.with(mContext).load(Utils.resetImageUrl(item.passPicPath)).apply(new RequestOptions().error(R.drawable.home_image_car)).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.jampPhoto(PeopleInfoActivity.this,Utils.resetImageUrl(item.passPicPath));
                }
            });
        }
    }
}
