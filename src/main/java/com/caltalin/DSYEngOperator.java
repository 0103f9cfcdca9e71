/*
 * Adds a static factory to BaseDSYEngOperator; each getOperatorInstance call builds a new,
 * separate operator.
 */
package com.caltalin;

import android.content.Context;

public class DSYEngOperator extends BaseDSYEngOperator{
	public DSYEngOperator(Context context) {
		super(context);
	}

	public static DSYEngOperator getOperatorInstance(Context context){
		return new DSYEngOperator(context);
	}
	
	public void dsyOperatorCallBack(){
	}
}
