/*
 * Carries one error report: a Long id, the user id and IP, error details and type, a web status,
 * the page position, device info, an SDK error message and log message, engine parameters and call
 * information. Every field is a private String or Long reached through a getter and setter, and
 * the class extends BaseBean.
 */
package me.dorbevo.talk.android.phone.db.bean;

import com.BRIMELOR.base.BaseBean;

/**
 * 错误，报错信息表
 */
public class ErrorBean extends BaseBean {

    private Long id;
    /**
     * user_id is a String here, unlike the Long row ids in this package.
     */
    private String user_id;

    private String error_details;
    private String error_type;
    private String user_ip;
    private String web_status;
    //页面位置
    private String page_position;
    private String mobile_info;
    //sdk的错误提示
    private String SDK_error_msg;
    //参数
    private String engin_param;
    //调用信息
    private String call_info;
    //sdk接口调用信息
    private String SDK_log_msg;

    /**
     * Fields stay null until set, so a partly filled report is possible.
     */
    public ErrorBean() {
    }

    public ErrorBean(Long id) {
        this.id = id;
    }

    /**
     * Twelve parameters in field declaration order, all String except the leading Long id.
     * Swapping two string arguments still compiles and stores the values in the wrong fields
     * without any error.
     */
    public ErrorBean(Long id, String user_id, String error_details, String error_type, String user_ip, String web_status, String page_position, String mobile_info, String SDK_error_msg, String engin_param, String call_info, String SDK_log_msg) {
        this.id = id;
        this.user_id = user_id;
        this.error_details = error_details;
        this.error_type = error_type;
        this.user_ip = user_ip;
        this.web_status = web_status;
        this.page_position = page_position;
        this.mobile_info = mobile_info;
        this.SDK_error_msg = SDK_error_msg;
        this.engin_param = engin_param;
        this.call_info = call_info;
        this.SDK_log_msg = SDK_log_msg;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getError_details() {
        return error_details;
    }

    public void setError_details(String error_details) {
        this.error_details = error_details;
    }

    public String getError_type() {
        return error_type;
    }

    public void setError_type(String error_type) {
        this.error_type = error_type;
    }

    public String getUser_ip() {
        return user_ip;
    }

    public void setUser_ip(String user_ip) {
        this.user_ip = user_ip;
    }

    public String getWeb_status() {
        return web_status;
    }

    public void setWeb_status(String web_status) {
        this.web_status = web_status;
    }

    public String getPage_position() {
        return page_position;
    }

    public void setPage_position(String page_position) {
        this.page_position = page_position;
    }

    public String getMobile_info() {
        return mobile_info;
    }

    public void setMobile_info(String mobile_info) {
        this.mobile_info = mobile_info;
    }

    /**
     * The accessor keeps the field's upper-case SDK prefix; under the JavaBeans rule that leaves
     * names starting with two capitals as they are, the property name is SDK_error_msg.
     */
    public String getSDK_error_msg() {
        return SDK_error_msg;
    }

    public void setSDK_error_msg(String SDK_error_msg) {
        this.SDK_error_msg = SDK_error_msg;
    }

    public String getEngin_param() {
        return engin_param;
    }

    public void setEngin_param(String engin_param) {
        this.engin_param = engin_param;
    }

    public String getCall_info() {
        return call_info;
    }

    public void setCall_info(String call_info) {
        this.call_info = call_info;
    }

    public String getSDK_log_msg() {
        return SDK_log_msg;
    }

    public void setSDK_log_msg(String SDK_log_msg) {
        this.SDK_log_msg = SDK_log_msg;
    }
}
