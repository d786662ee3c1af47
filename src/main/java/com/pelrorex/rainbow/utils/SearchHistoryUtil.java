/*
 * Keeps a most-recent-first list of search keywords in one preference string, joined with commas.
 * Saving loads the list, drops the keyword's earlier copy, puts the keyword at the front, trims
 * the list to ten entries and writes the joined string back.
 */
package com.pelrorex.rainbow.utils;

import android.content.Context;
import android.text.TextUtils;

import com.yuanyuan.commons.utils.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHistoryUtil {

    //获取搜索历史
    public static List<String> getSearchHistory(Context mContext) {
        List<String> beforeList = new ArrayList<String>();
        // A missing or empty preference gives an empty list because split is skipped. A keyword
        // that contains a comma comes back as several entries.
        String beforeListString = SPUtils.loadStringPreference(mContext, "historySearch", "history", "");
        String[] before = null;
        if (!TextUtils.isEmpty(beforeListString)) {
            before = beforeListString.split(",");
        }
        List<String> savedList;
        if (before == null) {
            savedList = new ArrayList<String>();
        } else {
            savedList = new ArrayList<String>(Arrays.asList(before));
        }
        beforeList.clear();
        beforeList.addAll(savedList);

        return beforeList;
    }


    //保存搜索历史
    public static void saveSearchHistory(Context mContext, String keyWord) {
        //获取历史搜索记录
        List<String> beforeList = getSearchHistory(mContext);
        //判断历史搜索数组中是否存在keyWord
        if (beforeList.size() > 0) {
            for (int k = 0; k < beforeList.size(); k++) {

                if (keyWord.equals(beforeList.get(k))) {
                    beforeList.remove(k);
                }
            }
        }
        //将keyWord添加到beforeList的第一位
        beforeList.add(0, keyWord);

        //只保留10条数据
        if (beforeList.size() > 10) {
            // One removal is enough because the list held at most ten entries before the keyword
            // was added, so it can reach eleven at most.
            beforeList.remove(10);
        }

        //把搜索历史push到share里面
        StringBuffer temp = new StringBuffer();
        for (String s : beforeList) {
            temp.append(s + ",");
        }
        // This cuts off the trailing comma. The buffer is never empty because the new keyword is
        // always present; for example [b, a] is saved as "b,a".
        SPUtils.savePreference(mContext, "historySearch", "history", temp.toString().substring(0, temp.toString().length() - 1));
        return;
    }
}
