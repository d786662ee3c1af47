/*
 * Shows a grid of the current month's days, styling today, signed days, past days and future days
 * differently. The constructor inflates the layout, builds the list of day cells from the current
 * date, and hands that list to a DayAdapter that backs the grid. Later, setSignDays marks the
 * cells whose dates match the given strings and passes the same list to the adapter again. getView
 * works out each cell's look from its isToday, isSign and date fields.
 */
package com.pelrorex.rainbow.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.common.CustomBaseAdapter;
import com.yuanyuan.commons.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarSign extends LinearLayout {

     TextView tv_year_month;
     NoScrollGridView gridView;
     DayAdapter adapter;
    /**
     * The single list of cells built by getLstDays, changed in place by setSignDays and shown by
     * the adapter.
     */
    List<DayInfo> lstdays=new ArrayList<>();
     /**
      * Today's day of the month; it marks the today cell and splits past days from future days
      * when colouring.
      */
     int currentdDate;

    public CalendarSign(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view= LayoutInflater.from(context).inflate(R.layout.calendar_sign,this,true);
        tv_year_month=view.findViewById(R.id.tv_year_month);
        gridView=view.findViewById(R.id.gridView);
        getLstDays();
        adapter =new DayAdapter();
        adapter.setData(lstdays);
        gridView.setAdapter(adapter);
    }

    private void getLstDays() {

        Calendar calendar= Calendar.getInstance();
        /**只查询本月签到情况*/

        tv_year_month.setText(calendar.get(Calendar.MONTH)+1+"月签到表");
        currentdDate =calendar.get(Calendar.DATE);

        //将日历设置为月份的第一天；
        calendar.set(Calendar.DATE,1);
        // 这个月1号是这个星期的第几天
        int dayofweek=calendar.get(Calendar.DAY_OF_WEEK);
        // Rolling back from the 1st wraps to the last day of the same month without changing the
        // month, so for a month of 30 days this gives 30 as the day count.
        calendar.roll(Calendar.DATE, -1);
        //获得当月一共有多少天  按最后一天获取
        int days=  calendar.get(Calendar.DATE);
        // DAY_OF_WEEK counts Sunday as 1, so dayofweek-1 blank cells come before the 1st. If the
        // 1st is a Wednesday (4), three blanks are added and day 1 falls in the fourth column.
        for (int i = 0; i <dayofweek-1 ; i++) {//出现前空
            DayInfo dayInfo =new DayInfo();
            dayInfo.date ="";
            lstdays.add(dayInfo);
        }
        for (int i = 1; i <=days ; i++) {
            DayInfo dayInfo =new DayInfo();
            dayInfo.date =i+"";
            if(currentdDate ==i){
                dayInfo.isToday =true;
            }
            lstdays.add(dayInfo);
        }


    }

    /**
     * Compares each given date string with every cell's date. It only ever sets isSign to true, so
     * marks from earlier calls stay in place.
     */
    public void setSignDays(List<String > strings){
        for (DayInfo dayInfo: lstdays
             ) {
            for (String item:strings
                 ) {
                //默认签到日期为：01，02 ，03不带0::
                if(item.startsWith("0")){
                    // Turns a zero-padded date such as "05" into "5" so that it matches the
                    // unpadded cell dates. Strings like "20" do not start with 0 and are left as
                    // they are.
                    item=item.replace("0","");
                }
                if(item.equals(dayInfo.date)){
                    dayInfo.isSign=true;
                }
            }
        }
        adapter.setData(lstdays);
    }


    /**
     * 一天
     */
    public class DayInfo {
        public  String date ="";
        public boolean isSign =false;
        public boolean isToday = false;
    }

    public class DayAdapter extends CustomBaseAdapter<DayInfo> {
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            DayInfo dayInfo= mData.get(i);
            // Grid views are recycled. A new view stores its holder as the tag, and a reused view
            // gets its holder back from that tag.
            ViewHolder viewHolder=null;
            if(view==null){
                view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.calendar_day_item,viewGroup,false);
                  viewHolder=new ViewHolder(view);
                  view.setTag(viewHolder);
            }else {
                viewHolder= (ViewHolder) view.getTag();
            }
            viewHolder.tv_day.setText(dayInfo.date);//日期


            if(dayInfo.isToday){
                viewHolder.tv_day.setBackgroundResource(R.mipmap.ic_red_ball);//背景
                viewHolder.tv_day.setTextColor(ContextCompat.getColor(viewGroup.getContext(),R.color.white));
                viewHolder.iv_signed.setVisibility(View.GONE);
            }else {
                // Clears any red-ball background left on a recycled view by an earlier today cell.
                viewHolder.tv_day.setBackgroundResource(0);
                if(dayInfo.isSign){
                    viewHolder.tv_day.setTextColor(ContextCompat.getColor(viewGroup.getContext(),R.color.red));
                    viewHolder.iv_signed.setVisibility(View.VISIBLE);
                }else    {
                    viewHolder.iv_signed.setVisibility(View.GONE);
                    // Blank padding cells are handled first because parseInt on an empty date
                    // would throw. Unsigned days after today are shown in black, while unsigned
                    // past days and blanks are grey.
                    if(TextUtils.isEmpty(dayInfo.date)){
                        viewHolder.tv_day.setTextColor(ContextCompat.getColor(viewGroup.getContext(),R.color.gray_light_txt));
                    }else if( Integer.parseInt(dayInfo.date)> currentdDate){
                        viewHolder.tv_day.setTextColor(ContextCompat.getColor(viewGroup.getContext(),R.color.black));
                    }else {
                        viewHolder.tv_day.setTextColor(ContextCompat.getColor(viewGroup.getContext(),R.color.gray_light_txt));
                    }


                }




            }

            return view;
        }

        /**
         * ButterKnife.bind fills these fields through the generated binding class, so they must
         * stay non-private.
         */
        class ViewHolder{
            @BindView(R.id.tv_day)
            TextView tv_day;
            @BindView(R.id.tv_jcr)
            TextView tv_jcr;
            @BindView(R.id.iv_signed)
            ImageView iv_signed;

            public ViewHolder(View view) {
                ButterKnife.bind(this,view);
            }
        }

    }
}
