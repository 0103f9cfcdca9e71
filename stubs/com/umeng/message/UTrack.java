// Stand-in for the push service's alias tracking (com.umeng.message): only what the app calls.
package com.umeng.message;

public class UTrack {

    /** Told whether an alias call was taken, with a message. */
    public interface ICallBack {
        void onMessage(boolean success, String message);
    }
}
