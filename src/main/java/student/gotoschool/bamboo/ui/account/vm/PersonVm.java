package student.gotoschool.bamboo.ui.account.vm;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * Shown by account_person_activity. Each setter notifies its numeric BR id (the ids in
 * DataBinderMapperImpl), so AccountPersonActivityBindingImpl rewrites only that view.
 */
public class PersonVm extends BaseObservable {
    private static final String UNSET = "未设置";
    private int gender = 1;
    private String nameCn = "";
    private String nameEn = "";
    private String birthday = "";

    @Bindable
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
        notifyPropertyChanged(3);
    }

    /**
     * A null or empty name reads as "未设置", which PersonActivity checks before saving.
     */
    @Bindable
    public String getNameCn() {
        return orUnset(nameCn);
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
        notifyPropertyChanged(31);
    }

    @Bindable
    public String getNameEn() {
        return orUnset(nameEn);
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
        notifyPropertyChanged(32);
    }

    @Bindable
    public String getBirthday() {
        return orUnset(birthday);
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
        notifyPropertyChanged(1);
    }

    private static String orUnset(String value) {
        return value == null || value.trim().isEmpty() ? UNSET : value;
    }
}
