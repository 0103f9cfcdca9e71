package com.BRIMELOR;

import android.content.Context;

public class ENGlobalParams {

	public static int Debuggable = 0;
	public static Context applicationContext;

	/**
	 * Set this in Application before any request; otherwise every EasyNetAsyncTask ends in
	 * failed().
	 */
	public static int mainPID = -1;
	public static String sign;

	public static boolean showToast;

	public static String engin_param="";
	public static  StringBuffer callInfo=new StringBuffer();

	public static String error_details="";


}
