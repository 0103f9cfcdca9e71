package me.dorbevo.talk.android.phone.utils.pictrueutil;

/**
 * 大图浏览里一张图片的来源（原图与缩略图）
 */
public interface ImageSource {
}
