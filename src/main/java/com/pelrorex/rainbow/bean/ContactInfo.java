/*
 * Plain data holder for a contact or a group, whose public fields are set directly or through the
 * constructor and the two group setters.
 */
package com.pelrorex.rainbow.bean;

/**
 * A phone contact (id, name, number) or, when built with no arguments, a contact group.
 */
public class ContactInfo {
	public long id;
	public String name;
	public String phone;
	public String sortKey;
	public long groupId;
	public String groupTitle;

	/**
	 * Leaves both ids at 0 and every string null.
	 */
	public ContactInfo() {
	}

	public ContactInfo(long id, String name, String phone, String sortKey) {
		this.id = id;
		this.name = name;
		this.phone = phone;
		this.sortKey = sortKey;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public void setGroupTitle(String groupTitle) {
		this.groupTitle = groupTitle;
	}
}
