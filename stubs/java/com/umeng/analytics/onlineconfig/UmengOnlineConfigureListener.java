// Stand-in for Umeng's online-config listener: told the parameters once they have been fetched.
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {

	void onDataReceived(JSONObject data);
}
