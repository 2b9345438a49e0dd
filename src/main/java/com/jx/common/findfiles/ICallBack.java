package com.jx.common.findfiles;

import java.io.File;

/*
* call back
 */
public class ICallBack {
    // 类型判断 实现类
    public interface ICallBackTarget {
        /**
         * FindFolder also calls this with directories.
         */
        public boolean isTarget(File file);
    }
    // 成功通知 实现类
    public interface ICallBackFile {
        public void isSuccess(File file);
    }
}
