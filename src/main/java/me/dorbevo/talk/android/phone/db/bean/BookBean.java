/*
 * Holds one textbook record: a Long id plus five text fields for name, grade code, type code,
 * image reference and study time, read and written through plain getters and setters. It
 * implements Serializable, so instances can go through Java object serialization.
 */
package me.dorbevo.talk.android.phone.db.bean;

import java.io.Serializable;

/**
 * 教材
 */
public class BookBean implements Serializable {

    /**
     * Boxed Long, so null means no id yet. BookBeanDao leaves a null id unbound on insert and then
     * stores the generated row id back through setBook_id.
     */
    private Long book_id;
    private String book_name;
    private String grade_code;
    private String type_code;
    private String book_images;
    private String study_time;

    public BookBean() {
    }

    public BookBean(Long book_id) {
        this.book_id = book_id;
    }

    /**
     * Argument order matches the BOOK_BEAN column order, which BookBeanDao.readEntity relies on
     * when it builds a bean from a cursor row.
     */
    public BookBean(Long book_id, String book_name, String grade_code, String type_code, String book_images, String study_time) {
        this.book_id = book_id;
        this.book_name = book_name;
        this.grade_code = grade_code;
        this.type_code = type_code;
        this.book_images = book_images;
        this.study_time = study_time;
    }

    public Long getBook_id() {
        return book_id;
    }

    public void setBook_id(Long book_id) {
        this.book_id = book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getGrade_code() {
        return grade_code;
    }

    public void setGrade_code(String grade_code) {
        this.grade_code = grade_code;
    }

    public String getType_code() {
        return type_code;
    }

    public void setType_code(String type_code) {
        this.type_code = type_code;
    }

    public String getBook_images() {
        return book_images;
    }

    public void setBook_images(String book_images) {
        this.book_images = book_images;
    }

    public String getStudy_time() {
        return study_time;
    }

    public void setStudy_time(String study_time) {
        this.study_time = study_time;
    }
}
