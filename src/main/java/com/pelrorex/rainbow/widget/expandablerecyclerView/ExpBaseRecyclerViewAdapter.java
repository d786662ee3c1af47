/*
 * Flattens a list of groups into adapter positions. Each group takes one row, and an expanded
 * group is followed by one row per child. getItemCount and locate walk the same list in the same
 * order and keep no cached index, so positions always follow the current expand flags. A group tap
 * flips its flag and calls notifyDataSetChanged, so the count and the mapping are recomputed
 * before rows rebind. Subclasses supply the views, the holder and the binding, and get group and
 * child data cast to G and C.
 */
package com.pelrorex.rainbow.widget.expandablerecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over groups with children: each group is a row followed, while expanded,
 * by one row per child. A group tap toggles its children when groups are clickable.
 */
public abstract class ExpBaseRecyclerViewAdapter<G, C, VH extends ExpBaseViewHolder> extends RecyclerView.Adapter<VH> {

    public static final int VIEW_TYPE_GROUP = 0;
    public static final int VIEW_TYPE_CHILD = 1;

    private Context mContext;
    /**
     * The list is held by reference, so outside edits to it or to expand flags show after the next
     * notify.
     */
    private List<ExpRecyclerViewData> mAllDatas;
    private boolean groupClickable = true;
    private OnRecyclerViewListener.OnItemClickListener itemClickListener;

    public ExpBaseRecyclerViewAdapter(Context context, List<ExpRecyclerViewData> datas) {
        mContext = context;
        // A null list becomes empty, so getItemCount returns 0. setAllDatas stores its argument as
        // given.
        mAllDatas = datas == null ? new ArrayList<ExpRecyclerViewData>() : datas;
    }

    /**
     * Shows the given groups; the list is kept, not copied, so callers may pass the list they
     * append to.
     */
    public void setAllDatas(List<ExpRecyclerViewData> datas) {
        mAllDatas = datas;
        notifyDataSetChanged();
    }

    public void setGroupClickable(boolean groupClickable) {
        this.groupClickable = groupClickable;
    }

    public void setOnItemClickListener(OnRecyclerViewListener.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public abstract void onBindGroupHolder(VH holder, int groupPosition, int position, G groupData);

    public abstract void onBindChildpHolder(VH holder, int groupPosition, int position, int childPosition, C childData);

    public abstract View getGroupView(ViewGroup parent);

    public abstract View getChildView(ViewGroup parent);

    public abstract VH createRealViewHolder(Context context, View view, int viewType);

    @Override
    public int getItemCount() {
        int count = 0;
        for (ExpRecyclerViewData data : mAllDatas) {
            // Each group counts one row, plus its children when expanded. Groups of 3 and 2
            // children with only the first expanded give 1 + 3 + 1 = 5.
            count += 1 + (data.isExpand() ? data.getChildList().size() : 0);
        }
        return count;
    }

    /**
     * Returns {group, child} for an adapter position; child is -1 on a group row.
     */
    private int[] locate(int position) {
        // Trace with those groups. For position 3, group 0 lowers it to 2, and 2 < 3 gives {0, 2}.
        // For position 4, group 0 lowers it to 3, which is not below 3, so 3 is subtracted to give
        // 0, and group 1 then returns {1, -1}.
        for (int g = 0; g < mAllDatas.size(); g++) {
            if (position == 0) return new int[]{g, -1};
            position--;
            ExpRecyclerViewData data = mAllDatas.get(g);
            int children = data.isExpand() ? data.getChildList().size() : 0;
            if (position < children) return new int[]{g, position};
            position -= children;
        }
        // This is reached only for positions at or beyond getItemCount. The message shows what was
        // left after subtracting.
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        // The type is decided from the current flags, so the same position can change type after a
        // group is toggled.
        return locate(position)[1] < 0 ? VIEW_TYPE_GROUP : VIEW_TYPE_CHILD;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == VIEW_TYPE_GROUP ? getGroupView(parent) : getChildView(parent);
        return createRealViewHolder(mContext, view, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final VH holder, int position) {
        int[] at = locate(position);
        final int groupPosition = at[0], childPosition = at[1];
        final ExpRecyclerViewData data = mAllDatas.get(groupPosition);
        boolean isGroup = childPosition < 0;
        // The holder names the tappable sub-view by id. If that id is not found in this row, the
        // whole row takes the click.
        View clickView = holder.itemView.findViewById(isGroup ? holder.getGroupViewResId() : holder.getChildViewResId());
        if (clickView == null) clickView = holder.itemView;
        if (isGroup) {
            // The casts are unchecked because of erasure, so data of the wrong type fails only
            // where the subclass uses it as G or C.
            onBindGroupHolder(holder, groupPosition, position, (G) data.getGroupData());
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag flips before the listener runs, so the listener sees the new state.
                    // With groupClickable false, the listener still fires and nothing toggles.
                    if (groupClickable) {
                        data.setExpand(!data.isExpand());
                        // A full refresh is used because the row count changes by the group's
                        // child count.
                        notifyDataSetChanged();
                    }
                    if (itemClickListener != null) {
                        itemClickListener.onGroupItemClick(groupPosition, VIEW_TYPE_GROUP, v);
                    }
                }
            });
        } else {
            onBindChildpHolder(holder, groupPosition, position, childPosition, (C) data.getChildList().get(childPosition));
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // groupPosition and childPosition are fixed at bind time, while the first
                        // argument is read from the holder at tap time.
                        itemClickListener.onChildItemClick(holder.getAdapterPosition(), groupPosition, childPosition, v);
                    }
                }
            });
        }
    }
}
