/*
 * Plain state holder for a string value named ac, a refresh flag, and a toast flag with its
 * message. It does not extend an observable base, so its setters notify no one, and a view sees a
 * change only when it reads the getters again.
 */
package student.gotoschool.bamboo.ui.mine.vm;

public class AddClassVm {
    private String ac;
    private boolean refresh;

    private boolean isToast;
    private String toastContent;

    public String getAc() {
        return ac;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isToast() {
        return isToast;
    }

    /**
     * The setter is named setToast but writes the isToast field that isToast() returns.
     */
    public void setToast(boolean toast) {
        isToast = toast;
    }

    public String getToastContent() {
        return toastContent;
    }

    public void setToastContent(String toastContent) {
        this.toastContent = toastContent;
    }
}
