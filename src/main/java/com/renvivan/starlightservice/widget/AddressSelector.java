/*
 * Shows a full-screen-width dialog with four stacked lists that let the user drill down a
 * four-level address tree read from AppHolder's AddressEntity, and reports the chosen node through
 * OnSelector. Tapping a row in one level rebuilds that level's adapter with the tapped index; the
 * adapter's constructor then fills the next list with that row's children and hides the deeper
 * ones, so the selection cascades downward. Tapping the first row of any level, or any row of the
 * last level, ends the choice through onBack, which closes the dialog and calls the callback. The
 * single shared instance keeps the dialog, activity, callback and haveAll flag from the latest
 * show call, and every adapter reads them from there.
 */
package com.renvivan.starlightservice.widget;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.app.AppHolder;
import com.renvivan.starlightservice.entity.AddressEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 选择器
 */

public class AddressSelector {
    /**
     * One list per tree level. rv_01 is filled in show; rv_02 to rv_04 are only filled and made
     * visible by the constructor of the level above when that level has a selected row.
     */
    private RecyclerView rv_01, rv_02, rv_03, rv_04;

    /**
     * The single shared instance. Every call to show overwrites its fields, so adapters always see
     * the state of the latest show.
     */
    private static AddressSelector selector;

    private Dialog dialog;
    private Activity activity;
    private OnSelector onSelector;
    /**
     * When false, rows whose name equals "全部" are collapsed in every level; when true they are
     * shown like any other row.
     */
    private boolean haveAll;

    private AddressSelector(){

    }

    /**
     * Creates the shared instance lazily on the first call; the second null check inside the lock
     * stops two threads from each creating one.
     */
    public static AddressSelector getInstance(){
        if (selector == null) {
            synchronized (AddressSelector.class) {
                if (selector == null) {
                    selector = new AddressSelector();
                }
            }
        }
        return selector;
    }

    /**
     * Builds a new Dialog on every call and widens its window to the display width. The
     * getAddressEntity().data list must already be loaded, because it feeds rv_01 directly.
     * Passing -1 as the selected index means no row is highlighted and no deeper list is filled
     * yet.
     */
    public void show(Activity activity, OnSelector onSelector, boolean haveAll) {
        this.onSelector = onSelector;
        this.activity = activity;
        this.haveAll = haveAll;
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.layout_address_selector);

        Window dialogWindow = dialog.getWindow();
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为屏幕
        dialogWindow.setAttributes(p);

        dialog.setCancelable(true);
        rv_01 = dialog.findViewById(R.id.rv_01);
        rv_02 = dialog.findViewById(R.id.rv_02);
        rv_03 = dialog.findViewById(R.id.rv_03);
        rv_04 = dialog.findViewById(R.id.rv_04);

        rv_01.setLayoutManager(new LinearLayoutManager(activity));
        rv_02.setLayoutManager(new LinearLayoutManager(activity));
        rv_03.setLayoutManager(new LinearLayoutManager(activity));
        rv_04.setLayoutManager(new LinearLayoutManager(activity));

