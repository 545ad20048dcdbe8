/*
 * Downloads one file over HTTP on a worker thread and reports progress, pause, failure and
 * completion through OnDownLoadListener, updating the DownLoadFileBean before each call. When the
 * bean asks for validation, the file is split into BLOCK_SIZE blocks. Each block is fetched with
 * its own Range request, written by offset into a RandomAccessFile at the bean's path, and checked
 * against a '|'-separated MD5 list. A broadcast carrying the pause action and a matching filename
 * clears threadRun, which stops the read loops. Otherwise a single ranged request streams into
 * path/filename+type, appending when the server answers 206. downFileSize, fileSize, blockId,
 * blockCount and isAlreadyDown are shared by run, segmentDownload and downLoadingThread.
 */
package com.galtaria.eloan.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Process;

import com.galtaria.eloan.model.DownLoadFileBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 下载器
 * 
 */
public class DownLoader implements Runnable {

	// 暂停下载的广播
	private static final String APP_DOWN_PAUSE_ACTION = "payeasy_action_down_pause";
	/**
	 * Extra key in the pause broadcast; its value must equal the bean's filename for the pause to
	 * apply.
	 */
	private static final String APP_DOWN_APPID_MESSAGE = "down_appid";
	// 分段大小
	private static final int BLOCK_SIZE = 512000;
	private static final int BUFFER_SIZE = 4096;

	private Context mContext = null;

	/**
	 * 主要实体类，传入下载的应用名，路径信息
	 */
	private DownLoadFileBean downLoadFileBean = new DownLoadFileBean();

	// 定义连接超时时间
	private int connectTimeout = 30000;
	// 定义读取数据超时时间
	private int readTimeout = 30000;

	private OnDownLoadListener onDownLoadListener;

	/**
	 * Taken from the bean at construction; run() uses it to choose the block-and-MD5 path.
	 */
	private boolean needValidation;

	/**
	 * Total byte count; zero or less means unknown, and the validated path then learns it from a
	 * probe request.
	 */
	private int fileSize;

	/**
	 * volatile because the receiver clears it on the main thread while the download loops read it
	 * on the worker thread.
	 */
	private volatile boolean threadRun;

	/**
	 * One expected hex digest per block, with entry i matching block i; null when the bean has no
	 * MD5 text.
	 */
	private String[] checkMD5Arr;

	/**
	 * Byte length of each block, filled by setBlockAndSize; segmentDownload only logs it.
	 */
	private ArrayList<Integer> blockLengthArrays = new ArrayList<Integer>();

	/**
	 * Resume offset, the bytes already on disk when the run starts; the unvalidated path also
	 * advances it as bytes arrive.
	 */
	private int downFileSize = 0;

	/**
	 * Set when a block fails or a request throws; it stops the block loop and keeps the pause
	 * callback from being sent at the end.
	 */
	private boolean isDownError = false;

	/**
	 * True only while the first block of a resumed run is being fetched, since that block may
	 * start mid-block and its already-written prefix must be fed into the MD5.
	 */
	private boolean isAlreadyDown = false;

	private int blockCount = 0;

	/**
	 * Index of the block that contains downFileSize; segmentDownload starts there.
	 */
	private int blockId;

	public DownLoader(Context context, DownLoadFileBean bean,
			OnDownLoadListener listener) {
		this.mContext = context;
		this.downLoadFileBean = bean;
		onDownLoadListener = listener;

		downFileSize = bean.getDownFileSize();
		needValidation = bean.isNeeedVerfi();
		fileSize = bean.getFileSize();
		
		String checkMD5 = bean.getMd5();
		// "" and " " are treated like null and turn off per-block checking; "a|b" would give two
		// entries, for blocks 0 and 1.
		if (checkMD5 == null || "".equals(checkMD5) || " ".equals(checkMD5)) {
			checkMD5Arr = null;
		} else {
			// 解析校验字串
			checkMD5Arr = checkMD5.split("\\|");
		}
		// Installs a process-wide default HostnameVerifier for HttpsURLConnection each time a
		// downloader is constructed.
		setDefaultHostnameVerifier();
	}

