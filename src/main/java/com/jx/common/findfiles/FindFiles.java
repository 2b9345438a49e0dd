/*
 * Collects or reports the regular files found beneath a directory, walking it depth first with
 * recursive File.listFiles calls whose filter does the work as a side effect. FindTarget gathers
 * matches into the inherited List through TraverseFile, while scanTarget hands each match to
 * objCallFile instead of storing it. In both walks objCallTarget, when set, decides which files
 * count, and when it is null every file counts; directories are only descended into.
 */
package com.jx.common.findfiles;

import android.text.TextUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

/**
 * find files from target path
 */
public class FindFiles extends FileBase
{
    @Override
    public List<File> FindTarget(String path) {
        // A null or empty path returns null instead of a list.
        if(!TextUtils.isEmpty(path)) {
            // Cleared first because TraverseFile appends to this same List at every level, so
            // entries from an earlier call would otherwise come back too.
            List.clear();
            // The returned list is the shared field itself, so the next FindTarget call clears and
            // refills the object the caller holds.
            return TraverseFile(new File(path));
        }
        return null;
    }

    @Override
    public void scanTarget(File dir) {
        isBreak = false;
        dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {

                // Entries reached while isBreak is true are passed over without a check or
                // callback.
                if(isBreak) return true;

                if (!file.isDirectory())
                {
                    if (null != objCallTarget) {
                        if (objCallTarget.isTarget(file)) {
                            if (null != objCallFile) {
                                objCallFile.isSuccess(file);
                            }
                            return true;
                        }
                    }
                    else {
                        if (null != objCallFile) {
                            objCallFile.isSuccess(file);
                        }
                        return true;
                    }
                    return false;
                }
                else
                {
                    scanTarget(file);
                    return false;
                }
            }
        });
    }

    private List<File> TraverseFile(File dir){
        dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                if (!file.isDirectory())
                {
                    if (null != objCallTarget) {
                        if (objCallTarget.isTarget(file)) {
                            List.add(file);
                            return true;
                        }
                    }
                    else
                    {
                        List.add(file);
                        return true;
                    }
                    return false;
                }
                else
                {
                    TraverseFile(file);
                    return false;
                }
            }
        });

        return List;
    }
}
