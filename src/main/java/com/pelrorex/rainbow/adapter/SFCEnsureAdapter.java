/*
 * Renders the match rows of the 胜负彩 confirmation list: each row has three selectable result boxes,
 * a dan toggle and a delete icon. Clicks change the JCFootballInfo items in mData directly
 * (selectedList, selecValue, isSelectedDan) and post RefreshEvent on the default EventBus so
 * listeners can react. The adapter also keeps its own running count of dan picks, which it adjusts
 * on dan clicks and deletes. When that count reaches MAX_DAN, it posts an event telling listeners
 * to lock the other matches.
 */
package com.pelrorex.rainbow.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.bean.JCFootballInfo;
import com.pelrorex.rainbow.caipiao.CPValueUtil;
import com.pelrorex.rainbow.common.CustomBaseAdapter;
import com.pelrorex.rainbow.event.RefreshEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 胜负彩确认适配器
 */

public class SFCEnsureAdapter extends CustomBaseAdapter<JCFootballInfo> {
    /**
     * Upper bound on matches marked as dan; reaching it locks the dan of the other matches.
     */
    public static final int MAX_DAN = 8;

    /**
     * With the default 14 the delete icon is hidden on every row; any other value shows it.
     */
    private int needSelectSize = 14;

    /**
     * Running count that is only adjusted by clicks, never recomputed from the items, so a value
     * passed to the setter must match the number of items whose isSelectedDan is true.
     */
    int hasSelectedDanNum = 0;

    public void setNeedSelectSize(int needSelectSize){
        this.needSelectSize = needSelectSize;
    }

    public int getHasSelectedDanNum() {
        return hasSelectedDanNum;
    }

    public void setHasSelectedDanNum(int hasSelectedDanNum) {
        this.hasSelectedDanNum = hasSelectedDanNum;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final JCFootballInfo footballInfo = mData.get(position);
        ViewHolder viewHolder;
        // A new row fills linearLayoutList once, in the order 胜, 平, 负, so list index 0..2 lines up
        // with selectedList and CPValueUtil.SFC_SPF_ValueArr.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shengfucai_ensure, parent, false);
            viewHolder = new ViewHolder(convertView);
            viewHolder.linearLayoutList.add(viewHolder.ll_zhu_s);
            viewHolder.linearLayoutList.add(viewHolder.ll_ping);
            viewHolder.linearLayoutList.add(viewHolder.ll_zhu_fu);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The last row hides its divider with INVISIBLE, which keeps the row height the same as
        // the others.
        if (position == mData.size() - 1) {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_leagueName.setText(footballInfo.changCi);
        viewHolder.tv_hostName.setText(footballInfo.hostTeamRankings + footballInfo.hostTeam);
        viewHolder.tv_guestName.setText(footballInfo.guestTeamRankings + footballInfo.guestTeam);

        viewHolder.tv_zhu_s.setText(footballInfo.shengSp);
        viewHolder.tv_ping.setText(footballInfo.pingSp);
        viewHolder.tv_zhu_fu.setText(footballInfo.fuSp);
        // size is 3, the number of result boxes; it is stored as buttonNum and bounds the loop
        // over selectedList below.
        final int size = viewHolder.linearLayoutList.size();
        footballInfo.buttonNum = size;
        for (int i = 0; i < size; i++) {
            // Listeners are set again on every bind so that they capture the current footballInfo;
            // a recycled row would otherwise act on the item it showed before.
            viewHolder.linearLayoutList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setSelected(!view.isSelected());

                    // Each box's tag must be its index as text, such as "1"; otherwise parseInt
                    // throws.
                    footballInfo.selectedList.set(Integer.parseInt(String.valueOf(view.getTag())),view.isSelected());

                    String value = "";
                    // Builds selecValue from the selected boxes in index order, e.g. with boxes 0
                    // and 2 selected, value is arr[0] + "/" + arr[2] + "/", and the trailing slash
                    // is cut off below.
                    for(int i=0; i<size; i++){
                        if(footballInfo.selectedList.get(i)){
                            value = value + CPValueUtil.SFC_SPF_ValueArr[i]+"/";
                        }
                    }
                    // With nothing selected value is empty and selecValue is cleared.
                    if(value.length()>0){
                        footballInfo.selecValue = value.substring(0,value.length() - 1);
                    }else{
                        footballInfo.selecValue = "";
                    }
                    EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_CHANGE_SELECT));
                }
            });
            // Restores each box from the model, since a recycled view keeps the selection state of
            // its previous item.
            viewHolder.linearLayoutList.get(i).setSelected(footballInfo.selectedList.get(i));
        }
        // 胆: usable while isCanDan; reaching MAX_DAN locks the others (13), dropping below frees them (14).
        viewHolder.tv_dan.setEnabled(footballInfo.isCanDan);
        viewHolder.tv_dan.setSelected(footballInfo.isSelectedDan);
        viewHolder.tv_dan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                footballInfo.isSelectedDan = v.isSelected();
                // Example: at 7 picks, selecting an eighth makes 8 >= MAX_DAN and posts
                // ENSURE_SET_OTHER_NO_DAN; deselecting one brings it to 7 and posts
                // ENSURE_SET_OTHER_CAN_DAN.
                hasSelectedDanNum += v.isSelected() ? 1 : -1;
                EventBus.getDefault().post(new RefreshEvent(hasSelectedDanNum >= MAX_DAN ? RefreshEvent.ENSURE_SET_OTHER_NO_DAN : RefreshEvent.ENSURE_SET_OTHER_CAN_DAN));
                // The bet count recalculation is posted after the lock or unlock event.
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_CALCULATE_ZHU_NUM));
            }
        });
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was captured at bind time; notifyDataSetChanged rebinds every row, so
                // the next click sees fresh positions.
                final JCFootballInfo temp = mData.get(position);
                if(temp.isSelectedDan){
                    hasSelectedDanNum--;
                }
                // Resets the item's dan state and selections, so the item carries no old picks if
                // it is shown again.
                temp.isCanDan = true;
                temp.isSelectedDan = false;
                temp.clearSelected();
                mData.remove(position);
                notifyDataSetChanged();
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_CHANGE_SELECT));
            }
        });
        // The delete icon's visibility is set on every bind, because recycled rows keep their
        // previous visibility.
        if(needSelectSize == 14){
            viewHolder.iv_delete.setVisibility(View.GONE);
        }else{
            viewHolder.iv_delete.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields in the constructor, and
     * getView adds the three box layouts to linearLayoutList after that.
     */
    class ViewHolder {
        @BindView(R.id.divider)
        ImageView divider;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.tv_leagueName)
        TextView tv_leagueName;
        @BindView(R.id.tv_hostName)
        TextView tv_hostName;
        @BindView(R.id.tv_guestName)
        TextView tv_guestName;
        @BindView(R.id.tv_dan)
        TextView tv_dan;
        @BindView(R.id.tv_zhu_s)
        TextView tv_zhu_s;
        @BindView(R.id.ll_zhu_s)
        LinearLayout ll_zhu_s;
        @BindView(R.id.tv_ping)
        TextView tv_ping;
        @BindView(R.id.ll_ping)
        LinearLayout ll_ping;
        @BindView(R.id.tv_zhu_fu)
        TextView tv_zhu_fu;
        @BindView(R.id.ll_zhu_fu)
        LinearLayout ll_zhu_fu;

        ArrayList<View> linearLayoutList = new ArrayList<>();

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