	@Override
	public void run() {
		if (needValidation) {
			downFilewWithValidation();
		} else {
			downFilewWthoutValidation();
		}
	}

	/**
	 * 有效性验证文件下载
	 */
	private void downFilewWithValidation() {
		// Every exit must unregister this receiver; the null-connection return and the end of this
		// method do so.
		mContext.registerReceiver(canceldownReceiver, new IntentFilter(
				APP_DOWN_PAUSE_ACTION));

		setThreadRun(true);
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

		// A known size lets a resumed run plan its blocks without a probe request.
		if (fileSize > 0) {
			setBlockAndSize(fileSize);
		}

		Log.d("断点下载的起始位置：" + downFileSize);
		isAlreadyDown = false;
		isDownError = false;

		int dsize = downFileSize;
		// For example, downFileSize 1,200,000 gives blockId 2 (1,200,000 / 512,000), so blocks 0
		// and 1 are skipped.
		blockId = downFileSize / BLOCK_SIZE;

		// 断点下载
		if (downFileSize > 0) {
			Log.d("断点续传的起始段：" + downFileSize + "," + blockId);
			// A resume relies on fileSize already coming from the bean, because segmentDownload
			// uses the blockCount and fileSize set above.
			dsize += segmentDownload();

		} else {
			// On a first download, a probe request with Range bytes=0- is used only to learn the
			// content length; it is closed before the segmented fetching starts.
			HttpURLConnection http = null;
			try {
				Log.d("文件初次下载");
				URL myURL = new URL(downLoadFileBean.getUrl());
				if (Util.isNetWorkavailable(mContext)) {
					http = (HttpURLConnection) myURL.openConnection();

					if (http == null) {
						mContext.unregisterReceiver(canceldownReceiver);
						return;
					}
					// 实现断点下载
					http.setRequestProperty("Range", "bytes=" + downFileSize
							+ "-");
					// Identity encoding keeps the reported content length equal to the raw byte
					// count.
					http.setRequestProperty("Accept-Encoding", "identity");
					http.connect();

					InputStream inStream = http.getInputStream();

					if (http.getResponseCode() == 200
							|| http.getResponseCode() == 206) {
						// 获取文件的大小
						fileSize = http.getContentLength();
						Log.d("app file size(byte):" + fileSize);

						if (inStream == null) {
							throw new RuntimeException("stream is null");
						}
						// A zero or negative length, such as when the server sends no length,
						// cannot be split into blocks and is reported as a failure.
						if (fileSize <= 0) {
							downLoadFileBean.setDownFileSize(downFileSize);
							onDownLoadListener.downLoadFail(downLoadFileBean);
						} else {
							inStream.close();
							http.disconnect();
							setBlockAndSize(fileSize);
							dsize += segmentDownload();
						}
					} else {
						downLoadFileBean.setDownFileSize(downFileSize);
						onDownLoadListener.downLoadFail(downLoadFileBean);
					}
					inStream.close();
					http.disconnect();
				} else {
					downLoadFileBean.setDownFileSize(downFileSize);
					onDownLoadListener.downLoadFail(downLoadFileBean);
				}
			}
			
			catch (Exception ex) {
				// Any probe failure marks an error, so the pause callback below is not sent.
				ex.printStackTrace();
				isDownError = true;
				downLoadFileBean.setDownFileSize(downFileSize);
				onDownLoadListener.downLoadFail(downLoadFileBean);
			} finally {
				if (http != null) {
					http.disconnect();
				}
			}
		}

		// 下载过程停止，记录下载段
		Log.d("dsize:" + dsize);
		// dsize is the resume offset plus the bytes fetched this run; if it stopped short without
		// an error, for example after a pause broadcast, it becomes the next resume offset.
		if (!isDownError && dsize < fileSize) {

			downLoadFileBean.setDownFileSize(dsize);
			onDownLoadListener.downLoadPause(downLoadFileBean);
		}

		// Completion is reported only when the counted bytes reach fileSize.
		if (fileSize > 0 && dsize >= fileSize) {
			downLoadFileBean.setDownFileSize(dsize);
			onDownLoadListener.downLoadComplete(downLoadFileBean);
		}
		mContext.unregisterReceiver(canceldownReceiver);
	}

