package com.BRIMELOR.utils;

import com.alibaba.fastjson.JSON;

/**
 * JSON 与 javabean 互转
 */
public class JSONUtils {

	/**
	 * @return 解析失败或 json 为空时返回 null
	 */
	public static <T> T readValue(String json, Class<T> clazz) {
		try {
			return JSON.parseObject(json, clazz);
		} catch (RuntimeException e) {
			LogUtils.e("JSON解析失败: " + json);
			return null;
		}
	}

	/**
	 * @return object 为 null 时返回空串
	 */
	public static String getJson(Object object) {
		return object == null ? "" : JSON.toJSONString(object);
	}
}
