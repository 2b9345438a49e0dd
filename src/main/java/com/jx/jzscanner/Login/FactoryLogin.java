/*
 * Maps a login type to an ILogin: "Phone" gives ImplPhone, "Email" gives ImplEmail, and anything
 * else gives null.
 */
package com.jx.jzscanner.Login;

public class FactoryLogin {
    public static ILogin createApi(String LoginType){
        if (LoginType.equals("Phone")){ //手机号
            return new ImplPhone();
        } else if (LoginType.equals("Email")){ //邮箱
            return new ImplEmail();
        }
        return null;
    }
}
