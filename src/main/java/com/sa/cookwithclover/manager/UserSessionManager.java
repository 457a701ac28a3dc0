/*
 * Keeps the current Userinfo in memory on a shared instance that getInstance creates lazily.
 * setUserinfo replaces the value and clearUserinfo sets it to null, so getUserinfo returns null
 * until a value is set again; init stores the Context it is given.
 */
package com.sa.cookwithclover.manager;

import android.content.Context;

import com.sa.cookwithclover.modal.Userinfo;

public class UserSessionManager {

    private static volatile UserSessionManager instance;
    private Context context;
    private Userinfo userinfo;


    public static UserSessionManager getInstance()
    {
        if(instance == null)
        {
            synchronized (UserSessionManager.class)
            {
                instance = new UserSessionManager();
            }
        }
        return  instance;
    }

    public void init(Context context){

      this.context=context;
    }

    public Userinfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(Userinfo userinfo) {
        this.userinfo = userinfo;
    }

    public void  clearUserinfo()
    {
        this.userinfo=null;
    }

}
