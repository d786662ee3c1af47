/*
 * Lists reward records, one row per RewardInfo, each with a head image, grade icon, nickname, time
 * and a message. The message wording depends on whether the record carries a note and on type,
 * which is set through setType to one of the AttentionFans reward constants. The message and the
 * money text are then passed together to StringUtils.markRed.
 */
package com.pelrorex.rainbow.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.AttentionFans;
import com.pelrorex.rainbow.bean.RewardInfo;
import com.pelrorex.rainbow.caipiao.LotteryUtil;
import com.pelrorex.rainbow.common.CustomBaseAdapter;
import com.pelrorex.rainbow.utils.PictureUtils;
import com.yuanyuan.commons.utils.StringUtils;
import com.yuanyuan.commons.widget.RoundImageView;

public class RewardAdapter extends CustomBaseAdapter<RewardInfo> {

    /**
     * Checked only when the record has a note. Any value other than REWARD_RECEIVED or
     * REWARD_OTHERS leaves such a message empty.
     */
    int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RewardInfo info = mData.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_reward, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PictureUtils.loadNetPic(parent.getContext(), info.imgUrl, holder.iv_head);
        // info.vip must be a decimal integer string. Integer.parseInt throws NumberFormatException
        // on null or non-numeric text, which aborts the row.
        holder.iv_vip_grade.setBackgroundResource(LotteryUtil.getVipIcon(Integer.parseInt(info.vip)));
        holder.tv_nickname.setText(info.userNickName);
        holder.tv_time.setText(info.time);
        String msg = "";
        // The literal text "null" counts as no note, the same as null or empty. In that case the
        // message holds only the amount, whatever type is set.
        if (TextUtils.isEmpty(info.info) || "null".equals(info.info)) {
            msg = "打赏了" + info.money + "元";
        } else {
            if (type == AttentionFans.REWARD_RECEIVED) {
                msg = "打赏了" + info.money + "元，并对你说：" + info.info;
            } else if (type == AttentionFans.REWARD_OTHERS) {

                msg = "打赏了" + info.money + "元，并对Ta说：" + info.info;
            }
        }

        holder.tv_msg.setText(StringUtils.markRed( msg, info.money + ""));

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_nickname)
        TextView tv_nickname;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_msg)
        TextView tv_msg;
        @BindView(R.id.iv_head)
        RoundImageView iv_head;
        @BindView(R.id.iv_vip_grade)
        ImageView iv_vip_grade;

        public ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }
}
