package com.jx.common.findfiles;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * base of the file finders: the shared result list, the two call backs and the break flag
 */
public abstract class FileBase
{
    // FindTarget 的结果(每次查找前清空)
    protected List<File> List = new ArrayList<>();
    // 类型判断 为空则全部接收
    protected ICallBack.ICallBackTarget objCallTarget;
    // 找到文件的通知
    protected ICallBack.ICallBackFile objCallFile;
    /**
     * Set from the UI thread while scanTarget runs on a worker, hence volatile. scanTarget clears
     * it when a scan starts.
     */
    protected volatile boolean isBreak = false;

    public abstract List<File> FindTarget(String path);

    public abstract void scanTarget(File dir);

    public void setCallBackTarget(ICallBack.ICallBackTarget callBackTarget) {
        objCallTarget = callBackTarget;
    }

    public void setCallBackFile(ICallBack.ICallBackFile callBackFile) {
        objCallFile = callBackFile;
    }

    // 停止扫描
    public void setBreak() {
        isBreak = true;
    }

    // 扫描是否被停止
    public boolean getBreak() {
        return isBreak;
    }
}
