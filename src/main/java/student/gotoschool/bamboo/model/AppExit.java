package student.gotoschool.bamboo.model;

/**
 * EventBus event: login is a logout (every screen closes), exit is MainActivity's back key.
 */
public class AppExit {
    private boolean exit;
    private boolean login;

    public boolean isExit() {
        return exit;
    }

    public void setExit(boolean exit) {
        this.exit = exit;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
