// Stand-in for the live-streaming SDK's Viewer, which no registry serves: the logged-in viewer,
// made by DWLive from the login parameters.
package com.bokecc.sdk.mobile.live.pojo;

/**
 * The viewer of a live room. The id is the viewer name given at login.
 */
public class Viewer {
    private final String id;
    private final String name;

    public Viewer(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
