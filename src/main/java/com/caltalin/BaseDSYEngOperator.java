/*
 * Drives an EvaRecorder speech-evaluation recorder. Setters store server and logging settings in
 * fields. startEvaluate turns all fields into a RecordConfigBean through buildConfig, gets a
 * recorder from EvaRecorder.getInstance and starts recording. stopEvaluate and destoryRecorder act
 * on the recorder from the latest startEvaluate, and do nothing before the first one. A setting
 * changed after a start reaches a recorder only at the next startEvaluate.
 */
package com.caltalin;

import android.content.Context;

import com.bean.EvaRequestParamBean;
import com.bean.RecordConfigBean;
import com.callback.DSYRecordCallBack;
import com.jalrevan.EvaRecorder;

public class BaseDSYEngOperator
{
	/**
	 * Null until startEvaluate runs, which is why stop and destroy check it first.
	 */
	private EvaRecorder engine;
	private final Context context;
	
	/**
	 * Audio defaults are mono, 16-bit and 16000 Hz; they have no setters, so every config carries
	 * them.
	 */
	private int channels = 1;
	private int bits = 16;
	private int frequency = 16000;
	private int recordInterval = 50;
	private String audioType = "WAVE";
	
	private int readServerDataTimeout = 30000;
	private int connectServerTimeout = 30000;
	private String token = "";
	private String groupId = "";
	private String evaServerUrl = "";
	
	private Boolean logOn = true;
	private Boolean streamLogOn = true;
	
	public BaseDSYEngOperator(Context context) {
		super();
		this.context = context;
	}
	
	/**
	 * Builds a new bean from the current field values on each call, so it must run after the
	 * setters to pick them up.
	 */
	private RecordConfigBean buildConfig(){
		RecordConfigBean recordConfigBean = new RecordConfigBean();
		recordConfigBean.setRecordChannels(channels);
		recordConfigBean.setRecordBits(bits);
		recordConfigBean.setRecordFrequency(frequency);
		recordConfigBean.setRecordInterval(recordInterval);
		recordConfigBean.setAudioType(audioType);
		
		recordConfigBean.setReadServerDataTimeout(readServerDataTimeout);
		recordConfigBean.setConnectSercerTimeout(connectServerTimeout);
		recordConfigBean.setToken(token);
		recordConfigBean.setGroupId(groupId);
		recordConfigBean.setEvaServerUrl(evaServerUrl);
		
		recordConfigBean.setLogOn(this.logOn);
		recordConfigBean.setStreamLogOn(this.streamLogOn);
		
		return recordConfigBean;
	}
	
	/**
	 * 销毁录音机
	 */
	public void destoryRecorder() {
	        if (engine != null) {
	                engine.release();
	        }
	}

	public String getEvaServerUrl() {
		return evaServerUrl;
	}

	public String getGroupId() {
		return groupId;
	}

	public Boolean getLogOn() {
		return logOn;
	}

	public Boolean getStreamLogOn() {
		return streamLogOn;
	}

	public String getToken() {
		return token;
	}

	/**
	 * 初始化评测录音机
	 */
	public void initDSYEngRecorder(Context context, String sourceFilePath, String destFilePath) {					
		// Only passes its own context and paths to EvaRecorder.copyAssetFile; it neither creates
		// nor touches engine.
		EvaRecorder.copyAssetFile(context, sourceFilePath, destFilePath);
	}

	public void setConnectServerTimeout(int connectServerTimeout) {
		this.connectServerTimeout = connectServerTimeout;
	}

	public void setEvaServerUrl(String evaServerUrl) {
		this.evaServerUrl = evaServerUrl;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setLogOn(Boolean logOn) {
		this.logOn = logOn;
	}

	public void setReadServerDataTimeOut(int readServerDataTimeout) {
		this.readServerDataTimeout = readServerDataTimeout;
	}

	public void setStreamLogOn(Boolean streamLogOn) {
		this.streamLogOn = streamLogOn;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * 创建录音机并开始录音评测
	 */
	public void startEvaluate(String studyDataUuid, EvaRequestParamBean paramBean,DSYRecordCallBack callBack){
		// Each call replaces engine with the instance getInstance returns; the previous one is not
		// released here.
		engine = EvaRecorder.getInstance(context, buildConfig());
		engine.startRecord(studyDataUuid,paramBean, callBack);
	}

	/**
	 * 停止录音评测
	 */
	public void stopEvaluate(){
		if(engine != null){
			engine.stopRecord();
		}
	}
}
