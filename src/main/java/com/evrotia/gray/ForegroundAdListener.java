package com.evrotia.gray;

class ForegroundAdListener extends ForegroundListener{

	@Override
	public void enterForeground() {
		Logger.log_v("redsdk", "进入前台");
		// The return value is ignored.
		AdSdkFacade.showAdReturnIsButtonValid("6");
	}
	
}
