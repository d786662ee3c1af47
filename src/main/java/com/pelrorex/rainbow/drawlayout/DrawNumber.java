/*
 * Fills a LinearLayout with one view per number parsed from a comma-separated string, all from the
 * constructor. For lotteryId 102, 103, 106 or 107, or lotteryId 0 with playType 30001 to 30004,
 * numbers become padded blocks on corners_shape_green_bg. Any other lotteryId, or lotteryId 0 with
 * another non-zero playType, gets 36 dp ball views. With lotteryId 0 and playType 0 nothing is
 * drawn and the container is not cleared.
 */
package com.pelrorex.rainbow.drawlayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.yuanyuan.commons.utils.DensityUtils;

public class DrawNumber {

    Context mContext;
    LinearLayout ll_number;

    public DrawNumber(Context context, LinearLayout ll_number, String haoma, int lotteryId, int playType) {
        mContext = context;
        this.ll_number = ll_number;
        switch (lotteryId) {
            case 0:
                if (playType != 0) {
                    switch (playType) {
                        case 30001:
                        case 30002:
                        case 30003:
                        case 30004:
                            addShengFuCaiNum(haoma);
                            break;
                        default:
                            addHaoma(haoma);
                            break;
                    }
                }
                break;
            case 102:
            case 103:
            case 106:
            case 107:
                addShengFuCaiNum(haoma);
                break;
            default:
                addHaoma(haoma);
                break;
        }
    }

    /**
     * 添加胜负彩类号码
     */
    private void addShengFuCaiNum(String haoma) {
        // Clears first so a reused container shows only this string; blocks wrap their text and
        // sit 5 dp apart through rightMargin.
        ll_number.removeAllViews();

        String[] redShengFuCai = haoma.split(",");


        LayoutParams redBallParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        redBallParams.gravity = Gravity.CENTER;
        redBallParams.rightMargin = DensityUtils.dp2px(mContext, 5);

        for (int i = 0; i < redShengFuCai.length; i++) {
            ll_number.addView(getBtn(redShengFuCai[i], R.drawable.corners_shape_green_bg, false), redBallParams);
        }

    }

    //显示出号球
    private void addHaoma(String haoma) {
        ll_number.removeAllViews();

        // A '#' splits ic_red_ball numbers from ic_blue_ball ones. Example: "01,05,12#07,09" gives
        // three red-ball views, then 07 on a blue ball set 5 dp off by leftMargin, then 09 using
        // the red params with no gap.
        int blueBallIndex = haoma.indexOf("#");
        int mWidth = DensityUtils.dp2px(mContext, 36);
        LayoutParams redBallParams = new LayoutParams(mWidth, mWidth);
        redBallParams.gravity = Gravity.CENTER;


        if (blueBallIndex != -1) {

            String redNums[] = haoma.substring(0, blueBallIndex)
                    .split(",");
            for (int i = 0; i < redNums.length; i++) {
                ll_number.addView(
                        getBtn(redNums[i], R.mipmap.ic_red_ball, true), redBallParams);
            }

            String blueNums[] = haoma.substring(blueBallIndex + 1)
                    .split(",");

            LayoutParams blueBallParams = new LayoutParams(mWidth, mWidth);
            blueBallParams.gravity = Gravity.CENTER;
            blueBallParams.leftMargin = DensityUtils.dp2px(mContext, 5);

            for (int i = 0; i < blueNums.length; i++) {
                if (i == 0) {
                    ll_number.addView(
                            getBtn(blueNums[i], R.mipmap.ic_blue_ball, true), blueBallParams);
                } else {
                    ll_number.addView(
                            getBtn(blueNums[i], R.mipmap.ic_blue_ball, true), redBallParams);
                }

            }
        } else {
            // Without '#' every number uses ic_red_ball. String.split drops trailing empty parts,
            // but an empty string still yields one empty element and so one blank ball.
            String nums[] = haoma.split(",");
            for (int i = 0; i < nums.length; i++) {
                ll_number.addView(
                        getBtn(nums[i], R.mipmap.ic_red_ball, true), redBallParams);
            }
        }

    }

    private TextView getBtn(String text, int bgDraw, boolean isRedBall) {
        TextView childNumBtn = null;
        childNumBtn = new TextView(mContext);
        childNumBtn.setGravity(Gravity.CENTER);

        // Balls get no padding so the text fits the fixed 36 dp square; only blocks get 4 dp on
        // each side.
        if (!isRedBall) {
            int padding = DensityUtils.dp2px(mContext, 4);
            childNumBtn.setPadding(padding, padding, padding, padding);//胜负彩中号码块的号码与上下左右的间距
        }

        childNumBtn.setText(text);
        childNumBtn.setBackgroundResource(bgDraw);
        childNumBtn.setTextColor(Color.WHITE);
        return childNumBtn;
    }

}
