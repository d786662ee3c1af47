/*
 * Builds a text table out of nested LinearLayouts. The chained setters only store state: a header
 * array, a list of row arrays that keeps growing, and an optional marked column with its colour.
 * Nothing appears on screen until refreshTable removes every child row and builds new ones from
 * that state. Each row is a horizontal LinearLayout whose cells share its width equally.
 */
package com.pelrorex.rainbow.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.yuanyuan.commons.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain text table: one header row and rows of cells in equal-width columns. The setters only
 * collect the data and return this view so calls can be chained; refreshTable builds the rows.
 */
public class TableView extends LinearLayout {

    private String[] header = new String[0];
    /**
     * Rows pile up across addContents calls until clearTableContents is called. refreshTable only
     * reads them.
     */
    private List<String[]> contents = new ArrayList<>();
    //标记列（-1为不标记）及其文字颜色
    private int markColumnIndex = -1;
    private int markColor = Color.RED;

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public TableView clearTableContents() {
        contents.clear();
        return this;
    }

    public TableView setHeader(String... header) {
        // The array is kept as passed. Calling with no arguments gives an empty header, which
        // refreshTable then skips.
        this.header = header;
        return this;
    }

    public TableView addContents(List<String[]> rows) {
        contents.addAll(rows);
        return this;
    }

    public TableView setMarkColumnIndex(int index, int color) {
        markColumnIndex = index;
        markColor = color;
        return this;
    }

    /**
     * Rebuilds the table: the header on a grey background, then one row per content entry, with
     * the cells of the marked column in the mark colour.
     */
    public void refreshTable() {
        // Clearing first means repeated calls rebuild the table rather than append a second copy.
        removeAllViews();
        if (header.length > 0) {
            addRow(header, true);
        }
        for (String[] row : contents) {
            addRow(row, false);
        }
    }

    private void addRow(String[] cells, boolean isHeader) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        if (isHeader) {
            row.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.divider_normal));
        }
        int padding = DensityUtils.dp2px(getContext(), 8);
        // A row gets as many cells as its own array holds. A row shorter than the header therefore
        // has wider cells, because the weights are per row.
        for (int i = 0; i < cells.length; i++) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, padding, 0, padding);
            cell.setText(cells[i]);
            // Only content cells can take the mark colour. With the default index -1 no cell
            // matches, and header cells always use the black resource colour.
            cell.setTextColor(!isHeader && i == markColumnIndex ? markColor : ContextCompat.getColor(getContext(), R.color.black));
            // A width of 0 with weight 1 splits the row's width evenly: three cells get a third
            // each.
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
