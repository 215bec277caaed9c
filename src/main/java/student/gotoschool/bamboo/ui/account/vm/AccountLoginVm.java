package student.gotoschool.bamboo.ui.account.vm;

/**
 * The vm variable of account_password_login_activity. The layout reads none of its values, so it
 * holds none.
 */
public class AccountLoginVm {
}
