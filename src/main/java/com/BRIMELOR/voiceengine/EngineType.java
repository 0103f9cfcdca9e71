/*
 * Enumerates the selectable voice engine kinds; TYPE_NULL is one of the five constants.
 */
package com.BRIMELOR.voiceengine;

/** 语音引擎的类型
 */
public enum EngineType {
	TYPE_LANVATIA,
	TYPE_SK,
	TYPE_NULL,
	TYPE_XS,
	TYPE_DSY
}
