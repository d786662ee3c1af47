/*
 * Shows world-cup teams for guessing in one of two modes chosen by wanfaType: 110 inflates
 * one-team champion rows, and 111 inflates champion/runner-up rows. A 111 row shows either a pair
 * of teams or a single name. A recycled row is dropped when its holder was built for another mode,
 * so one mode's layout is never rebound as the other's. Tapping a team that is still on sale
 * (matchStatus 0) toggles info.isSelected and posts CHANGE_BOTTOM_VALUE; otherwise it shows a 已停售
 * toast.
 */
package com.pelrorex.rainbow.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.bean.WorldCupInfo;
import com.pelrorex.rainbow.common.CustomBaseAdapter;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.pelrorex.rainbow.utils.PictureUtils;
import com.yuanyuan.commons.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class WorldCupAdapter extends CustomBaseAdapter<WorldCupInfo> {

    /**
     * 110 and 111 are the only values getView branches on to pick a layout and fill it.
     */
    int wanfaType = 1;//默认1, 110-冠军 111-冠亚军

    public int getWanfaType() {
        return wanfaType;
    }

    public void setWanfaType(int wanfaType) {
        this.wanfaType = wanfaType;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // Compares the holder's recorded mode with the current one, and forces a fresh inflate
        // when they differ.
        if (convertView != null) {
            ViewHolder temp = (ViewHolder) convertView.getTag();
            if (temp.getWanfaType() != wanfaType) {
                convertView = null;
            }
        }
        ViewHolder viewHolder;
        if (convertView == null) {
            if (wanfaType == 110) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worldcup_champion, parent, false);
            } else if (wanfaType == 111) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worldcup_champion_runnerup, parent, false);
            }
            viewHolder = new ViewHolder();
            // Records the mode this holder's layout belongs to, for the recycling check above.
            viewHolder.setWanfaType(wanfaType);
            viewHolder.tv_country_name = (TextView) convertView.findViewById(R.id.tv_country_name);
            viewHolder.tv_sp = (TextView) convertView.findViewById(R.id.tv_sp);
            viewHolder.iv_flag = (ImageView) convertView.findViewById(R.id.iv_flag);
            viewHolder.ll_team = (LinearLayout) convertView.findViewById(R.id.ll_team);
            // The extra views exist only in the 111 layout; in 110 holders they stay null, and the
            // 110 branch never touches them.
            if (wanfaType == 111) {
                viewHolder.tv_country_name_2 = (TextView) convertView.findViewById(R.id.tv_country_name_2);
                viewHolder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
                viewHolder.iv_flag_2 = (ImageView) convertView.findViewById(R.id.iv_flag_2);
                viewHolder.ll_country_2 = (LinearLayout) convertView.findViewById(R.id.ll_country_2);
            }

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final WorldCupInfo info = mData.get(position);
        if (wanfaType == 110) {
            viewHolder.tv_country_name.setText(info.teamName);
            viewHolder.tv_sp.setText(info.matchSp);
            PictureUtils.loadNetPic(parent.getContext(), info.teamLogo, viewHolder.iv_flag);
        } else if (wanfaType == 111) {
            viewHolder.tv_number.setText("" + info.teamId);
            // An empty teamName marks a pair row: it shows the second country and the first flag
            // and fills both names and logos. A named row hides both and shows only the name.
            if (TextUtils.isEmpty(info.teamName)) {
                // Both branches set visibility explicitly, because a recycled 111 row may carry
                // the other branch's state.
                viewHolder.ll_country_2.setVisibility(View.VISIBLE);
                viewHolder.iv_flag.setVisibility(View.VISIBLE);

                viewHolder.tv_country_name.setText(info.teamNameOne);
                PictureUtils.loadNetPic(parent.getContext(), info.teamLogoOne, viewHolder.iv_flag);
                viewHolder.tv_country_name_2.setText(info.teamNameTwo);
                PictureUtils.loadNetPic(parent.getContext(), info.teamLogoTwo, viewHolder.iv_flag_2);
                viewHolder.tv_sp.setText(info.matchSp);
            } else {
                viewHolder.ll_country_2.setVisibility(View.GONE);
                viewHolder.iv_flag.setVisibility(View.GONE);
                viewHolder.tv_country_name.setText(info.teamName);
                viewHolder.tv_sp.setText(info.matchSp);
            }
        }
        // Only on-sale items (status 0) get the selectable background and their restored
        // selection; any other status gets the gray background.
        if (info.matchStatus == 0) {
            viewHolder.ll_team.setBackgroundResource(R.drawable.selector_world_cup);
            viewHolder.ll_team.setSelected(info.isSelected);
        } else {
            viewHolder.ll_team.setBackgroundResource(R.drawable.corners_shape_3dp_gray_solid_bg);
        }
        viewHolder.ll_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is checked again at click time, so a stopped item never changes
                // isSelected.
                if (info.matchStatus == 0) {
                    v.setSelected(!v.isSelected());
                    info.isSelected = v.isSelected();
                    EventBus.getDefault().post(new RefreshEvent(RefreshEvent.CHANGE_BOTTOM_VALUE));
                } else {
                    ToastUtils.show(parent.getContext(), "已停售", 2000);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        /**
         * Starts at 1 and is overwritten by setWanfaType right after a new holder is created.
         */
        int wanfaType = 1;
        TextView tv_country_name;
        TextView tv_sp;
        ImageView iv_flag;
        LinearLayout ll_team;

        TextView tv_number;//队号
        TextView tv_country_name_2;
        ImageView iv_flag_2;
        LinearLayout ll_country_2;

        public int getWanfaType() {
            return wanfaType;
        }

        public void setWanfaType(int wanfaType) {
            this.wanfaType = wanfaType;
        }
    }
}
