/*
 * Adds no fields of its own beyond what it inherits from BaseBean, only a serialization version
 * id.
 */
package com.pelrorex.rainbow.bean;

public class NODATA extends BaseBean {
	private static final long serialVersionUID = -929006066678236214L;
}
