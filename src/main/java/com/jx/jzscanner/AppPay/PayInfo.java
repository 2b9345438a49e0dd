package com.jx.jzscanner.AppPay;

/**
 * Holds the current order id and the server's confirmation message process-wide, created lazily
 * with double-checked locking on a volatile field. ImplZfbPay writes o_id, and ActivityPay sends,
 * clears and polls both values across threads.
 */
public class PayInfo {
    private PayInfo(){

    }
    private static volatile PayInfo INSTANCE;
    public static PayInfo getInstance(){
        if (INSTANCE==null){
            synchronized (PayInfo.class){
                if (INSTANCE==null){
                    INSTANCE=new PayInfo();
                }
            }
        }
        return INSTANCE;
    }

    private String o_id;
    private String message;
    public String getO_id() {
        return o_id;
    }
    public void setO_id(String o_id) {
        this.o_id = o_id;
    }
    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }
}
