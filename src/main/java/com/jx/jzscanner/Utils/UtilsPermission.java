/*
 * Requests runtime permissions through PermissionX from an activity and, once every one is
 * granted, makes sure the DCIM/JZscan folder exists before running the caller's callback. Both
 * request methods show the same explanation dialog before asking again, and the same dialog
 * pointing to the app settings for permissions that can no longer be requested. If any permission
 * is denied the callback is not called. isGetPermission only checks the current state.
 */
package com.jx.jzscanner.Utils;

import android.content.Context;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.util.List;

public class UtilsPermission {

    /**
     * Takes a FragmentActivity; applyAcPermission does the same for an AppCompatActivity.
     */
    public static void applyFgPermission(FragmentActivity fragment, List<String> permission, PermissionCallBack permissionCallBack) {
        PermissionX.init(fragment)
                .permissions(permission)
                .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                {
                    scope.showRequestReasonDialog(deniedList,
                            "即将申请的权限是程序必须依赖的权限",
                            "我已明白",
                            "取消");
                })
                .onForwardToSettings((scope, deniedList) ->
                {
                    scope.showForwardToSettingsDialog(deniedList,
                            "您需要去应用设置界面手动开启权限",
                            "我已明白",
                            "取消");
                })
                .request((allGranted, grantedList, deniedList) ->
                {
                    // The folder exists by the time success runs.
                    if (allGranted) {
                        mkdir();
                        permissionCallBack.success();
                    }
                });
    }

    /**
     * Called only when all requested permissions are granted; nothing is called on denial.
     */
    public interface PermissionCallBack {
        void success();
    }

    public static void applyAcPermission(AppCompatActivity fragment, List<String> permission, PermissionCallBack permissionCallBack) {
        PermissionX.init(fragment)
                .permissions(permission)
                .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                {
                    scope.showRequestReasonDialog(deniedList,
                            "即将申请的权限是程序必须依赖的权限",
                            "我已明白",
                            "取消");
                })
                .onForwardToSettings((scope, deniedList) ->
                {
                    scope.showForwardToSettingsDialog(deniedList,
                            "您需要去应用设置界面手动开启权限",
                            "我已明白",
                            "取消");
                })
                .request((allGranted, grantedList, deniedList) ->
                {
                    if (allGranted) {
                        mkdir();
                        permissionCallBack.success();
                    }
                });
    }

    /**
     * Whether the permission is already granted, without asking for it.
     */
    public static boolean isGetPermission(Context context, String permission) {
        return PermissionX.isGranted(context, permission);
    }

    private static void mkdir() {
        // Creates JZscan under the public DCIM folder, along with any missing parent folders.
        File sampleDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "JZscan");

        if (!sampleDir.exists()) {
            sampleDir.mkdirs();
        }
    }
}
