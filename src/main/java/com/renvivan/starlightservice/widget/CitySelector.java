/*
 * Shows a three-column city picker dialog built from one flat list of regions parsed from JSON, in
 * which each row points to its parent through parent_code and top-level rows have parent_code "0".
 * Choosing a row in a column rebuilds that column's adapter with the chosen index, and the
 * adapter's constructor finds the row's children by scanning the whole list and puts them in the
 * next column. The selection ends either at a third-level row or at a second-level row that has no
 * children; in both cases OnBack receives the codes along the path and the dialog closes.
 * setOnBack and show return the shared instance so they can be chained.
 */
package com.renvivan.starlightservice.widget;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.bean.CityBean;
import com.renvivan.starlightservice.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择器
 */

public class CitySelector {

    private static CitySelector selector;

    private Dialog dialog;
    private Activity activity;
    private OnBack onBack;

    private RecyclerView view_01;
    private RecyclerView view_02;
    private RecyclerView view_03;

    /**
     * Every region at every level, loaded once when the instance is created and searched linearly
     * by code for each lookup.
     */
    private List<CityBean.RowBean> list;

    /**
     * Parses the bundled city JSON only once per process, because the instance is a singleton.
     */
    private CitySelector() {
        list = new Gson().fromJson(Utils.getCityJson(), CityBean.class).row;
    }

    public static CitySelector getInstance() {
        if (selector == null) {
            synchronized (CitySelector.class) {
                if (selector == null) {
                    selector = new CitySelector();
                }
            }
        }
        return selector;
    }

    /**
     * Returns the name of the first row whose area_code matches, or "" when there is none.
     * area_code must not be null, since equals is called on it.
     */
    public String getName(String area_code) {
        for (CityBean.RowBean data : list) {
            if (area_code.equals(data.area_code)) return data.area_name;
        }
        return "";
    }

    /**
     * Returns the shared instance so a call can chain into show.
     */
    public CitySelector setOnBack(OnBack onBack) {
        this.onBack = onBack;
        return selector;
    }

    /**
     * Creates a new full-width dialog on every call and fills the first column only with rows
     * whose parent_code is "0". The other columns stay as the layout defines them until a row is
     * chosen.
     */
    public CitySelector show(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_city_list);

        Window dialogWindow = dialog.getWindow();
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为屏幕
        dialogWindow.setAttributes(p);

        dialog.setCancelable(true);
        view_01 = dialog.findViewById(R.id.rv_01);

        view_01.setLayoutManager(new LinearLayoutManager(activity));

        view_02 = dialog.findViewById(R.id.rv_02);

        view_02.setLayoutManager(new LinearLayoutManager(activity));


        view_03 = dialog.findViewById(R.id.rv_03);

        view_03.setLayoutManager(new LinearLayoutManager(activity));


        List<CityBean.RowBean> listLeft = new ArrayList<>();
        for (CityBean.RowBean data : list) {
            if (data.parent_code.equals("0")) listLeft.add(data);
        }

        view_01.setAdapter(new Adapter01(R.layout.item_address_selector, listLeft, -1));
        dialog.show();
        return selector;
    }

    class Adapter01 extends BaseQuickAdapter<CityBean.RowBean, BaseViewHolder> {
        int position;
        List<CityBean.RowBean> data;

        public Adapter01(int layoutResId, @Nullable List<CityBean.RowBean> data, int position) {
            super(layoutResId, data);
            this.data = data;
            this.position = position;
            // The second column gets every row whose parent_code equals the chosen area_code, for
            // example all children of the chosen province, and the third column is hidden so
            // results from an earlier choice do not stay on screen.
            if (position >= 0) {
                List<CityBean.RowBean> list = new ArrayList<>();
                for (CityBean.RowBean bean : CitySelector.this.list) {
                    if (bean.parent_code.equals(data.get(position).area_code)) list.add(bean);
                }
                view_02.setAdapter(new Adapter02(R.layout.item_address_selector, list, -1));
                view_02.setVisibility(View.VISIBLE);
                view_03.setVisibility(View.GONE);
            }
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CityBean.RowBean item) {
            if (helper.getPosition() == position) {
                helper.setTextColor(R.id.tv_text, activity.getResources().getColor(R.color.colorTheme))
                        .setVisible(R.id.iv_img, true);
            } else {
                helper.setTextColor(R.id.tv_text, activity.getResources().getColor(R.color.MainTextColor))
                        .setVisible(R.id.iv_img, false);
            }
            helper.setText(R.id.tv_text, item.area_name);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebuilding with the tapped index highlights it and refreshes the columns
                    // below through the constructor.
                    view_01.setAdapter(new Adapter01(R.layout.item_address_selector, data, helper.getPosition()));
                }
            });
        }
    }

    class Adapter02 extends BaseQuickAdapter<CityBean.RowBean, BaseViewHolder> {
        int position;
        List<CityBean.RowBean> data;

        public Adapter02(int layoutResId, @Nullable List<CityBean.RowBean> data, int position) {
            super(layoutResId, data);
            this.data = data;
            this.position = position;
            if (position >= 0) {
                List<CityBean.RowBean> list = new ArrayList<>();
                for (CityBean.RowBean bean : CitySelector.this.list) {
                    if (bean.parent_code.equals(data.get(position).area_code)) list.add(bean);
                }

                // When the chosen second-level row has children, they fill the third column;
                // otherwise the choice ends here and area_code is passed as null.
                if (list.size() > 0) {
                    view_03.setAdapter(new Adapter03(R.layout.item_address_selector, list, -1,data.get(position).parent_code));
                    view_03.setVisibility(View.VISIBLE);
                } else {
                    // If no OnBack is set, this case does nothing and the dialog stays open.
                    if (onBack != null) {
                        onBack.onBack(data.get(position).parent_code,data.get(position).area_code, null, data.get(position).area_name);
                        dialog.dismiss();
                    }
                }
            }
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CityBean.RowBean item) {
            if (helper.getPosition() == position) {
                helper.setTextColor(R.id.tv_text, activity.getResources().getColor(R.color.colorTheme))
                        .setVisible(R.id.iv_img, true);
            } else {
                helper.setTextColor(R.id.tv_text, activity.getResources().getColor(R.color.MainTextColor))
                        .setVisible(R.id.iv_img, false);
            }
            helper.setText(R.id.tv_text, item.area_name);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view_02.setAdapter(new Adapter02(R.layout.item_address_selector, data, helper.getPosition()));
                }
            });
        }
    }

    /**
     * Rows of the third column. parent_code holds the first-level code, which is the parent_code
     * of the chosen second-level row.
     */
    class Adapter03 extends BaseQuickAdapter<CityBean.RowBean, BaseViewHolder> {
        String parent_code;

        public Adapter03(int layoutResId, @Nullable List<CityBean.RowBean> data, int position,String parent_code) {
            super(layoutResId, data);
            this.parent_code = parent_code;
        }

        @Override
        protected void convert(BaseViewHolder helper, final CityBean.RowBean item) {
            helper.setText(R.id.tv_text, item.area_name).setVisible(R.id.iv_img, false);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBack != null) {
                        // The arguments run from the top of the path down: first-level code,
                        // second-level code (the row's own parent_code), the row's own code, then
                        // its name. The dialog is only dismissed when a listener is set.
                        onBack.onBack(parent_code,item.parent_code, item.area_code, item.area_name);
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * The first three arguments are the codes from the first to the third level; the third is null
     * when the second-level region has no children.
     */
    public interface OnBack {
        void onBack(String parent_code,String parent_cod, String area_code, String area_name);
    }
}
