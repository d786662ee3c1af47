/*
 * Holds the state of one lottery game: its id and icon, current issue and draw data, play modes
 * (AbsWanfa) with the current one, limits for the front and back number areas, and the grid of
 * number buttons. setWanfaList links each play mode back to this object. getTouzhuString reads the
 * selected buttons area by area and joins them into one display string, with separators chosen by
 * the current play mode. wanfaList and currentWanfa must be set before that method or
 * getCurrentWanfaName is called.
 */
package com.pelrorex.rainbow.caipiao;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.wanfa.AbsWanfa;
import com.pelrorex.rainbow.wanfa.Dantuo;
import com.pelrorex.rainbow.wanfa.PL3ZXWanFa;
import com.pelrorex.rainbow.wanfa.TouzhuButton;

import java.util.ArrayList;
import java.util.List;

public class CaiPiao {

    private int isstop = 1;
    private String issue = null;
    private int issueId = 0;
    private List<AbsWanfa> wanfaList;
    private AbsWanfa currentWanfa;
    /**
     * Shown until setIconResId replaces it.
     */
    private int iconResId = R.mipmap.ic_br_defalt;
    private String name;
    private List<List<TouzhuButton>> listTouzuList;

    private int qianquMinCount;
    private int qianquMaxCount;
    private List<String> qianquList = new ArrayList<String>();
    private int houquMinCount;
    private int houquMaxCount;
    private List<String> houquList = new ArrayList<String>();
    /**
     * Only a default value; nothing in this class checks bets against it.
     */
    private int maxTouzhuCount = 1000000;
    private boolean isJingCai=false;
    private String drawNumber;
    private String tag;
    private String message;
    private String drawIssue;
    private long remainTime;
    /**
     * Type, type name and type icon default to type 1 and are set separately, so callers must keep
     * them consistent.
     */
    private int caiPiaoType=1;  //彩票类型
    private String caiPiaoTypeName="";
    private int caiPiaoTypeIconId= R.mipmap.icon_caipiao_type_1;

    public int getCaiPiaoType() {
        return caiPiaoType;
    }

    public void setCaiPiaoType(int caiPiaoType) {
        this.caiPiaoType = caiPiaoType;
    }

    public String getCaiPiaoTypeName() {
        return caiPiaoTypeName;
    }

    public void setCaiPiaoTypeName(String caiPiaoTypeName) {
        this.caiPiaoTypeName = caiPiaoTypeName;
    }

    public int getCaiPiaoTypeIconId() {
        return caiPiaoTypeIconId;
    }

    public void setCaiPiaoTypeIconId(int caiPiaoTypeIconId) {
        this.caiPiaoTypeIconId = caiPiaoTypeIconId;
    }

    public boolean isJingCai() {
        return isJingCai;
    }

    public void setJingCai(boolean jingCai) {
        isJingCai = jingCai;
    }

    public String getDrawNumber() {
        return drawNumber;
    }

    public void setDrawNumber(String drawNumber) {
        this.drawNumber = drawNumber;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        // Removes every occurrence of the text null, even inside words, so "nullHot" becomes
        // "Hot". A null argument throws.
        this.tag = tag.replace("null", "");
    }

     public String getDrawIssue() {
        return drawIssue;
    }

    public void setDrawIssue(String drawIssue) {
        this.drawIssue = drawIssue;
    }

