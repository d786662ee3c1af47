/*
 * Match rows and selection state for a betting screen. doBeiDanInfo walks matchData groups, splits
 * each row's "|"-separated odds into arrays and gives the row a fresh all-false selection list.
 * Afterwards the selection helpers read and clear the first buttonNum flags, and the min/max
 * helpers pick odds for a play via getSpArr. The static helpers gather selected rows across
 * groups. doBeiDanInfo must run before any method that reads selectedList or the odds arrays on
 * those rows.
 */
package com.pelrorex.rainbow.bean;

import java.util.ArrayList;
import java.util.List;

public class BeiDanInfo extends BaseBean {

    public static final long serialVersionUID = -8902281204699967856L;
    /**
     * Each entry is a group whose matchInfo holds the match rows. The static helpers and
     * doBeiDanInfo read groups this way.
     */
    public List<BeiDanInfo> matchData = new ArrayList<>();
    public List<BeiDanInfo> matchInfo = new ArrayList<>();

    public String issue;
    public String deployTime;
    public String rangQiuShu;
    public String[] sxdsSpArr;
    public String[] spfSpArr;
    public String[] zjqSpArr;
    public String [] bqcSpArr;
    public String [] bfSpArr;
    public String leagueName;
    public String guestTeam;
    public String guestTeamRankings;
    public String hostTeam;
    public String hostTeamRankings;
    public String historyScore;
    public String betCounter;
    public long matchTime;
    public String matchcolor;
    public String meansp;

    /**
     * Number of leading selectedList flags that the count, test, clear and min/max methods look
     * at. It must not exceed the list's size, or get() throws.
     */
    public int buttonNum = 3;

    public String zongjinqiuSp;
    public String rangqiuSp;
    public String shangxiapanSp;
    public String banquanchangSp;
    public String bifenSp;

    public ArrayList<Boolean> selectedList = new ArrayList<>();

    public int mathNum;// 场次
    public String selecValue = "";

    public boolean isCanDan = true;// 单，默认true
    public boolean isSelectedDan = false;// 单，默认false

    public int status;
    public int qiuduiId;
    public List<String> league;

    /**
     * 是否可点击单按钮
     * @param mCheckHaveSelect 是否含有选中的赛事
     * @param isChecked 是否已进行过选中
     * @param num 选择的位置
     * @param selectGameNumItemList 选择的数据
     * @param selectValue 选中的选项
     * */
    public BeiDanInfo(boolean mCheckHaveSelect,boolean isChecked,int num,ArrayList<Boolean> selectGameNumItemList,String selectValue) {
       // Copies the given flags element by element into this object's own list, so later changes
       // to the caller's list do not reach it.
       this.isCanDan = mCheckHaveSelect;
       this.isSelectedDan = isChecked;
       this.selecValue = selectValue;
       this.selectedList.clear();
       int selectSize = selectGameNumItemList.size();
       for(int i = 0; i<selectSize;i++){
           if(selectGameNumItemList.get(i)){
               this.selectedList.add(true);
           }else {
               this.selectedList.add(false);
           }

       }
       this.mathNum = num;

    }

