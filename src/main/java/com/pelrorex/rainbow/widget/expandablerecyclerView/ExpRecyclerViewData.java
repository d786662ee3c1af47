/*
 * One group's state for the expandable adapter. The adapter reads the group item and children
 * untyped and casts them, and it flips the expand flag when the group is tapped.
 */
package com.pelrorex.rainbow.widget.expandablerecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of an expandable list: the group item, its children and whether they are shown.
 */
public class ExpRecyclerViewData {

    private Object groupData;
    private List childList;
    private boolean expand;

    public ExpRecyclerViewData(Object groupData, List childList, boolean expand) {
        this.groupData = groupData;
        // A null child list becomes empty, so the adapter's size calls always find a list. A list
        // that is given is kept by reference.
        this.childList = childList == null ? new ArrayList() : childList;
        this.expand = expand;
    }

    public Object getGroupData() {
        return groupData;
    }

    public List getChildList() {
        return childList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