     public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;

    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        // Same null-text stripping as setTag; a null argument throws.
        this.message = message.replace("null", "");
    }



    public long stopTime;
    public int groupNum=1;
    /**
     * 是否快开   true --快开    false-- 正常开售
     */
    public boolean isFastFrequency=false;

    /**
     * Separate from id. getId, not this value, is what BettingJump and getTouzhuString compare
     * against codes such as 30000 or 10064.
     */
    private int lotteryId=0;


    public int getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(int lotteryId) {
        this.lotteryId = lotteryId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getQianquList() {
        return qianquList;
    }

    public void setQianquList(List<String> qianquList) {
        this.qianquList = qianquList;
    }

    public List<String> getHouquList() {
        return houquList;
    }

    public void setHouquList(List<String> houquList) {
        this.houquList = houquList;
    }

    public int getQianquMinCount() {
        return qianquMinCount;
    }

    public void setQianquMinCount(int qianquMinCount) {
        this.qianquMinCount = qianquMinCount;
    }

    public int getQianquMaxCount() {
        return qianquMaxCount;
    }

    public void setQianquMaxCount(int qianquMaxCount) {
        this.qianquMaxCount = qianquMaxCount;
    }

    public int getHouquMinCount() {
        return houquMinCount;
    }

    public void setHouquMinCount(int houquMinCount) {
        this.houquMinCount = houquMinCount;
    }

    public int getHouquMaxCount() {
        return houquMaxCount;
    }

    public void setHouquMaxCount(int houquMaxCount) {
        this.houquMaxCount = houquMaxCount;
    }

    public int getMaxTouzhuCount() {
        return maxTouzhuCount;
    }

    public void setMaxTouzhuCount(int maxTouzhuCount) {
        this.maxTouzhuCount = maxTouzhuCount;
    }

    private int id;


    public int getIsstop() {
        return isstop;
    }

    public void setIsstop(int isstop) {
        this.isstop = isstop;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public int getIssueId() {
        return issueId;
    }

    public void setIssueId(int issueId) {
        this.issueId = issueId;
    }

    public AbsWanfa getCurrentWanfa() {
        return currentWanfa;
    }

    public void setCurrentWanfa(AbsWanfa currentWanfa) {
        this.currentWanfa = currentWanfa;
    }

    public List<AbsWanfa> getWanfaList() {
        return wanfaList;
    }

    public void setWanfaList(List<AbsWanfa> wanfaList) {
        // The list is assigned before the loop, so a null list throws only after the field is
        // already changed. Each play mode gets a back-reference to this lottery.
        this.wanfaList = wanfaList;
        for (AbsWanfa w : wanfaList) {
        	w.setCaipiao(this);
		}
    }

    public List<List<TouzhuButton>> getListTouzuList() {

        return listTouzuList;
    }

    public void setListTouzuList(List<List<TouzhuButton>> listTouzuList) {
        this.listTouzuList = listTouzuList;
    }

    /**
     * Returns empty text when there is exactly one play mode, otherwise the current mode's name.
     * With zero modes it still reads currentWanfa.
     */
    public String getCurrentWanfaName(){

        String wanfaName="";

        if(getWanfaList().size()==1){ //只有一个玩法的时候，不显示玩法名称
            return wanfaName;
        }
        return getCurrentWanfa().getName();
    }


    /**
     * The text is not reset per area; each step below acts on everything built so far. With no
     * areas the result is empty.
     */
    public String getTouzhuString(){
        List<List<TouzhuButton>> listTouzuList = getListTouzuList();
        if (listTouzuList == null || listTouzuList.size() == 0) {
            return "";
        }
        String touzhuInfo = "";
        if (getCurrentWanfa() instanceof Dantuo) {
            List<List<TouzhuButton>> listMingTuo = new ArrayList<List<TouzhuButton>>();
            // For Dantuo, four areas are copied as they are. Any count above four is replaced by
            // an empty list, so no area is formatted.
            if (listTouzuList.size() > 3) {
                if (listTouzuList.size() == 4) {
                    listMingTuo.add(listTouzuList.get(0));
                    listMingTuo.add(listTouzuList.get(1));
                    listMingTuo.add(listTouzuList.get(2));
                    listMingTuo.add(listTouzuList.get(3));
                }
                listTouzuList = listMingTuo;
            }
        }
        //遍历区域的列表
        for (int i = 0; i < listTouzuList.size(); i++) {
            //获得一个区的数字
            List<TouzhuButton> list = listTouzuList.get(i);
            // For lottery 10064 in play type 5, only the first 18 buttons of each area are read,
            // even when more exist.
            int n = list.size();
            // 该彩种的此玩法只取前18个号码
            if (getId() == 10064 &&
                    getCurrentWanfa().getType() == 5 &&
                    n > 18) {
                n = 18;
            }
            // An area with nothing selected adds * in place of its numbers.
            boolean isNull = true;
            for (int j = 0; j < n; j++) {
                if (list.get(j).isSelected()) {
                    touzhuInfo += list.get(j).getText().toString() + " ";
                    isNull = false;
                }
            }

            // Drops the single space left after the last selected number.
            if (touzhuInfo.endsWith(" ")) {
                touzhuInfo = touzhuInfo.substring(0, touzhuInfo.length() - " ".length());
            }
            if (isNull) {
                touzhuInfo += "*";
            }

            touzhuInfo = CaipiaoUtil.trimLast(touzhuInfo);

            // With two areas, the first area's numbers go in parentheses. With three, the first
            // goes in parentheses and a + follows the second. With four, two parenthesised groups
            // are joined by +, and at the last area any (*) left by an empty area is removed.
            if (getCurrentWanfa() instanceof Dantuo) {
                if (listTouzuList.size() == 2) {
                    if (i == 0) {
                        touzhuInfo = "(" + touzhuInfo.trim() + ")";
                    }
                } else if (listTouzuList.size() == 3) {
                    if (i == 0) {
                        touzhuInfo = "(" + touzhuInfo.trim() + ")";
                    } else if (i == 1) {
                        touzhuInfo = touzhuInfo.trim() + " + ";
                    }
                } else if (listTouzuList.size() == 4) {
                    if (i == 0) {
                        touzhuInfo = "(" + touzhuInfo.trim() + ")";
                    } else if (i == 1) {
                        touzhuInfo = touzhuInfo.trim() + " + (";
                    } else if (i == 2) {
                        touzhuInfo = touzhuInfo + ")";
                    } else {
                        touzhuInfo = touzhuInfo.replace("(*)", "");
                    }
                }
            } else if (getCurrentWanfa() instanceof PL3ZXWanFa) {
                // PL3ZX areas are separated by a bar, with none after the last area.
                if (i != (listTouzuList.size() - 1)) {
                    touzhuInfo = touzhuInfo + " | ";
                }
            } else {
                if (i == (listTouzuList.size() - 1)) {
                    touzhuInfo = "" + touzhuInfo;
                } else {
                    // All other play modes join areas with a plus sign, with no separator after
                    // the last area.
                    touzhuInfo = touzhuInfo + " + ";
                }
            }
        }
        touzhuInfo = CaipiaoUtil.trimLast(touzhuInfo);


        //加入前面的数字
        if (getCurrentWanfa().getType() == 34) {
            touzhuInfo = touzhuInfo.replace("-", "");
            touzhuInfo = touzhuInfo.substring(0, 1) + touzhuInfo;
        }

        return  touzhuInfo;
    }

    /**
     * Returns the first mode whose type matches, or null. wanfaList must already be set.
     */
    public AbsWanfa getWanfaByType(int type) {
        for (AbsWanfa w : wanfaList) {
            if (w.getType() == type) {
                return w;
            }
        }
        return null;
    }

    /**
     * Returns the first mode with an equal name, or null. The compare calls equals on each mode's
     * name.
     */
    public AbsWanfa getWanfaByName(String name) {
        for (AbsWanfa w : wanfaList) {
            if (w.getName().equals(name)) {
                return w;
            }
        }
        return null;
    }
}
