/*
 * General-purpose bean holding session, token, body, link and image list values, plus page and
 * payment URLs.
 */
package com.pelrorex.rainbow.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>功能：</b>普通种类<br>
 */
public class CommonBean extends BaseBean {
    private static final long serialVersionUID = 799578701029336691L;
    public String clientUserSession;
    public String type;
    public String token_id;
    public String body;
    public String link;
    public List<String> imgUrlList = new ArrayList<>();
    //H5支付
    public String payUrl;
    public String url;
}
