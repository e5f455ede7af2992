/*
 * Builds a horizontal, vertically centred row from layout_item_view, then fills the label and the
 * two pictures from the ItemView layout attributes. The five child views are public fields, so
 * screens set their texts and pictures directly.
 */
package com.renvivan.starlightservice.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvivan.starlightservice.R;

/**
 * 条目控件: icon, label (textView01), value (textView03), right text (textView02, empty until set)
 * and a right picture (imageView2). Label and pictures come from the layout attributes.
 */
public class ItemView extends LinearLayout {
    public ImageView imageView;
    public ImageView imageView2;
    public TextView textView01;
    public TextView textView02;
    public TextView textView03;

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The sizes scale with density: at density 3 the minimum height is 150 px, the side
        // padding 45 px, and the top and bottom padding 22 px after integer halving.
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        // The layout is inflated with this row as parent, so its views become the row's children
        // and the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_item_view, this);
        imageView = findViewById(R.id.item_view_image);
        imageView2 = findViewById(R.id.item_view_image2);
        textView01 = findViewById(R.id.item_view_text01);
        textView02 = findViewById(R.id.item_view_text02);
        textView03 = findViewById(R.id.item_view_text03);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemView);
        textView01.setText(typedArray.getString(R.styleable.ItemView_itemViewText));
        // A resource id of 0 means the attribute is absent; the picture then keeps the visibility
        // the layout gives it.
        int icon = typedArray.getResourceId(R.styleable.ItemView_itemViewIcon, 0);
        if (icon != 0) {
            imageView.setImageResource(icon);
            imageView.setVisibility(VISIBLE);
        }
        int image = typedArray.getResourceId(R.styleable.ItemView_itemViewImage, 0);
        if (image != 0) {
            imageView2.setImageResource(image);
            imageView2.setVisibility(VISIBLE);
        }
        // The attribute array goes back to the pool here and must not be read after this.
        typedArray.recycle();
    }
}
