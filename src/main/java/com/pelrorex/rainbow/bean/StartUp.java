/*
 * Carries an image URL and a title as public fields.
 */
package com.pelrorex.rainbow.bean;

public class StartUp extends BaseBean{

    private static final long serialVersionUID = 6407732353086146028L;

    public String imgUrl;//图片url

    public String title;//标题


}
