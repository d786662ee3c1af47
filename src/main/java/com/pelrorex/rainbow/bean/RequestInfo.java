/*
 * Builds the signed parameter set for one backend call. The service name, method name and JSON
 * arguments become one JSON string. That string is signed with an MD5 digest over the signing key,
 * the system id, the request text and a timestamp to the second. reqMapCreate returns the fields
 * as plain strings, and the reqFileMapCreate overloads return them as text/plain OkHttp bodies,
 * one overload adding file parts. The static builders share only the class constants, and each
 * call takes a fresh timestamp.
 */
package com.pelrorex.rainbow.bean;

import java.io.File;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求参数bean
 */
public class RequestInfo extends BaseBean{

    private static final long serialVersionUID = -3344660866165147644L;

    /**
     * 系统编号
     */
    private final static String SYSID = "YOUR_SYS_ID";
    /**
     * 签名秘钥
     */
    private final static String SIGNKEY = "YOUR_SIGN_KEY";
    /**
     * ssoid
     */
    private final static String SSOID = "ime_public_ssoid";

    private String service = "";
    private String method = "";
    private JSONObject param = null;
    
    /**
     * All three fields are overwritten here, so a null passed in replaces the empty-string
     * defaults.
     */
    public RequestInfo(String service, String method, JSONObject param) {
        super();
        this.service = service;
        this.method = method;
        this.param = param;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Object getParam() {
        return param;
    }

    public void setParam(JSONObject param) {
        this.param = param;
    }

    
	/**
	 * org.json drops a key whose value is null, so a null param gives a request with no args key.
	 * Returns null only if a put throws.
	 */
	public JSONObject buildRequest() {
		JSONObject json = new JSONObject();
		try {
			json.put("service", service);
			json.put("method", method);
			json.put("args", param);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return json;
	}

	/**
	 * 生成请求参数
	 * @param service 项目名
	 * @param method 方法名
	 * @param param 参数
	 */
	public static Map<String, String> reqMapCreate(String service, String method, JSONObject param) {
		// Hashtable rejects null values. If signing yields null, the put throws and the catch
		// below absorbs it, so the caller gets a map holding only the entries added before that
		// point.
		Map<String, String> map = new Hashtable<String, String>();
		try {
			String req = reqCreate(service, method, param);
			map.put("req", req);
			// A new formatter per call, since SimpleDateFormat keeps mutable state. The same
			// timestamp string is both signed and sent, so both must come from this one value.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
			String timestamp = df.format(new Date());
			map.put("sign", sign(SYSID, req, timestamp));
			map.put("sysid", SYSID);
			map.put("timestamp", timestamp);
			map.put("v", "1.0");
			map.put("type", "1");
			map.put("ssoid", SSOID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * 生成请求
	 * @param service 项目名
	 * @param method 方法名
	 * @param json 参数列表
	 */
	public static String reqCreate(String service, String method, JSONObject json) {
		// Going through an instance keeps the static builders and buildRequest on one JSON shape:
		// service, method, args.
		RequestInfo req = new RequestInfo(service, method, json);
		return req.buildRequest().toString();
	}

    public static Map<String, RequestBody> reqFileMapCreate(String service, String method, JSONObject param) {
        // Mirrors reqMapCreate field for field, but each value is wrapped as a text/plain body so
        // it can be sent as a multipart form field.
        Map<String, RequestBody> map = new Hashtable<String, RequestBody>();
        try {
            String req = reqCreate(service, method, param);
            map.put("req", RequestBody.create(MediaType.parse("text/plain"), req));

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
            String timestamp = df.format(new Date());
            String sign = sign(SYSID, req, timestamp);
            map.put("sign", RequestBody.create(MediaType.parse("text/plain"), sign));
            map.put("sysid", RequestBody.create(MediaType.parse("text/plain"), SYSID));
            map.put("timestamp", RequestBody.create(MediaType.parse("text/plain"), timestamp));
            map.put("v", RequestBody.create(MediaType.parse("text/plain"), "1.0"));
            map.put("type", RequestBody.create(MediaType.parse("text/plain"), "1"));
            map.put("ssoid", RequestBody.create(MediaType.parse("text/plain"), SSOID));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    /**
     * 上传文件
     */
    public static Map<String, RequestBody> reqFileMapCreate(String service, String method, JSONObject param, List<String> filesPath) {
        // The signature covers only the req text, not the files. The path list is checked after
        // the base fields are built, and a null or empty list throws.
        Map<String, RequestBody> map =reqFileMapCreate(service,method,param);
        if (filesPath == null || filesPath.size() == 0) {
            throw new UnsupportedOperationException("filesPath can not be null or empty");
        }
        for (int i = 0; i < filesPath.size(); i++) {
            String filePath = filesPath.get(i);
            // One key per index: three paths give file0, file1 and file2.
            String key = "file" + i;//每个文件的key不同
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), new File(filePath));
            // The key closes a quoted name and appends a filename attribute. For index 0 it reads
            // file0"; filename="file0, so wrapped as name="..." it gives both name and filename.
            map.put(key + "\"; filename=\"" + key, requestBody);
        }
        return map;
    }

	/**
	 * 签名
	 */
	private static String sign(final String sysid, final String req, final String timestamp) throws Exception {
		// The signed text is key + sysid + req + timestamp + key, joined with no separators and
		// encoded as UTF-8. The receiver must rebuild exactly this string, so changing the order
		// or the timestamp format breaks the match. Returns null if no MD5 digest is available.
		StringBuilder builder = new StringBuilder();
		builder.append(SIGNKEY).append(sysid).append(req).append(timestamp).append(SIGNKEY);
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			return null;
		}
		md.update(builder.toString().getBytes("utf-8"));
		return byte2hex(md.digest());
	}

	/**
	 * Masking with 0xFF turns negative bytes into 128–255, and single digits get a leading zero.
	 * Byte -1 gives ff, and byte 10 gives a then 0a. A 16-byte MD5 digest yields 32 characters,
	 * upper-cased at the end.
	 */
	private static String byte2hex(byte[] b) {
		StringBuffer sb = new StringBuffer();
		String tmp = "";
		for (int n = 0; n < b.length; n++) {
			tmp = (Integer.toHexString(b[n] & 0XFF));
			sb.append((tmp.length() == 1) ? "0" + tmp : tmp);
			tmp = "";
		}
		return sb.toString().toUpperCase();
	}
}
