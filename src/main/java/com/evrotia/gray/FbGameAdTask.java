/*
 * Runs one operation on the Facebook game ad stored in AdManager.fbGameAdMap under the given
 * position, selected by type: 0 shows it, 1 hides it, 2 clicks it, 3 requests one if needed; other
 * values do nothing.
 */
package com.evrotia.gray;

class FbGameAdTask implements Runnable {
    private final int type;
    private final String position;
    private final int requestNew;

    FbGameAdTask(final int type, final String position, final int requestNew) {
        this.type = type;
        this.position = position;
        this.requestNew = requestNew;
    }

    @Override
    public void run() {
      try {
        switch(type){
        case 0:
            AdManager.fbGameAdMap.get(position).showAd();
            // Showing the game ad disables the xall ad, and hiding it enables that ad again.
            AdManager.mAdmobListenerForRedSdk.setShowAdXall(false);
            break;
        case 1:
            // requestNew above zero passes true; for example, 1 passes true, while 0 or a negative
            // number passes false.
            AdManager.fbGameAdMap.get(position).hideAd(requestNew>0);
            AdManager.mAdmobListenerForRedSdk.setShowAdXall(true);
            break;
        case 2:
            AdManager.fbGameAdMap.get(position).onClick();
            break;
        case 3:
            AdManager.fbGameAdMap.get(position).requestAdIfNeed();
            break;
        }
      }catch(Exception e){
    	  // Any exception, such as one from a null map entry or a null listener, is only logged.
    	  AdUtils.log_v("ctrlFbGameAd","exception"); 
    	  e.printStackTrace();
      }
    }
}
