/*
 * Holds an app update notice: version name and id, package URL, title and description text.
 */
package com.pelrorex.rainbow.bean;

public class UpdateInfo extends BaseBean {
    public static final long serialVersionUID = 6554958415689250068L;
    public String current_version;//版本号
    public int current_versionid;//版本id
    public String update_url;//app包 url
    public String current_versiontitle;//升级标题
    public String update_desc;//升级描述
}
