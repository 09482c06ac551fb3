/*
 * Abstract base holding a result byte array, a validity flag and string key constants for several
 * kinds of measurement result; CardioChekBlack extends it. clearResult puts both fields back to
 * the state they start in.
 */
package com.mirilio.cardiocbeklib;

public abstract class ResultBase {


    //result datas
    protected byte [] resultData = new byte[1];
	protected boolean resultValid = true;

	//result keys
	//HbA1c测量结果
	public final static String RESULT_KEY_KA11_HBA1C = "application_result_key_ka11_hba1c";
	//血脂测量结果
	public final static String RESULT_KEY_PTS_TC = "application_result_key_pts_tc";
	public final static String RESULT_KEY_PTS_TG = "application_result_key_pts_tg";
	public final static String RESULT_KEY_PTS_HDLC = "application_result_key_pts_hdlc";
	public final static String RESULT_KEY_PTS_LDLC = "application_result_key_pts_ldlc";
	public final static String RESULT_KEY_PTS_NONHDL = "application_result_key_pts_nonhdl";
	public final static String RESULT_KEY_PTS_TC_V_HDLC = "application_result_key_pts_tc_v_hdlc";
	//尿酸测量结果
	public final static String RESULT_KEY_EA12BLUE_UA = "application_result_key_ea12blue_ua";
	//血糖红蓝共用
	public final static String RESULT_KEY_RED_OR_BLUE_GLUCOSE = "application_result_key_glucose";
	//酮体测量
	public final static String RESULT_KEY_KA11RED_KETONE = "application_result_key_ka11red_ketone";

    public void putResult(String result_key, String result_value) {

    }
    
	/**
	 * Replaces the array with a fresh one-byte array rather than clearing the old one, so any
	 * holder of the previous array keeps its contents.
	 */
	public void clearResult(){
		resultValid = true;
        resultData = new byte[1];
	}

}
