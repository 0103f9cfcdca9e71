package com.BRIMELOR.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.BRIMELOR.exception.ParseException;
import com.BRIMELOR.exception.ServerConnException;
import com.BRIMELOR.net.engine.Ihandler;
import com.BRIMELOR.utils.LogUtils;
import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

/**
 * Http 请求与解析
 */
public class NetworkUtil {

	/**
	 * 设置：服务器地址（如 http://127.0.0.1:8080）。设置后每个请求的 scheme 与 host 都换成它，路径和参数不变。
	 */
	public static final String SERVER_PROPERTY = "dorbevo.server";

	/**
	 * 检查网络是否可用
	 */
	public static boolean checkNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 本机的 IPv4 地址（非回环），没有网络时为空串
	 */
	public static String getHostIP() {
		try {
			for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(nif.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			LogUtils.e(e.toString());
		}
		return "";
	}

	/**
	 * 网络类型：WIFI、2G、3G、4G，没有网络时为空串
	 */
	public static String GetNetworkType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return "";
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "WIFI";
		}
		switch (info.getSubtype()) {
			case android.telephony.TelephonyManager.NETWORK_TYPE_GPRS:
			case android.telephony.TelephonyManager.NETWORK_TYPE_EDGE:
			case android.telephony.TelephonyManager.NETWORK_TYPE_CDMA:
				return "2G";
			case android.telephony.TelephonyManager.NETWORK_TYPE_LTE:
				return "4G";
			default:
				return "3G";
		}
	}

	public static Object getAndParse(String url, Map<String, String> data, Class<?> clazz, int timeout) throws ParseException, ServerConnException {
		return parse(url, request("GET", url, data, timeout, null), clazz);
	}

	public static Object getAndParse(String url, Map<String, String> data, Ihandler handler, int timeout) throws ParseException, ServerConnException {
		return parse(url, request("GET", url, data, timeout, null), handler);
	}

	public static Object postAndParse(String url, Map<String, String> data, Class<?> clazz, int timeout) throws ParseException, ServerConnException {
		return postAndParse(url, data, clazz, timeout, true, null);
	}

	/**
	 * @param postFlag 为 true 且 postTag 不为空时，postTag 作为请求的 User-Agent
	 */
	public static Object postAndParse(String url, Map<String, String> data, Class<?> clazz, int timeout,
			boolean postFlag, String postTag) throws ParseException, ServerConnException {
		return parse(url, request("POST", url, data, timeout, postFlag ? postTag : null), clazz);
	}

	public static Object postAndParse(String url, Map<String, String> data, Ihandler handler, int timeout) throws ParseException, ServerConnException {
		return parse(url, request("POST", url, data, timeout, null), handler);
	}

	/**
	 * 参数拼成表单串，供日志查看
	 */
	public static String mapToDESStr(Map<String, String> map) {
		return encode(map);
	}

	private static Object parse(String url, String body, Class<?> clazz) throws ParseException {
		try {
			return JSON.parseObject(body, clazz);
		} catch (RuntimeException e) {
			throw new ParseException(url);
		}
	}

	private static Object parse(String url, String body, Ihandler handler) throws ParseException {
		try {
			return handler.parse(body);
		} catch (Exception e) {
			throw new ParseException(url);
		}
	}

	private static String request(String method, String url, Map<String, String> data, int timeout, String userAgent)
			throws ServerConnException {
		String form = encode(data);
		String target = redirect(url);
		if ("GET".equals(method) && form.length() > 0) {
			target += (target.contains("?") ? "&" : "?") + form;
		}
		LogUtils.i(method + " " + target);
		HttpURLConnection conn = null;
		int code;
		try {
			conn = (HttpURLConnection) new URL(target).openConnection();
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			conn.setRequestMethod(method);
			if (userAgent != null) {
				conn.setRequestProperty("User-Agent", userAgent);
			}
			if ("POST".equals(method)) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				try {
					out.write(form.getBytes("UTF-8"));
				} finally {
					out.close();
				}
			}
			code = conn.getResponseCode();
		} catch (IOException e) {
			if (conn != null) {
				conn.disconnect();
			}
			throw new ServerConnException(target);
		}
		if (code != HttpURLConnection.HTTP_OK) {
			conn.disconnect();
			throw new ServerConnException(target);
		}
		try {
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] bytes = new byte[4096];
			int n;
			while ((n = in.read(bytes)) != -1) {
				buffer.write(bytes, 0, n);
			}
			in.close();
			return buffer.toString("UTF-8");
		} catch (IOException e) {
			throw new ServerConnException(target);
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * 设置了 dorbevo.server 时，把网址的 scheme 与 host 换成它（网址两端的空白去掉，如 java.net.URL 所做）
	 */
	public static String redirect(String url) {
		String server = System.getProperty(SERVER_PROPERTY);
		if (TextUtils.isEmpty(server)) {
			return url;
		}
		URI uri = URI.create(url.trim());
		String rest = uri.getRawPath() == null ? "" : uri.getRawPath();
		if (uri.getRawQuery() != null) {
			rest += "?" + uri.getRawQuery();
		}
		return server.replaceAll("/+$", "") + rest;
	}

	private static String encode(Map<String, String> data) {
		StringBuilder form = new StringBuilder();
		if (data == null) {
			return "";
		}
		try {
			// a raw map may hold other values (a Long id): each is sent as its text
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
						.append(URLEncoder.encode(entry.getValue() == null ? "" : String.valueOf(entry.getValue()), "UTF-8"));
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return form.toString();
	}
}
