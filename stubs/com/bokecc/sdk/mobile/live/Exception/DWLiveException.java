// Stand-in for the live-streaming SDK's DWLiveException, which no registry serves: the error that
// the SDK stand-ins hand to their listeners.
package com.bokecc.sdk.mobile.live.Exception;

/**
 * Error reported by DWLive and DWLiveReplay (login refused, no stream, no recording).
 */
public class DWLiveException extends java.lang.Exception {
    public DWLiveException(String message) {
        super(message);
    }
}
