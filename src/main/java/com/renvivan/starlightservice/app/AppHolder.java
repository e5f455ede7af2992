/*
 * Holds the session state shared across the app (cookie, saved address, user info) in one lazily
 * created instance, and mirrors each value into SPUtils storage under the keys "cookie", "address"
 * and "userinfo". The constructor loads the cookie straight away, while the address and user info
 * are read as JSON from storage on their first get and then cached. Each setter writes to storage
 * and updates the cache, so values survive a restart. The class also keeps fixed string option
 * arrays.
 */
package com.renvivan.starlightservice.app;

import com.renvivan.starlightservice.entity.AddressEntity;
import com.renvivan.starlightservice.entity.LoginEntity;
import com.renvivan.starlightservice.utils.SPUtils;
import com.google.gson.Gson;

public class AppHolder  {
    /*性别*/
    public static final String[] SEX = {"男", "女"};
    /*民族*/
    public static final String[] NATION = {"汉族", "蒙古族", "回族", "藏族", "维吾尔族", "苗族", "彝族", "壮族", "布依族", "朝鲜族", "满族", "侗族", "瑶族", "白族", "土家族", "哈尼族", "哈萨克族", "傣族", "黎族", "僳僳族", "佤族", "畲族", "高山族", "拉祜族", "水族", "东乡族", "纳西族", "景颇族", "柯尔克孜族", "土族", "达斡尔族", "仫佬族", "羌族", "布朗族", "撒拉族", "毛南族", "仡佬族", "锡伯族", "阿昌族", "普米族", "塔吉克族", "怒族", "乌孜别克族", "俄罗斯族", "鄂温克族", "德昂族", "保安族", "裕固族", "京族", "塔塔尔族", "独龙族", "鄂伦春族", "赫哲族", "门巴族", "珞巴族", "基诺族"};
    /*职业*/
    public static final String[] PROFESSION = {"企事业单位", "专业技术", "商业,服务业", "生产", "军人"};
    /*本人与申请人的关系*/
    public static final String[] IS_OWNER = {"本人", "子女", "父母", "配偶", "亲属", "朋友", "其它"};
    //居住方式
    public static final String[] LIVING_MODE = {"居民", "租户"};
    //居住期限
    public static final String[] RESIDENCE_LENGTH = {"常住", "暂住"};
    /*国籍*/
    public static final String[] NATIONALITY = {"中国", "美国", "英国", "韩国", "日本"};
    /*政治面貌*/
    public static final String[] POLITICAL_LANDSCAPE = {"群众", "团员", "党员"};
    /*婚姻状况*/
    public static final String[] MARITAL_STATUS = {"未婚", "已婚", "离婚", "丧偶"};
    /*最高文化程度*/
    public static final String[] EDUCATION_LEVEL = {"博士", "硕士", "本科", "大专", "中专和技校", "高中", "初中", "小学", "其它"};

    //cookie
    private String cookie;
    //保存地址
    private AddressEntity addressEntity;
    //用户信息
    private LoginEntity loginEntity;

    private Gson gson;

    /**
     * The single shared instance, created by the first getInstance call.
     */
    private static AppHolder holder;

    private AppHolder() {
        this.cookie = SPUtils.getInstance().getString("cookie", null);
        gson = new Gson();
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops a thread
     * that waited on the lock from building a second instance.
     */
    public static AppHolder getInstance() {
        if (holder == null) {
            synchronized (AppHolder.class) {
                if (holder == null) {
                    holder = new AppHolder();
                }
            }
        }
        return holder;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        // The argument must not be null, because equals is called on it. Passing the current value
        // skips the storage write.
        if (!cookie.equals(this.cookie)) {
            this.cookie = cookie;
            SPUtils.getInstance().put("cookie", cookie);
        }
    }

    public AddressEntity getAddressEntity() {
        // Storage is read only while the cache is empty. If the "address" key is missing, this
        // returns null and checks storage again on the next call.
        if (addressEntity == null && SPUtils.getInstance().getString("address", null) != null)
            addressEntity = gson.fromJson(SPUtils.getInstance().getString("address"), AddressEntity.class);
        return addressEntity;
    }

    public void setAddressEntity(AddressEntity addressEntity) {
        // Stored as Gson JSON so getAddressEntity can rebuild the object after the process
        // restarts.
        SPUtils.getInstance().put("address", gson.toJson(addressEntity));
        this.addressEntity = addressEntity;
    }

    public LoginEntity getLoginEntity() {
        if (loginEntity == null && SPUtils.getInstance().getString("userinfo", null) != null)
            loginEntity = gson.fromJson(SPUtils.getInstance().getString("userinfo"), LoginEntity.class);
        return loginEntity;
    }

    public void setLoginEntity(LoginEntity loginEntity) {
        // Storage is written before the cache, following the same pattern as setAddressEntity
        // under the "userinfo" key.
        SPUtils.getInstance().put("userinfo", gson.toJson(loginEntity));
        this.loginEntity = loginEntity;
    }
}
