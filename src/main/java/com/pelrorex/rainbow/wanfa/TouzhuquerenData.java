/*
 * A serializable record for one bet line. It holds the lottery id, play type, display name, number
 * text and bet count, whether a back zone exists, and one list of selection flags per button
 * group. The flags come either from live buttons via setListTouzuList or from a prepared list via
 * setListTouzuList2, so the record carries no view objects.
 */
package com.pelrorex.rainbow.wanfa;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一注投注数据(投注确认列表的一行)：彩种、玩法、号码文字、注数和各组按钮的选中状态
 */
public class TouzhuquerenData implements Serializable {
    private static final long serialVersionUID = 1L;

    /** true：没有选中的号码(打开选号页时清空所有按钮) */
    public boolean allNotSelected = false;

    private String name;
    private int caipiaoId;
    private int wfType;
    private String touzhuhaoma;
    private int zhushu;
    private boolean hasHouqu;
    // 按钮不能序列化，只保存选中状态
    private List<List<Boolean>> listTouzuList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Both ids are set together; neither has a separate setter.
     */
    public void setCaipiaoIdAndWanfaType(int caipiaoId, int wfType) {
        this.caipiaoId = caipiaoId;
        this.wfType = wfType;
    }

    public int getCaipiaoId() {
        return caipiaoId;
    }

    public int getWfType() {
        return wfType;
    }

    public String getTouzhuhaoma() {
        return touzhuhaoma;
    }

    public void setTouzhuhaoma(String touzhuhaoma) {
        this.touzhuhaoma = touzhuhaoma;
    }

    public int getZhushu() {
        return zhushu;
    }

    public void setZhushu(int zhushu) {
        this.zhushu = zhushu;
    }

    public void setHasHouqu(boolean hasHouqu) {
        this.hasHouqu = hasHouqu;
    }

    /**
     * Returns the stored list itself, so edits by callers change this record.
     */
    public List<List<Boolean>> getListTouzuList() {
        return listTouzuList;
    }

    /** 保存各组按钮的选中状态 */
    public void setListTouzuList(List<List<TouzhuButton>> buttonList) {
        // Replaces rather than merges, keeping group order and button order from the given lists.
        listTouzuList = new ArrayList<>();
        for (List<TouzhuButton> group : buttonList) {
            List<Boolean> states = new ArrayList<>();
            for (TouzhuButton button : group) {
                states.add(button.isSelected());
            }
            listTouzuList.add(states);
        }
    }

    public void setListTouzuList2(List<List<Boolean>> listTouzuList) {
        // Keeps the caller's list by reference, unlike setListTouzuList, which builds new lists.
        this.listTouzuList = listTouzuList;
    }

    /** 提交用的号码文字，格式同CaiPiao.getTouzhuString，由LotteryUtil转换为后台格式 */
    public String getSubmitString() {
        // Returns the same value as getTouzhuhaoma.
        return touzhuhaoma;
    }
}
