/*
 * Application class for the app; every behavior comes from BaseApplication, with nothing added.
 */
package com.syvivio.update;

import com.syvivio.libcommon.BaseApplication;

public class UpdateApplication extends BaseApplication {
}
