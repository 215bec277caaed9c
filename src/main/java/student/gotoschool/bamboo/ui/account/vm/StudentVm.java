/*
 * Copies a pupil's profile into plain strings, built either from a Student or from the PersonInfo
 * returned after a save. It is Serializable and every field is a String, so it can go into Intent
 * extras and storage without extra classes. Only sex, the two names and birthday have setters. uid
 * and avatar are fixed when the object is built.
 */
package student.gotoschool.bamboo.ui.account.vm;

import java.io.Serializable;

import student.gotoschool.bamboo.api.model.PersonInfo;
import student.gotoschool.bamboo.api.model.Student;

/**
 * The logged-in pupil as it travels between screens (the "user" extra) and into CacheUtil.
 */
public class StudentVm implements Serializable {
    /**
     * Set only by the Student constructor.
     */
    private String uid;
    private String sex;
    private String username;
    private String englishName;
    private String birthday;
    private String avatar;

    public StudentVm(Student student) {
        uid = student.getUid();
        sex = student.getSex();
        username = student.getUsername();
        englishName = student.getEnglishName();
        birthday = student.getBirthday();
        avatar = student.getAvatar();
    }

    /**
     * From the profile the server returns after a save; it carries no uid.
     */
    public StudentVm(PersonInfo info) {
        // uid stays null in this constructor, so getUid returns null for an object built from
        // PersonInfo.
        sex = info.getSex();
        username = info.getUsername();
        englishName = info.getEnglishName();
        birthday = info.getBirthday();
        avatar = info.getAvatar();
    }

    public String getUid() {
        return uid;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Setters change only this copy. The Student or PersonInfo it came from is not touched.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public String toString() {
        // Prints every field, and unset ones appear as "null".
        return "StudentVm{uid=" + uid + ", sex=" + sex + ", username=" + username
                + ", englishName=" + englishName + ", birthday=" + birthday + ", avatar=" + avatar + "}";
    }
}
