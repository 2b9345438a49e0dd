/*
 * Plain holder for one PDF on the device: row id, name without the suffix, full path, containing
 * directory and an encryption flag, each set through its own setter with no checks.
 */
package com.jx.jzscanner.Bean;

/**
 * A PDF file found on the device, kept in local_pdf_table.
 */
public class LocalPDFBean {
    private long id;
    //文件名（不含.pdf）
    private String fileName;
    //文件路径
    private String filePath;
    //所在目录
    private String lastDir;
    //是否加密
    private boolean isEncrypt = false;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getLastDir() {
        return lastDir;
    }

    public void setLastDir(String lastDir) {
        this.lastDir = lastDir;
    }

    /**
     * False unless setEncrypt(true) was called, because the field starts false.
     */
    public boolean isEncrypt() {
        return isEncrypt;
    }

    public void setEncrypt(boolean encrypt) {
        isEncrypt = encrypt;
    }
}
