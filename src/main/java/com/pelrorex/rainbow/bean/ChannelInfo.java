/*
 * A channel entry with id and name; the list holds nested channel entries of the same type.
 */
package com.pelrorex.rainbow.bean;

import java.util.ArrayList;

public class ChannelInfo extends BaseBean {
    private static final long serialVersionUID = 4350037616780835665L;

    public int tdId;
    public String tdName;
    public ArrayList<ChannelInfo> list;
}
