/*
 * Wraps a single VersionInfo under the field name versionfo.
 */
package com.pelrorex.rainbow.bean;

public class VersionInfoBase extends BaseBean {

    private static final long serialVersionUID = -2396591321576197683L;

    public VersionInfo versionfo;


}
