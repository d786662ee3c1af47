/*
 * List adapter that edits one rate per lottery. mData holds the agent's "lotteryId|rate" strings
 * and fixes the rows, while rates maps each lottery id to the text typed for it. setRates seeds
 * rates from the user's current list, each ViewHolder writes edits back through its TextWatcher,
 * and getRebates reads rates in mData order to build the list to save. Because rates is keyed by
 * id rather than by row view, typed values survive row recycling.
 */
package com.pelrorex.rainbow.tuiguang;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.caipiao.LotteryUtil;
import com.pelrorex.rainbow.common.CustomBaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One row per lottery of the agent's own rebates ("lotteryId|rate"): the lottery name, the agent's
 * rate as the upper bound and a field for the downline user's rate.
 */
public class YJSetAdapter extends CustomBaseAdapter<String> {
    /**
     * The downline user's rate per lottery id, as typed in the rows.
     */
    private final Map<String, String> rates = new HashMap<>();

    /**
     * Fills the fields from the user's current rebates ("lotteryId|rate"); null leaves them empty.
     */
    public void setRates(List<String> current) {
        // Entries that do not split into exactly two parts on '|' are skipped. A repeated id keeps
        // the later rate.
        rates.clear();
        if (current != null) {
            for (String entry : current) {
                String[] kv = entry.split("\\|");
                if (kv.length == 2) rates.put(kv[0], kv[1]);
            }
        }
        // Redraws so the visible fields show the new values.
        notifyDataSetChanged();
    }

    /**
     * The typed rates as "lotteryId|rate" in row order; rows left empty are not included.
     */
    public ArrayList<String> getRebates() {
        ArrayList<String> list = new ArrayList<>();
        for (String entry : mData) {
            // Ids missing from rates or mapped to empty text are skipped, and ids in rates that
            // are absent from mData are never returned. Example: mData "3|6", "7|4" with rates
            // {3="5", 7=""} gives just "3|5".
            String id = entry.split("\\|")[0];
            if (!TextUtils.isEmpty(rates.get(id))) list.add(id + "|" + rates.get(id));
        }
        return list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each entry's id must parse as an integer. kv[1] is the agent's maximum, shown as text
        // only.
        String[] kv = mData.get(position).split("\\|");
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yj_set, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The id is switched before the text, so the watcher files the shown value under this row.
        vh.lotteryId = kv[0];
        vh.tv_lottery_name.setText(LotteryUtil.getLotteryNameById(Integer.parseInt(kv[0])));
        vh.tv_max_rate.setText("最高" + kv[1] + "%");
        // setText fires the watcher, which stores the shown text back under lotteryId. An id with
        // no rate therefore gets an empty entry, which getRebates still skips.
        vh.et_rate.setText(rates.get(kv[0]));
        return convertView;
    }

    class ViewHolder implements TextWatcher {
        TextView tv_lottery_name;
        TextView tv_max_rate;
        EditText et_rate;
        String lotteryId;

        ViewHolder(View view) {
            tv_lottery_name = (TextView) view.findViewById(R.id.tv_lottery_name);
            tv_max_rate = (TextView) view.findViewById(R.id.tv_max_rate);
            et_rate = (EditText) view.findViewById(R.id.et_rate);
            // The watcher is attached once per inflated row and stays attached. Reassigning
            // lotteryId is what points it at a different lottery when the row is reused.
            et_rate.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The stored text is trimmed, so a field holding only spaces is stored as empty and
            // left out of getRebates.
            rates.put(lotteryId, s.toString().trim());
        }
    }
}
