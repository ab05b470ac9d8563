/*
 * Keeps per-news share, collect, bad and good counters that never drop below the server's figure.
 * Each counter is stored through Db under count_<newsid>_<column>, and getCount returns the larger
 * of that and the same column in the news Json. The add and reduce methods write the current count
 * plus or minus one, then reread through getCount.
 */
package com.cy.hahanews.rule;

import com.cy.hahanews.common.Db;
import com.cy.hahanews.common.Json;
import com.cy.hahanews.common.St;

public class LocalStore {

    //分享次数
    public static int getShareCount(Json json) {
        return getCount(json, "sharecount");
    }

    public static int addShareCount(Json json) {
        return addCount(json, "sharecount");
    }

    //收藏
    public static int getCollectCount(Json json) {
        return getCount(json, "collectcount");
    }

    public static int addCollectCount(Json json) {
        return addCount(json, "collectcount");
    }

    public static int reduceCollectCount(Json json) { //减收藏
        return reduceCount(json, "collectcount");
    }

    //踩
    public static int getBadCount(Json json) {
        return getCount(json, "badcount");
    }

    public static int addBadCount(Json json) {
        return addCount(json, "badcount");
    }

    //顶
    public static int getGoodCount(Json json) {
        return getCount(json, "goodcount");
    }

    public static int addGoodCount(Json json) {
        return addCount(json, "goodcount");
    }

    /**
     * Example: newsid 7, goodcount 10, stored count_7_goodcount 4; getCount gives 10, so 11 is
     * written and 11 returned. A reduce from collectcount 10 writes 9 but still returns 10.
     */
    private static int addCount(Json json, String colName, int num) {
        String key = "count_" + json.getInt("newsid") + "_" + colName;
        int dbCount = getCount(json, colName);
        Db.setValue(key, String.valueOf(dbCount + num));

        return getCount(json, colName);
    }

    private static int addCount(Json json, String colName) {
        return addCount(json, colName, 1);
    }

    private static int reduceCount(Json json, String colName) {
        return addCount(json, colName, -1);
    }

    private static int getCount(Json json, String colName) {
        String key = "count_" + json.getInt("newsid") + "_" + colName;
        int dbCount = St.toInteger(Db.getValue(key));
        // The stored value wins only when strictly greater than the Json's figure.
        dbCount=dbCount<=json.getInt(colName) ? json.getInt(colName) : dbCount;
        return dbCount;
    }
}
