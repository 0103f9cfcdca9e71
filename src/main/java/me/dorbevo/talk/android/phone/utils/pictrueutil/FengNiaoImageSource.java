package me.dorbevo.talk.android.phone.utils.pictrueutil;

/**
 * 带尺寸的图片来源：原图地址与宽高、缩略图地址与宽高
 */
public class FengNiaoImageSource implements ImageSource {

    private final String originUrl;
    private final int originWidth;
    private final int originHeight;
    private final String thumbUrl;
    private final int thumbWidth;
    private final int thumbHeight;

    public FengNiaoImageSource(String originUrl, int originWidth, int originHeight,
                               String thumbUrl, int thumbWidth, int thumbHeight) {
        this.originUrl = originUrl;
        this.originWidth = originWidth;
        this.originHeight = originHeight;
        this.thumbUrl = thumbUrl;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
    }
}
