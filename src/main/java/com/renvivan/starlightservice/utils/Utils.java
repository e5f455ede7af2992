package com.renvivan.starlightservice.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.app.MyApplication;
import com.renvivan.starlightservice.dictionary.Dictionary;
import com.renvivan.starlightservice.ui.h5.H5Activity;
import com.renvivan.starlightservice.ui.people.PeopleInfoActivity;
import com.renvivan.starlightservice.ui.photo.PhotoActivity;
import com.renvivan.starlightservice.widget.ItemView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

/**
 * Helpers shared by the screens: app context, city data, empty-list view, pickers, charts, url
 * fixing and the common screen jumps.
 */
public class Utils {

    public static Context getContext() {
        return MyApplication.app;
    }

    /**
     * The city rows (CityBean) shipped in assets/city.json.
     */
    public static String getCityJson() {
        try (InputStream in = getContext().getAssets().open("city.json")) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 列表无数据时显示的视图
     */
    public static View getNullDateLayout(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_null_data, null);
    }

    public interface OnSelectorOptions {
        void onBack(String id);
    }

    /**
     * Picks one entry: its name goes into the row, its id to the listener (which may be null).
     */
    public static void optionsPicker(Context context, final List<Dictionary.Config> list, final ItemView itemView, final OnSelectorOptions listener) {
        List<String> names = new ArrayList<>();
        for (Dictionary.Config config : list) {
            names.add(config.name);
        }
        showOptions(context, names, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                itemView.textView02.setText(list.get(options1).name);
                if (listener != null) {
                    listener.onBack(list.get(options1).id);
                }
            }
        });
    }

    /**
     * Picks one label: it goes into the row and to the listener (which may be null).
     */
    public static void optionsPicker(Context context, final String[] items, final ItemView itemView, final OnSelectorOptions listener) {
        showOptions(context, Arrays.asList(items), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                itemView.textView02.setText(items[options1]);
                if (listener != null) {
                    listener.onBack(items[options1]);
                }
            }
        });
    }

    private static void showOptions(Context context, List<String> names, OnOptionsSelectListener listener) {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(context, listener).build();
        picker.setPicker(names);
        picker.show();
    }

    public interface OnSelectorTime {
        void onBack(String time);
    }

    /**
     * Picks a date and time, handed back as "yyyy-MM-dd HH:mm:ss".
     */
    public static void selectorTime(Context context, final OnSelectorTime listener) {
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onBack(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).build().show();
    }

    /**
     * Empties the chart; until data comes it says that there is none for label.
     */
    public static void setLine_chart(LineChart chart, String label) {
        chart.setNoDataText("暂无" + label + "数据");
        chart.setData(null);
    }

    /**
     * Shows the in and out counts (one per hour or day, given as strings) as two lines. label
     * names the series; "home" stands for today's hourly counts.
     */
    public static void setLine_chart(LineChart chart, String label, List<String> in, List<String> out) {
        String name = "home".equals(label) ? "今日" : label;
        LineDataSet inSet = new LineDataSet(entries(in), name + "进");
        inSet.setColor(0xFF2196F3);
        LineDataSet outSet = new LineDataSet(entries(out), name + "出");
        outSet.setColor(0xFFFF9800);
        chart.setData(new LineData(inSet, outSet));
    }

    private static List<Entry> entries(List<String> counts) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < counts.size(); i++) {
            entries.add(new Entry(i, Float.parseFloat(counts.get(i))));
        }
        return entries;
    }

    /**
     * A server path made fit to follow a host: "\" becomes "/" and leading "/" go.
     */
    public static String resetUrlPath(String path) {
        return path.replace('\\', '/').replaceFirst("^/+", "");
    }

    /**
     * A full url stays as it is; a server path is put after the file host. null (no picture) stays
     * null, so Glide shows the error picture.
     */
    public static String resetImageUrl(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return "http://files.example/" + resetUrlPath(url);
    }

    public static void gotoH5(Context context, String url, String title) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 打开详情，type 为 "居民" 或 "车辆"
     */
    public static void gotoInfo(Context context, String type, String id) {
        Intent intent = new Intent(context, PeopleInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void jampPhoto(Context context, String url) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void log(Object object) {
        Log.d("Utils", new Gson().toJson(object));
    }

    /**
     * 身份证号中间位用 * 代替：the first 6 and last 4 characters stay.
     */
    public static String hideIDcard(String idCard) {
        return idCard.replaceAll("(?<=.{6}).(?=.{4})", "*");
    }
}
