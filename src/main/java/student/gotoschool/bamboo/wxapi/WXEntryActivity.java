/*
 * Receives WeChat callbacks for the app; all handling is inherited from the Umeng library's
 * WXCallbackActivity.
 */
package student.gotoschool.bamboo.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only delegates to the parent, so this override adds no behaviour of its own.
        super.onCreate(savedInstanceState);
    }

}
