/*
 * Builds request URLs for the news and settings endpoints and hands each to WebClient with success
 * and error callbacks. List requests append St.getPVM for the application context and use
 * ajaxWithCatch; per-news actions and getMoreNews use plain ajax. The two FromKv methods build the
 * same URL as their network twins but pass it to Db.getValue and hand the result to success as a
 * Json. getUUID keeps a single device id in Db.
 */
package com.cy.hahanews.rule;

import android.text.TextUtils;

import com.cy.hahanews.common.CyApplication;
import com.cy.hahanews.common.Db;
import com.cy.hahanews.common.ICallBack;
import com.cy.hahanews.common.Json;
import com.cy.hahanews.common.St;
import com.cy.hahanews.common.WebClient;

import java.util.UUID;

public class AjaxDao {
    /**
     * Set by getUUID, which rereads Db on every call.
     */
    private static String UID;

    public static void getNewsMenu(ICallBack success, ICallBack error) {
        String url = "http://news-api.example/HeheNews/service/data.asmx/getlabels";
        WebClient.ajaxWithCatch(url, success, error);
    }

    /**
     * @param labelId
     * @param pageId
     * @param uid
     * @param key
     * @param success
     * @param error
     */
    public static void getPassThroughNews(int labelId, int pageId, String uid, String key,  ICallBack success, ICallBack error) {
        // Example: labelId 3, pageId 1 gives labelid=3&index=1&size=20, then uid and key as given,
        // then the getPVM text; page size is fixed at 20.
        String url = "http://news-api.example/HeheNews/service/data.asmx/getpassthroughnews?labelid="+labelId+"&index="+pageId+"&size=20&uid="+uid+"&key="+key+ St.getPVM(CyApplication.getContext());
        WebClient.ajaxWithCatch(url, success, error);
    }

    /**
     * @param labelId
     * @param pageId
     * @param uid
     * @param key
     * @param success
     */
    public static void getPassThroughNewsFromKv(int labelId, int pageId, String uid, String key, ICallBack success) {
        // With a null success nothing is looked up, as there is nobody to deliver to.
        if (success != null) {
            String url = "http://news-api.example/HeheNews/service/data.asmx/getpassthroughnews?labelid="+labelId+"&index="+pageId+"&size=20&uid="+uid+"&key="+key+ St.getPVM(CyApplication.getContext());
            // Built exactly as in getPassThroughNews and used only as the Db.getValue key, with no
            // network request.
            String data = Db.getValue(url);
            if (data!="")
                success.result(new Json(data));
        }
    }

    /**
     * @param labelId
     * @param pageId
     * @param success
     * @param error
     */
    public static void getNews(int labelId, int pageId,  ICallBack success, ICallBack error) {
        String url = "http://news-api.example/HeheNews/service/data.asmx/getnews?labelid="+labelId+"&index="+pageId+"&size=20"+ St.getPVM(CyApplication.getContext());
        WebClient.ajaxWithCatch(url, success, error);
    }

    /**
     * @param labelId
     * @param pageId
     * @param success
     */
    public static void getNewsFromKv(int labelId, int pageId, ICallBack success) {
        if (success != null) {
            // Same URL as getNews, used only as the Db.getValue key.
            String url = "http://news-api.example/HeheNews/service/data.asmx/getnews?labelid="+labelId+"&index="+pageId+"&size=20"+ St.getPVM(CyApplication.getContext());
            String data = Db.getValue(url);
            if (data!="")
                success.result(new Json(data));
        }
    }

    /**
     * 点击后的热度记录
     *
     * @param newsId  新闻编号/key
     * @param uid
     * @param success
     * @param error
     */
    public static void getClicknwes(int newsId, String uid, ICallBack success, ICallBack error) {
        String url = "http://news-api.example/HeheNews/service/data.asmx/clicknwes?newsId=" + newsId + "&uid=" + uid;
        // These per-news actions call WebClient.ajax instead of ajaxWithCatch and add no getPVM
        // suffix.
        WebClient.ajax(url, success, error);
    }

    /**
     * 顶
     *
     * @param newsId
     * @param uid
     * @param success
     * @param error
     */
    public static void getRequestDing(int newsId, String uid, ICallBack success, ICallBack error) {
        String url = "http://news-api.example/HeheNews/service/data.asmx/supportnews?newsId=" + newsId + "&uid=" + uid;
        WebClient.ajax(url, success, error);
    }

    /**
     * 踩
     *
     * @param newsId
     * @param uid
     * @param success
     * @param error
     */
    public static void getRequestCai(int newsId, String uid, ICallBack success, ICallBack error) {
        String url = "http://news-api.example/HeheNews/service/data.asmx/opposenews?newsId=" + newsId + "&uid=" + uid;
        WebClient.ajax(url, success, error);
    }

    /**
     * 收藏
     *
     * @param newsId
     * @param uid
     * @param success
     * @param error
     */
    public static void getRequestCollect(int newsId, String uid, ICallBack success, ICallBack error) {
        String url = "http://news-api.example/HeheNews/service/data.asmx/collectnews?newsId=" + newsId + "&uid=" + uid;
        WebClient.ajax(url, success, error);
    }

    /**
     * 分享
     *
     * @param newsId
     * @param uid
     * @param success
     * @param error
     */
    public static void getRequestShare(int newsId, String uid, ICallBack success, ICallBack error) {
        String url = "http://news-api.example/HeheNews/service/data.asmx/sharenews?newsId=" + newsId + "&uid=" + uid;
        WebClient.ajax(url, success, error);
    }

    /**
     * @param size
     * @param newsids
     * @param success
     * @param error
     */
    public static void getMoreNews(int size, String newsids, ICallBack success, ICallBack error) {
        // newsids is inserted as one string in the newsid parameter, so its format is up to the
        // caller.
        String url = "http://news-api.example/HeheNews/service/data.asmx/getmorenews?size=" + size + "&newsid=" + newsids;
        WebClient.ajax(url, success, error);
    }

    /**
     * 设备的唯一值
     */
    public static final String getUUID() {
        // A new id is made only when the stored one is null or empty: a random UUID with its four
        // dashes removed, leaving 32 hex characters, saved so later calls return the same value.
        UID = Db.getUID();
        if (TextUtils.isEmpty(UID)) {
            UID = UUID.randomUUID().toString().replace("-", "");
            Db.setUID(UID);
        }
        return UID;
    }

    /**
     * 获取广告状态
     *
     * @param success
     * @param error
     */
    public static void getHomeAdvtState(ICallBack success, ICallBack error) {
        // The settings requests append St.getAdvtPVM instead of getPVM; this one uses ajaxString,
        // while getBannerAdvtConfig uses ajax.
        String url = "http://app-settings.example/AppSettings.ashx?type=6"+ St.getAdvtPVM(CyApplication.getContext()) ;
        WebClient.ajaxString(url, success, error);
    }

    /**
     * Called by BannerAdvt.initData, which stores the Json given to success as the banner config
     * read by canShow.
     */
    public static void getBannerAdvtConfig(ICallBack success, ICallBack error) {
        String url = "http://app-settings.example/AppSettings.ashx?type=2"+ St.getAdvtPVM(CyApplication.getContext()) ;
        WebClient.ajax(url, success, error);

    }
}
