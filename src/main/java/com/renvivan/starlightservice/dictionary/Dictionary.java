/*
 * Translates between codes and display names for ten fixed lookup categories, each picked by a
 * string key such as XB or HPZL. One shared instance from getInstance holds one lazily built list
 * per category. The first get call for a category parses that category's text from DictionaryJson
 * with Gson into Config entries and caches it in a public field, which a setter or direct
 * assignment can replace. id2name and name2id pick the list through getList and scan it in order,
 * so results depend on that cache and the first match wins.
 */
package com.renvivan.starlightservice.dictionary;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class Dictionary {

    /**
     * The one shared instance; assigned only inside getInstance.
     */
    private static Dictionary dictionary;

    /**
     * Returns the shared instance, creating it on the first call. The outer null check skips the
     * lock once the instance exists, and the second check under the class lock stops two threads
     * that both saw null from each building one.
     */
    public static Dictionary getInstance() {
        if (dictionary == null) {
            synchronized (Dictionary.class) {
                if (dictionary == null) {
                    dictionary = new Dictionary();
                }
            }
        }
        return dictionary;
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private Dictionary() {
    }

    /**
     * 通过ID查询相应类型中的名称
     */
    public String id2name(String id, String type) {
        // A null or empty id returns an empty string without touching any list.
        if (StringUtils.isEmpty(id)) {
            return "";
        }

        // An unknown type gives an empty list, so the loop finds nothing and the id comes back
        // unchanged. A null type throws NullPointerException from the switch in getList.
        List<Config> list = getList(type);

        for (Config config : list) {
            // Exact, case-sensitive comparison, and the first matching entry wins, so later
            // duplicates are never returned. An entry with a null id reached before a match throws
            // NullPointerException here.
            if (config.id.equals(id)) {
                return config.name;
            }
        }
        // With no match the input itself is returned: id2name("99", XB) with no entry "99" gives
        // "99", so the result alone does not show whether a lookup succeeded.
        return id;
    }

    /**
     * 通过名称查询相应类型中的ID
     */
    public String name2id(String name, String type) {
        // A null or empty name returns an empty string, as in id2name.
        if (StringUtils.isEmpty(name)) {
            return "";
        }

        List<Config> list = getList(type);

        for (Config config : list) {
            // The first entry whose name equals the input, case-sensitively, supplies the id. An
            // entry with a null name throws NullPointerException here.
            if (config.name.equals(name)) {
                return config.id;
            }
        }
        // An unmatched name comes back exactly as given, like the id fallback in id2name.
        return name;
    }


    /**
     * Maps a category key to its list through the matching getter. The list returned is the cached
     * object itself, so a caller's changes to it last for every later lookup.
     */
    public List<Config> getList(String type) {
        // Stays an empty list for a key that matches no case, because the default branch leaves it
        // untouched.
        List<Config> list = new ArrayList<>();
        // A switch on a String compares with equals, and a null type throws NullPointerException.
        switch (type) {
            case MZ:
                list = getMZ_list();
                break;
            case HYZK:
                list = getHYZK_list();
                break;
            case WHCD:
                list = getWHCD_list();
                break;
            case XB:
                list = getXB_list();
                break;
            case GJ:
                list = getGJ_list();
                break;
            case HPZL:
                list = getHPZL_list();
                break;
            case JZSY:
                list = getJZSY_list();
                break;
            case ZYLB:
                list = getZYLB_list();
                break;
            case YFZGX:
                list = getYFZGX_list();
                break;
            case CLLX:
                list = getCLLX_list();
                break;
            default:

        }
        return list;
    }


    /**
     * Category key for getList. Each key below pairs with a same-named list field, getter and
     * setter.
     */
    public static final String MZ = "MZ";
    /**
     * Cached list for this category; null means not yet parsed. Being public, it can also be
     * replaced from outside.
     */
    public List<Config> MZ_list;

    public List<Config> getMZ_list() {
        // Parses only while the cache is null, so later calls return the same list object. Setting
        // the field back to null makes the next call parse again.
        if (MZ_list == null) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type List<Config> at runtime, so
            // Gson builds Config elements instead of generic maps.
            MZ_list = gson.fromJson(DictionaryJson.getMZ_Json(), new TypeToken<List<Config>>() {
            }.getType());
        }
        return MZ_list;
    }

    /**
     * Replaces the cached list. Passing null makes the next getter call parse the JSON again.
     */
    public void setMZ_list(List<Config> MZ_list) {
        this.MZ_list = MZ_list;
    }


    public static final String HYZK = "HYZK";
    /**
     * Same lazy parse-and-cache pattern as MZ_list, for the HYZK key.
     */
    public List<Config> HYZK_list;

    public List<Config> getHYZK_list() {
        if (HYZK_list == null) {
            Gson gson = new Gson();
            HYZK_list = gson.fromJson(DictionaryJson.getHYZK_Json(), new TypeToken<List<Config>>() {
            }.getType());
        }
        return HYZK_list;
    }

    public void setHYZK_list(List<Config> HYZK_list) {
        this.HYZK_list = HYZK_list;
    }


    public static final String WHCD = "WHCD";
    public List<Config> WHCD_list;

    public List<Config> getWHCD_list() {
        if (WHCD_list == null) {
            Gson gson = new Gson();
            WHCD_list = gson.fromJson(DictionaryJson.getWHCD_Json(), new TypeToken<List<Config>>() {
            }.getType());
        }
        return WHCD_list;
    }

    public void setWHCD_list(List<Config> WHCD_list) {
        this.WHCD_list = WHCD_list;
    }

    public static final String XB = "XB";
    public List<Config> XB_list;

    public List<Config> getXB_list() {
        if (XB_list == null) {
            Gson gson = new Gson();
            XB_list = gson.fromJson(DictionaryJson.getXB_Json(), new TypeToken<List<Config>>() {
            }.getType());
        }
        return XB_list;
    }

    public void setXB_list(List<Config> XB_list) {
        this.XB_list = XB_list;
    }


    public static final String GJ = "GJ";
    public List<Config> GJ_list;

    public List<Config> getGJ_list() {
        if (GJ_list == null) {
            Gson gson = new Gson();
            GJ_list = gson.fromJson(DictionaryJson.getGJ_Json(), new TypeToken<List<Config>>() {
            }.getType());
        }
        return GJ_list;
    }

    public void setGJ_list(List<Config> GJ_list) {
        this.GJ_list = GJ_list;
    }


    public static final String HPZL = "HPZL";
    public List<Config> HPZL_list;

    public List<Config> getHPZL_list() {
        if (HPZL_list == null) {
            Gson gson = new Gson();
            HPZL_list = gson.fromJson(DictionaryJson.getHPZL_Json(), new TypeToken<List<Config>>() {
            }.getType());
        }
        return HPZL_list;
    }

    public void setHPZL_list(List<Config> HPZL_list) {
        this.HPZL_list = HPZL_list;
    }


    public static final String JZSY = "JZSY";
    public List<Config> JZSY_list;

    public List<Config> getJZSY_list() {
        if (JZSY_list == null) {
            Gson gson = new Gson();
            JZSY_list = gson.fromJson(DictionaryJson.getJZSY_Json(), new TypeToken<List<Config>>() {
            }.getType());
        }
        return JZSY_list;
    }

    public void setJZSY_list(List<Config> JZSY_list) {
        this.JZSY_list = JZSY_list;
    }


    public static final String ZYLB = "ZYLB";
    public List<Config> ZYLB_list;

    public List<Config> getZYLB_list() {
        if (ZYLB_list == null) {
            Gson gson = new Gson();
            ZYLB_list = gson.fromJson(DictionaryJson.getZYLB_Json(), new TypeToken<List<Config>>() {
            }.getType());
        }
        return ZYLB_list;
    }

    public void setZYLB_list(List<Config> ZYLB_list) {
        this.ZYLB_list = ZYLB_list;
    }


    public static final String YFZGX = "YFZGX";
    public List<Config> YFZGX_list;

    public List<Config> getYFZGX_list() {
        if (YFZGX_list == null) {
            Gson gson = new Gson();
            YFZGX_list = gson.fromJson(DictionaryJson.getYFZGX_Json(), new TypeToken<List<Config>>() {
            }.getType());
        }
        return YFZGX_list;
    }

    public void setYFZGX_list(List<Config> YFZGX_list) {
        this.YFZGX_list = YFZGX_list;
    }


    public static final String CLLX = "CLLX";
    public List<Config> CLLX_list;

    /**
     * Last category. Adding one needs a key constant, a cache field, a getter and a matching case
     * in getList.
     */
    public List<Config> getCLLX_list() {
        if (CLLX_list == null) {
            Gson gson = new Gson();
            CLLX_list = gson.fromJson(DictionaryJson.getCLLX_Json(), new TypeToken<List<Config>>() {
            }.getType());
        }
        return CLLX_list;
    }

    public void setCLLX_list(List<Config> CLLX_list) {
        this.CLLX_list = CLLX_list;
    }

    /**
     * One code/name pair. The lookups call equals on id and name, so both must be non-null in any
     * entry a scan reaches before its match.
     */
    public class Config {
        public String id;
        public String name;
    }
}
