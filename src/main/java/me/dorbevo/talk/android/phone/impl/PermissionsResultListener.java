package me.dorbevo.talk.android.phone.impl;

/**
 * 动态权限申请的结果
 */
public interface PermissionsResultListener {

    void onPermissionGranted();

    void onPermissionDenied();
}