        rv_01.setAdapter(new Adapter01(R.layout.item_address_selector, AppHolder.getInstance().getAddressEntity().data, -1));
        dialog.show();
    }

    /**
     * Dismisses and clears the dialog first, then calls the callback with the level as decimal
     * text, for example level 2 becomes "2". After this, choosing again needs a new call to show.
     */
    private void onBack(String tree_id, int level, String tree_name){
        dialog.dismiss();
        dialog = null;
        if (onSelector != null) {
            onSelector.selector(tree_id, String.valueOf(level), tree_name);
        }
    }

    /**
     * Adapter for the top level. position is the highlighted row index, or -1 when nothing is
     * selected; data is kept so a click can rebuild this adapter with a new index.
     */
    class Adapter01 extends BaseQuickAdapter<AddressEntity.DataBean, BaseViewHolder> {
        private int position;
        private List<AddressEntity.DataBean> data;

        public Adapter01(int layoutResId, List<AddressEntity.DataBean> data, int position) {
            super(layoutResId, data);
            this.data = data;
            this.position = position;
            // With a selection, the children of the chosen entry go to rv_02 with no selection of
            // their own, and rv_03 and rv_04 are hidden so lists from an earlier path do not stay
            // on screen. For example, choosing index 3 shows data.get(3).list in rv_02 and hides
            // rv_03 and rv_04. The entry's tree_id and level travel with it so the next level can
            // report its parent.
            if (position >= 0) {
                rv_02.setAdapter(new Adapter02(R.layout.item_address_selector, data.get(position).list, -1, data.get(position).tree_id, data.get(position).level));
                rv_02.setVisibility(View.VISIBLE);
                rv_03.setVisibility(View.GONE);
                rv_04.setVisibility(View.GONE);
            }
        }

        @Override
        protected void convert(final BaseViewHolder helper, final AddressEntity.DataBean item) {
            // The selected row gets the theme color and its iv_img marker; every other row is
            // reset to the normal color because views are recycled.
            if (helper.getPosition() == position) {
                helper.setTextColor(R.id.tv_text, activity.getResources().getColor(R.color.colorTheme))
                        .setVisible(R.id.iv_img, true);
            } else {
                helper.setTextColor(R.id.tv_text, activity.getResources().getColor(R.color.MainTextColor))
                        .setVisible(R.id.iv_img, false);
            }
            helper.setText(R.id.tv_text, item.tree_name);
            // GONE plus a 0×0 size keeps the hidden row from taking space in the list; a recycled
            // row gets its size back.
            if (haveAll == false && item.tree_name.equals("全部")){
                helper.itemView.setVisibility(View.GONE);
                helper.itemView.getLayoutParams().width = 0;
                helper.itemView.getLayoutParams().height = 0;
            } else {
                helper.itemView.setVisibility(View.VISIBLE);
                helper.itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                helper.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first row of the top level ends the selection at once with id "0" and
                    // level 0, whatever row it holds.
                    if (helper.getPosition() == 0){
                        onBack("0", 0, item.tree_name);
                    }else {
                        // Any other row replaces this adapter with one that has the tapped index
                        // selected; its constructor then refreshes the lists below.
                        rv_01.setAdapter(new Adapter01(R.layout.item_address_selector, data, helper.getPosition()));
                    }
                }
            });
        }
    }

    /**
     * Adapter for the second level. tree_id and level belong to the top-level entry whose children
     * are listed, and they are what the first row reports.
     */
    class Adapter02 extends BaseQuickAdapter<AddressEntity.DataBean.ListBeanXX, BaseViewHolder> {
        private List<AddressEntity.DataBean.ListBeanXX> data;
        private int position;
        private String tree_id;
        private int level;

        public Adapter02(int layoutResId, List<AddressEntity.DataBean.ListBeanXX> data, int position, String tree_id, int level) {
            super(layoutResId, data);
            this.data = data;
            this.position = position;
            this.tree_id = tree_id;
            this.level = level;
            // Only rv_04 is hidden here because rv_03 is being replaced with the new children;
            // rv_02 itself stays as it is.
            if (position >= 0) {
                rv_03.setAdapter(new Adapter03(R.layout.item_address_selector, data.get(position).list, -1, data.get(position).tree_id, data.get(position).level));
                rv_03.setVisibility(View.VISIBLE);
                rv_04.setVisibility(View.GONE);
            }
        }

        @Override
        protected void convert(final BaseViewHolder helper, final AddressEntity.DataBean.ListBeanXX item) {
            if (helper.getPosition() == position) {
                helper.setTextColor(R.id.tv_text, activity.getResources().getColor(R.color.colorTheme))
                        .setVisible(R.id.iv_img, true);
            } else {
                helper.setTextColor(R.id.tv_text, activity.getResources().getColor(R.color.MainTextColor))
                        .setVisible(R.id.iv_img, false);
            }
            helper.setText(R.id.tv_text, item.tree_name);
            // Same collapse rule as the top level. The size is written back in the else branch so
            // a recycled row that was collapsed becomes visible again.
            if (haveAll == false && item.tree_name.equals("全部")){
                helper.itemView.setVisibility(View.GONE);
                helper.itemView.getLayoutParams().width = 0;
                helper.itemView.getLayoutParams().height = 0;
            } else {
                helper.itemView.setVisibility(View.VISIBLE);
                helper.itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                helper.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first row reports the parent's id and level together with its own name.
                    // For example, under a top-level entry with tree_id "12" and level 1, tapping
                    // row 0 here returns "12", "1" and that row's name.
                    if (helper.getPosition() == 0){
                        onBack(tree_id, level,item.tree_name);
                    }else {
                        // Other rows rebuild this level with the tapped index, keeping the same
                        // parent id and level so that row 0 still reports the same parent.
                        rv_02.setAdapter(new Adapter02(R.layout.item_address_selector, data, helper.getPosition(), tree_id, level));
                    }
                }
            });
        }
    }

    /**
     * Adapter for the third level; it works like Adapter02 one level deeper, with tree_id and
     * level taken from the selected second-level entry.
     */
    class Adapter03 extends BaseQuickAdapter<AddressEntity.DataBean.ListBeanXX.ListBeanX, BaseViewHolder> {
        private List<AddressEntity.DataBean.ListBeanXX.ListBeanX> data;
        private int position;
        private String tree_id;
        private int level;

        public Adapter03(int layoutResId, List<AddressEntity.DataBean.ListBeanXX.ListBeanX> data, int position, String tree_id, int level) {
            super(layoutResId, data);
            this.data = data;
            this.position = position;
            this.tree_id = tree_id;
            this.level = level;
            // A selection fills rv_04 with the chosen entry's children and shows it; no deeper
            // list exists, so nothing else is hidden.
            if (position >= 0) {
                rv_04.setAdapter(new Adapter04(R.layout.item_address_selector, data.get(position).list, -1, data.get(position).tree_id, data.get(position).level));
                rv_04.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void convert(final BaseViewHolder helper, final AddressEntity.DataBean.ListBeanXX.ListBeanX item) {
            if (helper.getPosition() == position) {
                helper.setTextColor(R.id.tv_text, activity.getResources().getColor(R.color.colorTheme))
                        .setVisible(R.id.iv_img, true);
            } else {
                helper.setTextColor(R.id.tv_text, activity.getResources().getColor(R.color.MainTextColor))
                        .setVisible(R.id.iv_img, false);
            }
            helper.setText(R.id.tv_text, item.tree_name);
            if (haveAll == false && item.tree_name.equals("全部")){
                helper.itemView.setVisibility(View.GONE);
                helper.itemView.getLayoutParams().width = 0;
                helper.itemView.getLayoutParams().height = 0;
            } else {
                helper.itemView.setVisibility(View.VISIBLE);
                helper.itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                helper.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (helper.getPosition() == 0){
                        onBack(tree_id, level,item.tree_name);
                    }else {
                        // Rebuilding with the tapped index fills rv_04 again through the
                        // constructor above.
                        rv_03.setAdapter(new Adapter03(R.layout.item_address_selector, data, helper.getPosition(), tree_id, level));
                    }
                }
            });
        }
    }

    /**
     * Adapter for the last level. It never highlights a row and never opens another list; every
     * tap here ends the selection.
     */
    class Adapter04 extends BaseQuickAdapter<AddressEntity.DataBean.ListBeanXX.ListBeanX.ListBean, BaseViewHolder> {
        private List<AddressEntity.DataBean.ListBeanXX.ListBeanX.ListBean> data;
        private int position;
        private String tree_id;
        private int level;

        public Adapter04(int layoutResId, List<AddressEntity.DataBean.ListBeanXX.ListBeanX.ListBean> data, int position, String tree_id, int level) {
            super(layoutResId, data);
            this.data = data;
            this.position = position;
            this.tree_id = tree_id;
            this.level = level;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final AddressEntity.DataBean.ListBeanXX.ListBeanX.ListBean item) {
            // iv_img is always hidden because rows at this level are picked directly and never
            // marked as selected.
            helper.setText(R.id.tv_text, item.tree_name).setVisible(R.id.iv_img, false);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row 0 reports the third-level parent's id and level, as the first row does
                    // in the levels above.
                    if (helper.getPosition() == 0){
                        onBack(tree_id,  level,item.tree_name);
                    }else {
                        // Any other row reports its own tree_id and level, so only here can a leaf
                        // node itself be returned.
                        onBack(item.tree_id,  item.level,item.tree_name);
                    }
                }
            });
            if (haveAll == false && item.tree_name.equals("全部")){
                helper.itemView.setVisibility(View.GONE);
                helper.itemView.getLayoutParams().width = 0;
                helper.itemView.getLayoutParams().height = 0;
            } else {
                helper.itemView.setVisibility(View.VISIBLE);
                helper.itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                helper.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
    }

    /**
     * Callback for the final choice. level arrives as decimal text, and tree_id is "0" when the
     * first top-level row was chosen.
     */
    public interface OnSelector{
        void selector(String tree_id, String level, String tree_name);
    }
}