	/**
	 * 无校验下载文件
	 */
	private void downFilewWthoutValidation() {

		// The unvalidated path makes one request, for the bytes from the stored offset up to the
		// stored file size.
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		try {
			Log.d(" mainDownLoadBean.getUrl():" + downLoadFileBean.getUrl());
			URL mUrl = new URL(downLoadFileBean.getUrl());
			if (Util.isNetWorkavailable(mContext)) {
				HttpURLConnection mUrlConnection = (HttpURLConnection) mUrl
						.openConnection();

				// 实现断点下载
				mUrlConnection.setRequestProperty("Range", "bytes="
						+ downLoadFileBean.getDownFileSize() + "-"
						+ downLoadFileBean.getFileSize());
				mUrlConnection.setRequestProperty("Accept-Encoding", "identity");
				mUrlConnection.connect();

				InputStream inputStream = mUrlConnection.getInputStream();

				if (mUrlConnection.getResponseCode() == 200
						|| mUrlConnection.getResponseCode() == 206) {
					File mFile = new File(downLoadFileBean.getFilePath());
					if (!mFile.exists()) {
						// mkdir creates only the last directory level.
						mFile.mkdir();
					}
					String path = downLoadFileBean.getFilePath() + "/";

					File file = new File(path + downLoadFileBean.getFilename()
							+ downLoadFileBean.getFileType());

					// A 200 means the server ignored the range and is sending the whole file, so
					// an existing file is deleted and rewritten; a 206 appends to it.
					if (file.isFile() && file.exists()
							&& mUrlConnection.getResponseCode() == 200) {
						file.delete();
					}

					FileOutputStream mFileOutputStream = new FileOutputStream(
							file, mUrlConnection.getResponseCode() == 206);

					try {
						byte[] buf = new byte[BUFFER_SIZE];
						int size = 0;

						// Progress is reported after every read, using the running total.
						while ((size = inputStream.read(buf)) > 0) {
							downFileSize += size;
							mFileOutputStream.write(buf, 0, size);
							downLoadFileBean.setDownFileSize(downFileSize);
							onDownLoadListener.downLoading(downLoadFileBean);
						}
					} finally {
						try {
							mFileOutputStream.close();
						} finally {
							inputStream.close();
							mUrlConnection.disconnect();
						}
					}
					downLoadFileBean.setDownFileSize(downFileSize);
					onDownLoadListener.downLoadComplete(downLoadFileBean);

				} else {
					downLoadFileBean.setDownFileSize(downFileSize);
					onDownLoadListener.downLoadFail(downLoadFileBean);
					Log.i("网络异常（" + mUrlConnection.getResponseCode() + "）");
				}
			} else {
				// With no network, failure is reported without changing the stored offset.
				onDownLoadListener.downLoadFail(downLoadFileBean);
				Log.i("网络已断开");
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
			onDownLoadListener.downLoadFail(downLoadFileBean);
		} catch (IOException e) {
			e.printStackTrace();
			onDownLoadListener.downLoadFail(downLoadFileBean);
		}

	}

	void setThreadRun(boolean isRun) {
		this.threadRun = isRun;
	}

	/**
	 * 按文件长度划分下载块
	 * 
	 * @param len
	 *            文件的长度
	 */
	void setBlockAndSize(int len) {
		// Cleared first so that a repeated call does not add blocks onto the previous list.
		this.blockLengthArrays.clear();

		// For example, len 1,100,000 is 2 × 512,000 plus 76,000, so there are 3 blocks of 512,000,
		// 512,000 and 76,000 bytes.
		blockCount = (len % BLOCK_SIZE == 0) ? len
				/ BLOCK_SIZE : len / BLOCK_SIZE + 1;

		Log.d("文件的大小：" + len + ",文件的块数：" + blockCount);

		for (int i = 0; i < blockCount - 1; i++) {
			this.blockLengthArrays.add(BLOCK_SIZE);
		}
		// The last block holds the remainder, or a full block when len divides evenly.
		this.blockLengthArrays.add(len - (blockCount - 1)
				* BLOCK_SIZE);

	}

	/**
	 * 分段下载
	 * 
	 * @return 本次各段下载的总字节数
	 */
	private int segmentDownload() {

		int count = 0;
		int dsize;
		int start, end;

		// The loop stops on an error or a pause, leaving the remaining blocks for a later run.
		for (int i = blockId; i < blockCount && !isDownError && getThreadRun(); i++) {
			isAlreadyDown = true;
			Log.d(i + "块的大小：" + String.valueOf(this.blockLengthArrays.get(i)));
			// The first block starts at the resume offset, possibly mid-block; later blocks start
			// on a block boundary and clear isAlreadyDown.
			start = downFileSize;
			if (i > blockId) {
				start = i * BLOCK_SIZE;
				isAlreadyDown = false;
			}
			end = (i + 1) * BLOCK_SIZE - 1;
			// The last block ends at fileSize - 1; with fileSize 1,100,000, block 2 covers bytes
			// 1,024,000 to 1,099,999.
			if (i + 1 == blockCount) {
				end = fileSize - 1;
			}

			Log.d(i + ":start=" + start + ",end=" + end);
			dsize = downLoadingThread(i, start, end);

			// The total counts only the bytes written this run, not the resume offset.
			count += dsize;
		}

		return count;
	}

	/**
	 * Fetches bytes startPos to endPos of block index into the file at their absolute offsets and
	 * hashes the whole block for comparison with checkMD5Arr[index]. Returns the bytes written, or
	 * 0 on failure.
	 */
	private int downLoadingThread(int index, int startPos, int endPos) {
		InputStream inStream = null;
		RandomAccessFile fos = null;
		String url = downLoadFileBean.getUrl();

		int currentDownSize = 0;
		String curMD5 = "";
		String downMD5 = "";
		if (checkMD5Arr != null)
			curMD5 = checkMD5Arr[index];

		// dsize is the absolute file offset where the next write goes.
		int dsize = startPos;
		HttpClient httpClient = new DefaultHttpClient();

		httpClient.getParams().setParameter("http.connection.timeout",
				connectTimeout);
		httpClient.getParams()
				.setParameter("http.socket.timeout", readTimeout);

		HttpGet request = new HttpGet(url);

		request.setHeader("Range", "bytes=" + startPos + "-" + endPos);
		request.setHeader("Accept-Encoding", "identity");

		try {
			HttpResponse response = httpClient.execute(request);
			HttpEntity entity = response.getEntity();

			long part_filesize_bytes = entity.getContentLength();
			Log.d("从接口获取的分段大小：" + part_filesize_bytes);

			inStream = entity.getContent();

			if ((response.getStatusLine().getStatusCode() == 200 || response
					.getStatusLine().getStatusCode() == 206)) {
				if (inStream == null) {
					throw new RuntimeException("stream is null");
				}
				File downLoadBeanFilePath = new File(downLoadFileBean
						.getFilePath());

				// Mode "rw" creates the file if it is absent and keeps the bytes already there, so
				// each block lands at its own offset.
				fos = new RandomAccessFile(
						downLoadBeanFilePath, "rw");
				byte[] buf = new byte[BUFFER_SIZE];
				int size;
				MessageDigest md5 = MessageDigest.getInstance("MD5");
				// 续传时先把本块已下载的部分计入MD5
				if (isAlreadyDown) {
					// Re-reads the block's bytes from its start up to startPos into the digest, so
					// the MD5 covers the whole block; with startPos 1,200,000 and blockId 2 the
					// block starts at 1,024,000 and the prefix is 176,000 bytes.
					int file_start_pos = blockId * BLOCK_SIZE;
					int block = startPos - file_start_pos;

					fos.seek(file_start_pos);
					int writeByte = 0;
					while ((size = fos.read(buf)) > 0) {
						if (writeByte < block) {
							writeByte += size;
							if (writeByte <= block) {
								md5.update(buf, 0, size);
							} else {
								// Trims the last buffer so hashing stops exactly at the prefix
								// length: with a 5,000-byte prefix and 4,096-byte reads, the
								// second read brings writeByte to 8,192, so 4,096 - 3,192 = 904
								// bytes are hashed.
								size = size - (writeByte - block);
								md5.update(buf, 0, size);
							}

						} else {
							break;
						}
					}
				}

				boolean flag = true;
				// A pause clears threadRun and leaves this loop without computing downMD5.
				while (getThreadRun()) {
					size = inStream.read(buf);
					if (size <= 0) {
						downMD5 = Util.toHexString(md5.digest());
						Log.d(index + "-md5:" + downMD5 + ",实际MD5：" + curMD5);
						break;
					}
					// Seeks on every write, because the prefix read moved the file pointer.
					fos.seek(dsize);
					fos.write(buf, 0, size);
					md5.update(buf, 0, size);
					dsize += size;
					currentDownSize += size;

					downLoadFileBean.setFileSize(fileSize);
					downLoadFileBean.setDownFileSize(dsize);
					// 每隔一次读取通知一次界面更新
					if (flag) {
						onDownLoadListener.downLoading(downLoadFileBean);
					}
					if (flag) {
						flag = false;
					} else {
						flag = true;
					}
				}
				// 本块下载结束
				fos.close();
				isDownError = false;

				// The digest is checked only when not paused, since a paused block is incomplete;
				// an empty expected MD5 skips the check.
				if (getThreadRun()) {
					if (!"".equals(curMD5) && !curMD5.equals(downMD5)) {
						isDownError = true;
						onDownLoadListener.downLoadFail(downLoadFileBean);
						// Returning 0 keeps the failed block out of the run's count, and
						// isDownError stops the block loop.
						return 0;
					}
				}

			} else {
				onDownLoadListener.downLoadFail(downLoadFileBean);
				currentDownSize = 0;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			onDownLoadListener.downLoadFail(downLoadFileBean);
			Log.e("appdownthread,appdownload_error: " + ex.getMessage());
			currentDownSize = 0;
			isDownError = true;
		} finally {
			// Each block uses a new DefaultHttpClient, so its request is aborted and its
			// connection manager shut down here.
			request.abort();
			Util.close(fos);
			Util.close(inStream);
			httpClient.getConnectionManager().shutdown();
		}

		return currentDownSize;
	}

	boolean getThreadRun() {
		return this.threadRun;
	}

	/**
	 * Wraps the current default verifier in a delegate that returns the same result and installs
	 * the wrapper as the new process-wide default.
	 */
	private void setDefaultHostnameVerifier() {
		final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
		HostnameVerifier hv = new HostnameVerifier() {
			public boolean verify(String urlHostName, SSLSession session) {
				return defaultVerifier.verify(urlHostName, session);
			}
		};
		// 按原有默认规则校验主机名
		HttpsURLConnection.setDefaultHostnameVerifier(hv);
	}

	/**
	 * 应用暂停（取消）
	 */
	private BroadcastReceiver canceldownReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			Bundle mBundle = intent.getExtras();

			String fileName = mBundle
					.getString(APP_DOWN_APPID_MESSAGE);
			// Other downloads may send the same action, so only a pause naming this bean's
			// filename stops this downloader.
			if (action.equals(APP_DOWN_PAUSE_ACTION)
					&& fileName.equals(downLoadFileBean.getFilename())) {
				// 停止下载
				threadRun = false;
                // The pause is reported here at once, and downFilewWithValidation may report it
                // again when its loop exits.
                onDownLoadListener.downLoadPause(downLoadFileBean);
			}

		}
	};

}
