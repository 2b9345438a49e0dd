package com.jx.jzscanner.Bean;

import java.util.Date;

/**
 * Rate-app invitation state, kept in user_table: how often the app was opened since the last
 * answer, whether the user went to rate it and when.
 */
public class UserBean {
    private long id;
    //用户标识
    private String userCode;
    //打开次数
    private int openTimes = 0;
    //是否已评价
    private boolean isEvaluation = false;
    //评价时间
    private Date evaluationTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public int getOpenTimes() {
        return openTimes;
    }

    public void setOpenTimes(int openTimes) {
        this.openTimes = openTimes;
    }

    public boolean isEvaluation() {
        return isEvaluation;
    }

    public void setEvaluation(boolean evaluation) {
        isEvaluation = evaluation;
    }

    public Date getEvaluationTime() {
        return evaluationTime;
    }

    public void setEvaluationTime(Date evaluationTime) {
        this.evaluationTime = evaluationTime;
    }
}
