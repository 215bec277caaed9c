/*
 * Observable view model for a user's profile screen. setInfo copies a PersonInfo through the
 * setters, and most setters then call notifyPropertyChanged with a fixed numeric id so bound views
 * refresh. The name and birthday getters show the placeholder "未设置" for null or "0". Two values
 * are derived from others: setNameCn decides whether editing is enabled, and setGender picks the
 * gender label.
 */
package student.gotoschool.bamboo.ui.mine.vm;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import student.gotoschool.bamboo.api.model.PersonInfo;

public class PersonInfoVm extends BaseObservable {
    private String avatar;
    private boolean modEnable;
    private String mobile;
    private String gendername;
    private String account;
    private String nameCn="未设置";
    private String nameEn="未设置";
    private String birthday="未设置";
    /**
     * Starts at 1, the value setGender maps to "Boy", but gendername stays null until setGender is
     * actually called.
     */
    private int gender=1;

    public String getAvatar() {
        return avatar;
    }

    /**
     * Avatar and account send no change notification, so a bound view shows a new value only if it
     * rebinds for another reason.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    @Bindable
    public boolean isModEnable() {
        return modEnable;
    }

    public void setModEnable(boolean modEnable) {
        this.modEnable = modEnable;
        notifyPropertyChanged(6);
    }


    @Bindable
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(29);
    }

    @Bindable
    public String getGendername() {
        return gendername;
    }

    public void setGendername(String gendername) {
        this.gendername = gendername;
        notifyPropertyChanged(24);
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Birthday is set first and sex is parsed second. A null or non-numeric sex makes
     * Integer.parseInt throw NumberFormatException, which leaves the names, mobile and avatar
     * unchanged from before. A sex of "2" becomes gender 2 and the label "Girl".
     */
    public void setInfo(PersonInfo info) {
        setBirthday(info.getBirthday());
        setGender(Integer.parseInt(info.getSex()));
        setNameCn(info.getUsername());
        setNameEn(info.getEnglishName());
        setMobile(info.getMobile());
        setAvatar(info.getAvatar());
    }

    @Bindable
    public String getNameCn() {
        // Only null and "0" are swapped for the placeholder; an empty string is returned
        // unchanged.
        if (nameCn != null && !nameCn.equals("0"))
            return nameCn;
        else return "未设置";


    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
        // Editing is enabled only while the name is unset: null, the placeholder text, an empty
        // string or "0".
        if (nameCn == null || nameCn.equals("未设置") || nameCn.equals("") || nameCn.equals("0"))
            setModEnable(true);
        else setModEnable(false);
        notifyPropertyChanged(31);
    }

    @Bindable
    public String getNameEn() {
        if (nameEn != null && !nameEn.equals("0"))
            return nameEn;
        else return "未设置";
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
        notifyPropertyChanged(32);
    }

    @Bindable
    public String getBirthday() {
        if (birthday != null && !birthday.equals("0"))
            return birthday;
        else return "未设置";
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
        notifyPropertyChanged(1);
    }

    @Bindable
    public int getGender() {
        return gender;
    }

    /**
     * Only 1 maps to "Boy". Any other value, such as 0 or 2, maps to "Girl", and setGendername
     * sends its own notification before the two below.
     */
    public void setGender(int gender) {
        this.gender = gender;
        if (gender == 1) setGendername("Boy");
        else setGendername("Girl");
        notifyPropertyChanged(24);
        notifyPropertyChanged(3);
    }
}
