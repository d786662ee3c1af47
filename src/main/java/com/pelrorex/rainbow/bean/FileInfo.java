/*
 * Describes a file to fetch: URL, target directory and name, plus two flags.
 */
package com.pelrorex.rainbow.bean;

public class FileInfo extends BaseBean {
	private static final long serialVersionUID = 2997162037610688972L;

	public String fileName = "";
	public String fileDir = "";
	public String url = "";
	public boolean isNotification;
	public boolean isDialog;

	/**
	 * Leaves fileDir and fileName as "" when they are not given.
	 */
	public FileInfo(String url) {
		this.url = url;
	}

	public FileInfo(String fileDir, String url) {
		this.fileDir = fileDir;
		this.url = url;
	}

	public FileInfo(String url, boolean isNotification, boolean isDialog) {
		this.url = url;
		this.isNotification = isNotification;
		this.isDialog = isDialog;
	}
}
