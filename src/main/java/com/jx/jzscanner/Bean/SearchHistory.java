package com.jx.jzscanner.Bean;

/**
 * One search text in search_history_table. The history column is unique, so saving a text again
 * replaces its old row.
 */
public class SearchHistory {
    private long id;
    //搜索内容
    private String history;

    public SearchHistory(String history) {
        this.history = history;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHistory() {
        return history;
    }
}
