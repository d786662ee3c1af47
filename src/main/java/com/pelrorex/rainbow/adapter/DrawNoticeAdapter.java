/*
 * Fills a list of draw notices, one row per DrawNoticeInfo, and reuses row views through a
 * ViewHolder stored in each view's tag. getView finds or creates the holder and hands the item to
 * fillView. fillView writes the name, issue and time, then fills the ll_result container. For the
 * three match-based ids the container gets a team-versus-score panel; for every other id the work
 * goes to DrawNumber, with ll_result as the target.
 */
package com.pelrorex.rainbow.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.bean.DrawNoticeInfo;
import com.pelrorex.rainbow.common.CustomBaseAdapter;
import com.pelrorex.rainbow.drawlayout.DrawNumber;

public class DrawNoticeAdapter extends CustomBaseAdapter<DrawNoticeInfo> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DrawNoticeInfo info = mData.get(position);
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder is kept in the tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_draw_notice, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.fillView(info, parent.getContext());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_lottery_name)
        TextView tv_lottery_name;

        @BindView(R.id.tv_issue)
        TextView tv_issue;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.ll_result)
        LinearLayout ll_result;

        Context mContext;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Called on every bind, new or recycled, so each field it writes is overwritten with the
         * current item's value.
         */
        public void fillView(DrawNoticeInfo drawNoticeInfo, Context context) {
            this.mContext = context;
            tv_time.setText(drawNoticeInfo.drawTime);
            tv_issue.setText(drawNoticeInfo.issue+"期");
            tv_lottery_name.setText(drawNoticeInfo.lotteryName);
            if (drawNoticeInfo.clientLotteryId == 30000
                    || drawNoticeInfo.clientLotteryId == 30006
                    || drawNoticeInfo.clientLotteryId == 30005) {
                // The container is cleared first because a recycled row still holds the previous
                // item's panel.
                ll_result.removeAllViews();
                // With attachToRoot true, inflate returns ll_result itself, so the lookups below
                // search the freshly added panel.
                View contentView = LayoutInflater.from(context).inflate(R.layout.inc_draw_match, ll_result, true);
                ImageView iv_icon = (ImageView) contentView.findViewById(R.id.iv_icon);
                FrameLayout ll_match = (FrameLayout) contentView.findViewById(R.id.ll_match);
                TextView tv_team1 = (TextView) contentView.findViewById(R.id.tv_team1);
                TextView tv_score = (TextView) contentView.findViewById(R.id.tv_score);
                TextView tv_team2 = (TextView) contentView.findViewById(R.id.tv_team2);

                if (drawNoticeInfo.clientLotteryId == 30000) {
                    iv_icon.setBackgroundResource(R.mipmap.ic_br_jingcai_football);
                    ll_match.setBackgroundResource(R.drawable.bg_draw_jingcaifootball);
                } else if (drawNoticeInfo.clientLotteryId == 30006) {
                    iv_icon.setBackgroundResource(R.mipmap.ic_br_jingcai_basketball);
                    ll_match.setBackgroundResource(R.drawable.bg_draw_jingcaibasketball);
                } else if (drawNoticeInfo.clientLotteryId == 30005) {
                    iv_icon.setBackgroundResource(R.mipmap.ic_br_beidan);
                    ll_match.setBackgroundResource(R.drawable.bg_draw_jingcaifootball);
                }
                if (!TextUtils.isEmpty(drawNoticeInfo.drawNumber)) {
                    // Needs at least four comma-separated fields: "A,B,C,D" shows team1 as "A(B)",
                    // the score as "D" and team2 as "C".
                    String[] ss = drawNoticeInfo.drawNumber.split(",");
                    tv_team1.setText(ss[0]+"("+ss[1]+")");
                    tv_score.setText(ss[3]);
                    tv_team2.setText(ss[2]);
                } else {
                    // Only team1 gets the waiting text; the score and team2 keep whatever the
                    // freshly inflated panel holds.
                    tv_team1.setText("等待开奖中");
                }
            } else {
                // The DrawNumber instance is not kept; only what its constructor does with
                // ll_result matters here.
                DrawNumber drawNumber = new DrawNumber(context, ll_result, drawNoticeInfo.drawNumber, 0, drawNoticeInfo.clientLotteryId);
            }
        }
    }
}
