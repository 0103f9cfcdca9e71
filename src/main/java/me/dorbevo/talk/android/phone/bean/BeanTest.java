/*
 * Holds one image URL string behind a plain getter and setter.
 */
package me.dorbevo.talk.android.phone.bean;

public class BeanTest {
    String imageurl;

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
