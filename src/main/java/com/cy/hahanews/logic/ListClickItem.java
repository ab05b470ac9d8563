/*
 * Binds an array of ListItemData to a ListView as rows and runs the tapped item's callback. The
 * constructor builds a SimpleAdapter from simpleData, mapping each item's head and rHead into the
 * two TextViews of item_settings, then registers itself as click listener. Rows follow array
 * order, so a clicked position indexes straight into listItemData.
 */
package com.cy.hahanews.logic;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.jx.hehequwen.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListClickItem implements AdapterView.OnItemClickListener {
    ListItemData[] listItemData;
    SimpleAdapter adapter;

    /**
     * 构造方法
     *
     * @param context
     * @param listView
     * @param listItemData
     */
    public ListClickItem(Context context, ListView listView, ListItemData[] listItemData) {
        this.listItemData = listItemData;
        adapter = new SimpleAdapter(context, simpleData(), R.layout.item_settings,
                new String[]{"head", "rHead"},
                new int[]{
                        R.id.item_settings_name_tv,//head
                        R.id.item_settings_state_tv//rhead
                });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Finds the index equal to position and calls that item's ICallBack with null; a position
        // outside the array calls nothing.
        for (int i = 0; i < listItemData.length; i++) {
            if (i == position) {
                listItemData[i].getiCallBack().result(null);
                break;
            }
        }
    }

    private List<Map<String, Object>> simpleData() {
        // One map per item, keyed by the same "head" and "rHead" names given to the adapter, which
        // must match or the TextViews stay empty.
        List<Map<String, Object>> listMap = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < listItemData.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("head", listItemData[i].getHead());
            map.put("rHead", listItemData[i].getrHead());
            listMap.add(map);
        }
        return listMap;
    }
}
