/*
 * Sends a JSON array of device data with the host package name as request type 304. It parses the
 * reply, and on status 1 marks the device info as sent. When isSaveData is set, it also records
 * the send day. Any exception is printed and leaves both flags unchanged.
 */
package com.evrotia.gray;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

class DeviceInfoSendTask implements Runnable {

	private final JSONArray dataInfoArray;
	private final boolean isSaveData;
	
	DeviceInfoSendTask(JSONArray dataInfoArray, boolean isSaveData) {
		this.dataInfoArray = dataInfoArray;
		this.isSaveData = isSaveData;
	}

	@Override
	public void run() {
		try {
			JSONObject dataJSONObject = new JSONObject();
			dataJSONObject.put("p", ServerApi.mActivity.getPackageName());//packagename
			dataJSONObject.put("i", dataInfoArray);//data
			String strUrl = ServerApi.getUrlFromParameter(304, dataJSONObject);

			AppUtil.log_v("Return", "展示请求地址(304):" + strUrl);
			InputStream iStream = ServerApi.getInputStreamFromUrl(strUrl);
			JSONObject mapResult = AppUtil.getJSONObjectForInputStream(iStream);
			
			iStream.close();
			AppUtil.log_v("Return", "Result:" + mapResult.toString());

			// Any other status, or a missing status key, leaves all stored state as it was.
			int status = mapResult.getInt("status");
			if (status == 1) {
				if (!ServerApi.isSendDeviceInfoFinished())//该处用来标识是否有发送过数据
					ServerApi.setSendDeviceInfoFinished();//标识发送过数据
				
				// The day is recorded only when the caller asked for the data to be saved.
				if (isSaveData) {
					ServerApi.setSendDay();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
