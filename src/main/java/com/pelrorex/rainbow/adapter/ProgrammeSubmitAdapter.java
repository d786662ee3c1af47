/*
 * Shows a list of TouzhuquerenData items, one row per item with its name and its coloured number
 * text, and builds one submission string from the whole list. getView reuses row views through a
 * ViewHolder stored as the view's tag. getSubmitString reads mData in list order and does not
 * touch the views.
 */
package com.pelrorex.rainbow.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.caipiao.CaipiaoUtil;
import com.pelrorex.rainbow.common.CustomBaseAdapter;
import com.pelrorex.rainbow.wanfa.Dantuo;
import com.pelrorex.rainbow.wanfa.TouzhuquerenData;
import com.pelrorex.rainbow.wanfa.WanfaFactory;

public class ProgrammeSubmitAdapter extends CustomBaseAdapter<TouzhuquerenData> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TouzhuquerenData data = mData.get(position);
        ViewHolder holder ;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_programme_submit, parent , false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_haoma.setText(CaipiaoUtil.changColorDrawNumber(parent.getContext(), data.getTouzhuhaoma()));
        holder.tv_wanfa.setText(data.getName()+"：");
        return convertView;
    }

    /**
     * Joins the items' submit strings with "#", rewriting separators by kind. For a non-Dantuo
     * play, " + " becomes "//" and each space becomes "/". For a Dantuo play, " + " becomes ",",
     * "(" is dropped and ")" becomes "//", so "(01)02" becomes "01//02". Returns "" for an empty
     * list.
     */
    public String getSubmitString(){
        String result="";
        for (TouzhuquerenData d : mData){
            // The "#" depends on result being non-empty, so an item whose rewritten string is
            // empty adds no separator before the next item.
            if (!TextUtils.isEmpty(result)){
                result+="#";
            }
            if (!(WanfaFactory.create(d.getWfType(),"") instanceof Dantuo)) {
                result += (d.getSubmitString().replace(" + ", "//").replace(" ", "/"));
            }else{
                result += (d.getSubmitString().replace(" + ", ",").replace("(", "").replace(")", "//").replace(" ", "/"));
            }
        }
        System.out.println("result:"+result);
        return result;
    }

    class ViewHolder {
        @BindView(R.id.tv_wanfa)
        TextView tv_wanfa;
        @BindView(R.id.tv_haoma)
        TextView tv_haoma;
        public ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }

}
