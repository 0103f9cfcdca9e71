// Stand-in for the push SDK's DWPushConfig, which no registry serves: the settings of one push,
// handed between screens in an Intent.
package com.bokecc.sdk.mobile.push.core;

import java.io.Serializable;

/**
 * Push settings. orientation 1 pushes in portrait, any other value in landscape.
 */
public class DWPushConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    public int orientation = 1;
}
