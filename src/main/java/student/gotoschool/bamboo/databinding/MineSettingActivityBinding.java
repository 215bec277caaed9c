/*
 * Exposes seven views of its layout as final public fields: a button, two LinearLayouts, two
 * switches, a toolbar and a text view. A subclass constructor passes each one once, and nothing
 * here writes them again.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * Binding for mine_setting_activity, the settings screen. It has no variables; the view fields are
 * set once by the constructor.
 */
public abstract class MineSettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button exit;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llModPassword;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final SwitchCompat switch2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCache;

  /**
   * The two SwitchCompat arguments and the two LinearLayout arguments share types. Swapping
   * switch1 with switch2, or llCheckUpdate with llModPassword, still compiles, so argument order
   * alone ties each view to its field.
   */
  protected MineSettingActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button exit, LinearLayout llCheckUpdate, LinearLayout llModPassword,
      SwitchCompat switch1, SwitchCompat switch2, Toolbar toolbar, TextView tvCache) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exit = exit;
    this.llCheckUpdate = llCheckUpdate;
    this.llModPassword = llModPassword;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.toolbar = toolbar;
    this.tvCache = tvCache;
  }
}
