/*
 * Callback that receives the server id once an upload succeeds.
 */
package me.dorbevo.talk.android.phone.middle;

public interface CallBackYYK {
   void onUploadSuccess(String serverId);
}
