/*
 * Checks with the server whether the image resources with ids 1101 and 1102 have changed, and
 * downloads them if so. Each load method sets its flag, sends transaction "SOF0402" through
 * HttpUtils, and reads the first entry of the returned "result" array. It then asks
 * getLocalResourceModelAndMatch whether the folder under Declare.resourcePath is stale. On a yes,
 * it records the update time and starts a DownLoaderTask. The stored update time for an id lives
 * in PreferenceUtil under the id followed by "resourceUpdateTime", for example
 * "1101resourceUpdateTime".
 */
package com.galtaria.eloan.util;

import android.content.Context;
import android.text.TextUtils;

import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.downloadmanager.DownLoaderTask;
import com.galtaria.eloan.model.ResourceModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadImageResourceUtils {
    /**
     * Each flag is set when its request starts, and cleared when the request fails, when no
     * download is needed, or when the download it starts has finished (DownLoaderTask).
     */
    public static boolean isDownloading1102 = false;
    public static boolean isDownloading1101 = false;

    public static void loadImageResourceFor1101(final Context mContext) {
    	// The flag is raised before the request, so it is already true while the server call is
    	// pending.
    	isDownloading1101 = true;
    	Map<String, Object> bizTextParams = new HashMap<String, Object>();
		bizTextParams.put("resourceId", "1101");
		bizTextParams.put("clientType", "003");
		HttpUtils.requestPreTxServerForOCL(mContext, LastLoginInfo.LL_MOBILE,
				"SOF0402", bizTextParams, new HttpUtils.RequestCallback() {

					@Override
					public void onSuccess(JSONObject json) {
						try {
							// "result" holds a JSON array encoded as a string, so it is parsed a
							// second time.
							String result = json.getString("result");
							JSONArray data = new JSONArray(result);
							if (data != null && data.length() != 0) {
								ResourceModel resourceModel = new ResourceModel();
								// Only the first array entry is used; any further entries are
								// ignored.
								resourceModel.setResourceId(data.getJSONObject(0)
										.getString("resourceId"));
								resourceModel.setUpdateTime(data.getJSONObject(0)
										.getString("updateTime"));
								resourceModel.setRemarks(data.getJSONObject(0)
										.getString("remarks"));
								resourceModel.setUrl(data.getJSONObject(0)
										.getString("url"));
								if (LoadImageResourceUtils.getLocalResourceModelAndMatch(resourceModel)) {
									// When a download is needed, the server's update time becomes
									// the stored time (most branches of the match call already
									// wrote it) and is also published in Declare for comparison.
									PreferenceUtil.putString(resourceModel.getResourceId()+"resourceUpdateTime", resourceModel.getUpdateTime());
									Declare.newResourceUpdateTime1101 = resourceModel.getUpdateTime();
									LoadImageResourceUtils.doDownLoadWork(resourceModel.getUrl(), resourceModel.getResourceId(),mContext);
								} else {
									// If no download is needed, the flag is cleared here, because
									// no DownLoaderTask will run to clear it.
									isDownloading1101 = false;
								}
							} else {
								isDownloading1101 = false;
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFail(String resultCode, String resultMsg) {
						isDownloading1101 = false;
					}
				});
    }

    public static void loadImageResourceFor1102(final Context mContext) {
    	isDownloading1102 = true;
    	Map<String, Object> bizTextParams = new HashMap<String, Object>();
		bizTextParams.put("resourceId", "1102");
		bizTextParams.put("clientType", "003");
		HttpUtils.requestPreTxServerForOCL(mContext, LastLoginInfo.LL_MOBILE,
				"SOF0402", bizTextParams, new HttpUtils.RequestCallback() {

					@Override
					public void onSuccess(JSONObject json) {
						try {
							String result = json.getString("result");
							JSONArray data = new JSONArray(result);
							if (data != null && data.length() != 0) {
								ResourceModel resourceModel = new ResourceModel();
								resourceModel.setResourceId(data.getJSONObject(0)
										.getString("resourceId"));
								resourceModel.setUpdateTime(data.getJSONObject(0)
										.getString("updateTime"));
								resourceModel.setRemarks(data.getJSONObject(0)
										.getString("remarks"));
								resourceModel.setUrl(data.getJSONObject(0)
										.getString("url"));
								if (LoadImageResourceUtils.getLocalResourceModelAndMatch(resourceModel)) {
									PreferenceUtil.putString(resourceModel.getResourceId()+"resourceUpdateTime", resourceModel.getUpdateTime());
									Declare.newResourceUpdateTime1102 = resourceModel.getUpdateTime();
									LoadImageResourceUtils.doDownLoadWork(resourceModel.getUrl(), resourceModel.getResourceId(),mContext);
								} else {
									isDownloading1102 = false;
								}
							}else{
								// Unlike 1101, an empty server list for 1102 also deletes the
								// local 1102 folder.
								isDownloading1102 = false;
								//走到这里 说明服务器返回的没有数据，那么需要将原有的资源文件夹删除
								File folder = new File(Declare.resourcePath+File.separator+"1102");
								Util.deleteFile(folder);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFail(String resultCode, String resultMsg) {
						isDownloading1102 = false;
					}
				});
    }
    
    /**
     * 将本地缓存的版本时间和服务器读取的版本时间进行匹配，判断是需要下载资源图片
     * 
   	 * 返回true代表着需要进行下载工作
     */
    public static boolean getLocalResourceModelAndMatch(ResourceModel resourceModel){
    	// Four cases decide the result. A missing folder is created; the result is true, or false
    	// if mkdirs fails. An existing empty folder, or one with files but no stored time, is
    	// wiped and recreated, with result true. A folder with files and a stored time gives true
    	// only when that time differs from the server's; for example, stored "7" and server "8"
    	// wipe the folder and give true, while "8" and "8" give false. Each true case saves the
    	// server's time.
    	boolean needDownLoad = true;
    	
    	String localResouceUpdateTime = PreferenceUtil.getString(resourceModel.getResourceId()+"resourceUpdateTime");
    	
    	File folder = new File(Declare.resourcePath+File.separator+resourceModel.getResourceId());
    	if(!folder.exists()){
    		boolean mkdirsFlag = folder.mkdirs();
    		if(mkdirsFlag){
    			// The previous stored time is kept in Declare only for ids 1101 and 1102, and only
    			// when one exists.
    			if(!isEmpty(localResouceUpdateTime)){
    				if("1101".equals(resourceModel.getResourceId())){
    					Declare.oldResourceUpdateTime1101 = localResouceUpdateTime;
    				}else if("1102".equals(resourceModel.getResourceId())){
    					Declare.oldResourceUpdateTime1102 = localResouceUpdateTime;
    				}
    			}
        		PreferenceUtil.putString(resourceModel.getResourceId()+"resourceUpdateTime", resourceModel.getUpdateTime());
    		}else{
    			needDownLoad = false;
    		}
    	}else{
    		// The count covers every entry in the folder, including subfolders.
    		int resourceFolder1102NumFile = folder.list().length;
    		if (resourceFolder1102NumFile > 0) {
    			if (isEmpty(localResouceUpdateTime)) {
    				//如果本地缓存的时间为空的话，将本地文件目录删除
    				Util.deleteFile(folder);
    				folder.mkdirs();
    				PreferenceUtil.putString(resourceModel.getResourceId()+"resourceUpdateTime", resourceModel.getUpdateTime());
    			} else {
    				if("1101".equals(resourceModel.getResourceId())){
        				Declare.oldResourceUpdateTime1101 = localResouceUpdateTime;
        			}else if("1102".equals(resourceModel.getResourceId())){
        				Declare.oldResourceUpdateTime1102 = localResouceUpdateTime;
        			}
    				if (!localResouceUpdateTime.equals(resourceModel.getUpdateTime())) {
        				//走到这里证明是需要进行下载更新的
        				//那么需要将原有的文件目录删除，然后重新下载
        				
        				Util.deleteFile(folder);
        				folder.mkdirs();
    					PreferenceUtil.putString(resourceModel.getResourceId()+"resourceUpdateTime", resourceModel.getUpdateTime());
        			} else{
        				//不需要下载更新，因为本地缓存的版本号没有变化
            			needDownLoad = false;
        			}
				}
			} else {
				Util.deleteFile(folder);
				folder.mkdirs();
				PreferenceUtil.putString(resourceModel.getResourceId()+"resourceUpdateTime", resourceModel.getUpdateTime());
			}
    	}
    	
    	                     
    	return needDownLoad;
    }

    
    /**
     * begin DownLoad
     */
    private static void doDownLoadWork(String resourceModelUrl,String resourceId,Context mContext){
    	// The task gets the resource root, not the id's folder, and the id separately.
    	DownLoaderTask task = new DownLoaderTask(resourceModelUrl,Declare.resourcePath, mContext,resourceId);
		task.execute();
    }
    
    /**
     * Wraps TextUtils.isEmpty, so both null and "" count as empty.
     */
    protected static boolean isEmpty(String text) {
		return TextUtils.isEmpty(text);
	}
}