    /**
     * Runs once per loaded response. After the loop, this object's matchInfo points at the last
     * group's list.
     */
    public void doBeiDanInfo() {
        for (int i = 0; i < matchData.size(); i++) {
            matchInfo = matchData.get(i).matchInfo;
            int matchSize = matchInfo.size();
            for (int j = 0; j < matchSize; j++) {
                BeiDanInfo info = matchInfo.get(j);
                try {
                    // Each odds string is "|"-separated. A missing over/under field leaves only
                    // sxdsSpArr null. Any other null field throws, and the remaining splits for
                    // that row are skipped, leaving those arrays null.
                    if (info.shangxiapanSp != null) {
                        info.sxdsSpArr = info.shangxiapanSp.split("\\|");
                    }
                    info.spfSpArr = info.rangqiuSp.split("\\|");
                    info.zjqSpArr = info.zongjinqiuSp.split("\\|");
                    info.bqcSpArr = info.banquanchangSp.split("\\|");
                    info.bfSpArr= info.bifenSp.split("\\|");
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Replaces any earlier selection with 25 false flags. This covers buttonNum values
                // up to 25.
                info.selectedList = new ArrayList<>();
                for (int k = 0; k < 25; k++) {
                    info.selectedList.add(false);
                }
            }
        }
    }


    /**
     * Counts true flags among the first buttonNum. For example, [true, false, true] with buttonNum
     * 3 gives 2.
     */
    public int getSelectedNum() {

        int num = 0;
        for (int i = 0; i < buttonNum; i++) {
            if(selectedList.get(i)){
                num ++;
            }
        }
        return num;
    }

    /**
     * Smallest odds among the selected buttons for the play. With odds ["1.5","3.2","4.0"] and
     * flags [true,false,true] it returns 1.5. With nothing selected it returns the 1000000000
     * start value. A non-numeric odds entry throws NumberFormatException.
     */
    public double getMixSPValue(int playId) {
        String[] spArr = getSpArr(playId);
        ArrayList<Boolean> spSelectList = selectedList;
        double spMin = 1000000000;
        for (int i = 0; i < buttonNum; i++) {
            if (spSelectList.get(i) && spMin > Double.parseDouble(spArr[i])) {
                spMin = Double.parseDouble(spArr[i]);
            }
        }
        return spMin;
    }

    /**
     * Largest odds among the selected buttons. The same example gives 4.0, and it returns 0.0 when
     * nothing is selected.
     */
    public double getMaxSPValue(int playId){
        String[] spArr = getSpArr(playId);
        ArrayList<Boolean> spSelectList = selectedList;
        double spMax = 0.0;
        for (int i = 0; i < buttonNum; i++) {
            if (spSelectList.get(i) && spMax < Double.parseDouble(spArr[i])) {
                spMax = Double.parseDouble(spArr[i]);
            }
        }
        return spMax;
     }

    /**
     * Plays 301 to 304 pick their own odds array, and any other id falls back to spfSpArr. The
     * result is null if that array was never filled.
     */
    public String[] getSpArr(int playId){
        String[] spArr = spfSpArr;
        switch (playId){
            case 301:
                spArr = zjqSpArr;
                break;
            case 302:
                spArr = bqcSpArr;
                break;
            case 303:
                spArr = bfSpArr;
                break;
            case 304:
                spArr = sxdsSpArr;
                break;
        }
        return spArr;
     }

    /**
     * 是否选中了
     * */
    public boolean hasSelected(){

        for (int i = 0; i < buttonNum; i++) {
            if(selectedList.get(i)){
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first buttonNum flags are reset. Entries beyond that keep their values.
     */
    public void clearSelected(){
        for (int i = 0; i < buttonNum; i++) {
            selectedList.set(i,false);
        }
    }

    /**
     * 获取选中的比赛场次
     * */
    public static int getSelectGameNum(ArrayList<BeiDanInfo> newGroupList){
        // Counts rows with at least one selected button across all groups. A row counts once
        // however many buttons are on.
        int num = 0;
        for (int i = 0; i < newGroupList.size(); i++) {
            for (BeiDanInfo info:newGroupList.get(i).matchInfo){
               if(info.hasSelected()){
                   num++;
               }
            }
        }
        return num;
    }

    /**
     *获取选中的比赛数据
     * */
    public static ArrayList<BeiDanInfo> getSelectGameList(ArrayList<BeiDanInfo> newGroupList){
        // Returns the same row objects rather than copies, in group order and then row order, so
        // changes to them show in the group lists.
        ArrayList<BeiDanInfo> selectedInfoList = new ArrayList<>();
        int groupSize = newGroupList.size();
        for (int i = 0; i < groupSize; i++) {
            for (BeiDanInfo info:newGroupList.get(i).matchInfo){
                if(info.hasSelected()){
                    selectedInfoList.add(info);
                }
            }
        }
        return selectedInfoList;
    }


}
